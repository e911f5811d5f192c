/* Stand-in for Google Mobile Ads, which no registry here serves: no ad is requested or shown. */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
