/*
 * Runs a roulette wheel that pays coins, kept under the "moedas" key in the "MeuSharedPreferences"
 * preferences file. A spin starts from either of two buttons: the first shows a rewarded ad, and
 * the spin runs once the reward is earned; the second costs 100 coins. spinRoulette animates the
 * wheel, and when the animation ends verificar maps the final angle to a prize, adds it and saves.
 * Every save goes through recuperar, which reloads the balance, redraws it and decides from the
 * stored reward time whether the ad button is enabled or waits on a countdown. The isSpinning flag
 * keeps two spins from overlapping.
 */
package br.skins.jogodamemoria;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Roleta extends AppCompatActivity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    CountDownTimer countDownTimer;
    /**
     * Holds the random 0 to 360 part of the last spin; the prize itself is read back from the
     * view's rotation.
     */
    private int randomEndAngle;
    private RewardedAd rewardedAd;
    private ImageView roulette;
    SharedPreferences sharedPreferences;
    private LinearLayout spinButton;
    private LinearLayout spinButton2;
    private TextView tTempo;
    /**
     * Set when a spin starts and cleared only in onAnimationEnd; both buttons test it.
     */
    private boolean isSpinning = false;
    private int premio = 0;
    /**
     * Mirrors the stored balance; recuperar overwrites it from preferences after every save.
     */
    private int moedas = 0;
    /**
     * Time of the last earned ad reward, stored as "lastClickTime"; it stays 0 until the first
     * reward, so the elapsed time then far exceeds the cooldown.
     */
    private long horaClique = 0;
    private long horaAtual = 0;
    // Cooldown between ad-rewarded spins (one hour)
    long tempoEspera = 3600000;
    private final String TAG = "AnuncioVideo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roleta_activity);
        this.sharedPreferences = getSharedPreferences("MeuSharedPreferences", Context.MODE_PRIVATE);
        this.tTempo = findViewById(R.id.textTempo);
        this.roulette = findViewById(R.id.roulette);
        ImageView marcador = findViewById(R.id.roulette2);
        marcador.bringToFront();
        this.spinButton = findViewById(R.id.spin_button);
        this.spinButton2 = findViewById(R.id.spin_button2);
        // Must run after spinButton is assigned, because recuperar enables or disables that button
        // and may start the countdown.
        recuperar();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Declines the ad spin while a spin is running or while no ad has finished
                // loading.
                if (Roleta.this.isSpinning || Roleta.this.rewardedAd == null) {
                    new AlertDialog.Builder(Roleta.this).setMessage("Tente novamente em alguns segundos!").create().show();
                    // A failed load is requested again, so a later tap can show the ad.
                    if (Roleta.this.rewardedAd == null) {
                        Roleta.this.carregarVideo();
                    }
                } else {
                    Roleta.this.rewardedAd.show(Roleta.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d(TAG, "The user earned the reward.");
                            // The cooldown is measured from the moment the reward is granted, not
                            // from the tap.
                            Roleta.this.horaClique = Calendar.getInstance().getTimeInMillis();
                            Roleta.this.salvarHora();
                            Roleta.this.spinRoulette();
                        }
                    });
                    // An ad shows only once, even when closed before the reward, so a fresh one is
                    // requested for the next ad spin.
                    Roleta.this.rewardedAd = null;
                    Roleta.this.carregarVideo();
                }
            }
        });
        this.spinButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coin spin needs at least 100 coins and no running spin; otherwise the tap is
                // ignored silently.
                if (Roleta.this.isSpinning || Roleta.this.moedas < 100) {
                    return;
                }
                Roleta.this.spinRoulette();
                // The 100 coins come off as soon as the animation starts, and the prize is added
                // at its end, so a balance of 150 goes to 50 and then to 50 plus the prize.
                Roleta.this.moedas -= 100;
                Roleta.this.salvar();
            }
        });
        carregarVideo();
    }

    private void carregarVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the callbacks only set the rewardedAd field, which the ad
        // button checks on each tap.
        RewardedAd.load(this, AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                Roleta.this.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Roleta.this.rewardedAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");
            }
        });
    }

    private void spinRoulette() {
        this.isSpinning = true;
        int anguloInicial = 0;
        // Gives 8 to 25 full turns and a final angle from 0 to 360 inclusive.
        int voltas = new Random().nextInt(18) + 8;
        this.randomEndAngle = new Random().nextInt(361);
        // Full turns plus a random final angle
        int endAngle = (voltas * 360) + this.randomEndAngle;
        // Each spin starts at 0 degrees, so the wheel jumps back from its last angle before
        // turning.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this.roulette, "rotation", anguloInicial, endAngle);
        rotationAnimator.setDuration(3000L);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Roleta.this.isSpinning = false;
                // The rotation equals endAngle at the end; adding 360 keeps the value positive
                // before the modulo, so 3700 becomes 4060, and 4060 % 360 gives 100.
                int rotacao = ((int) Roleta.this.roulette.getRotation()) + 360;
                Roleta.this.verificar(rotacao % 360);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotationAnimator.start();
    }

    private void verificar(int rotacao) {
        // Splits the wheel into quarters: 46 to 134 pays 10, 135 to 224 pays 100, 225 to 315 pays
        // 50, and 0 to 45 or 316 to 359 pays 200. An angle of 100 pays 10.
        if (rotacao > 45 && rotacao <= 315) {
            if (rotacao > 45 && rotacao <= 134) {
                this.premio = 10;
            } else if (rotacao > 134 && rotacao <= 224) {
                this.premio = 100;
            } else if (rotacao > 224 && rotacao <= 315) {
                this.premio = 50;
            }
        } else {
            this.premio = 200;
        }
        // The prize is added to the in-memory balance and saved at once, so it survives leaving
        // the screen.
        this.moedas += this.premio;
        salvar();
        exibirPremio();
    }

    private void exibirPremio() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Parabéns!");
        // Shows only the prize just won, not the new balance, which recuperar has already redrawn.
        builder.setMessage("Você ganhou: " + this.premio);
        builder.create().show();
    }

    public void salvar() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt("moedas", this.moedas);
        editor.apply();
        // apply updates the in-memory preferences at once, so recuperar reads back the value just
        // written and re-evaluates the ad button.
        recuperar();
    }

    public void salvarHora() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putLong("lastClickTime", this.horaClique);
        // Reloading here turns the ad button off and starts the countdown for the full hour, since
        // the elapsed time is near zero.
        editor.apply();
        recuperar();
    }

    public void recuperar() {
        TextView tx = findViewById(R.id.pontuacaoText);
        this.moedas = this.sharedPreferences.getInt("moedas", 0);
        tx.setText(String.valueOf(this.moedas));
        this.horaClique = this.sharedPreferences.getLong("lastClickTime", 0L);
        // If the last reward was 20 minutes ago, tempoDecorrido is 1,200,000 ms and tempoRestante
        // is 2,400,000 ms, so the countdown starts at forty minutes.
        long tempoDecorrido = Calendar.getInstance().getTimeInMillis() - this.horaClique;
        long tempoRestante = this.tempoEspera - tempoDecorrido;
        if (tempoDecorrido >= this.tempoEspera) {
            // In this branch the button has just been enabled, so it always gets orange. The
            // branch below always gets light grey instead.
            this.spinButton.setEnabled(true);
            this.spinButton.setBackgroundColor(this.spinButton.isEnabled() ? getResources().getColor(R.color.orange) : Color.LTGRAY);
            return;
        }
        this.spinButton.setEnabled(false);
        this.spinButton.setBackgroundColor(this.spinButton.isEnabled() ? getResources().getColor(R.color.orange) : Color.LTGRAY);
        iniciarCronometro(tempoRestante);
    }

    private void iniciarCronometro(long tempoRestante) {
        // Every save during the cooldown starts a countdown, so the earlier one is cancelled.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Ticks every second for the remaining time, then re-enables the ad button in onFinish.
        this.countDownTimer = new CountDownTimer(tempoRestante, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 2,400,000 ms shows as 00:40:00; hours are not wrapped, and minutes and seconds
                // wrap at 60.
                long horas = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutos = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long segundos = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String tempoFormatado = String.format(Locale.getDefault(), "%02d:%02d:%02d", horas, minutos, segundos);
                Roleta.this.tTempo.setText(tempoFormatado);
            }

            @Override
            public void onFinish() {
                // Unlike recuperar, this sets the orange color directly and clears the countdown
                // text.
                Roleta.this.spinButton.setEnabled(true);
                Roleta.this.spinButton.setBackgroundColor(getResources().getColor(R.color.orange));
                Roleta.this.tTempo.setText("");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown; iniciarCronometro has cancelled any earlier one.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
