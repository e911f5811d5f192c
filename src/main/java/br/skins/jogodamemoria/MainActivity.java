/*
 * Runs a memory game screen. It builds a shuffled list of Carta pairs whose size depends on the
 * level, places one ImageView per card in a GridLayout, and tracks the open pair in primeiraCarta
 * and segundaCarta. A click goes through virarCarta to checkCartas, which scores a match at once,
 * or after one second turns a wrong pair back and takes a chance. A full board or zero chances
 * opens alertGanhou, which banks points as coins (doubled through a rewarded ad) and deals again.
 * Level and coins persist in SharedPreferences through salvar and recuperar.
 */
package br.skins.jogodamemoria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity implements OnUserEarnedRewardListener {
    private AdView adView;
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Banked coins, saved under the key moedas. They grow only when points are banked, from either
     * dialog button or the ad reward.
     */
    private int moedas = 0;
    /**
     * Wrong pairs left before the level fails. Reset to 3 whenever the dialog deals again, and
     * checked on each click so no card turns at zero.
     */
    private int chances = 3;
    private TextView tMoedas;
    /**
     * Drawable id shown on face-down cards, read from the preferences key capa.
     */
    private int capaPadrao;
    private List<Carta> cartas;
    private ImageView imgLife;
    /**
     * Cards turned in the current attempt. It chooses whether a turned card opens the pair or
     * completes it.
     */
    private int cartasViradas;
    private int level = 1;
    /**
     * Points for the current level: +10 per match, and -10 per miss while above 10. They become
     * coins only when banked.
     */
    private int pontuacao = 0;

    /**
     * The open pair. segundaCarta stays set during the one-second delay after a miss, and the
     * click handler refuses turns while it is set.
     */
    private Carta primeiraCarta, segundaCarta;
    private GridLayout gridLayout;
    private AlertDialog alertDialog;
    SharedPreferences sharedPreferences;
    private TextView tNivel;
    private FrameLayout adContainerView;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = getSharedPreferences("MeuSharedPreferences", Context.MODE_PRIVATE);
        tMoedas = findViewById(R.id.pontuacaoText);
        imgLife = findViewById(R.id.imgLife);
        tNivel = findViewById(R.id.nivelText);
        gridLayout = findViewById(R.id.gridLayout);
        // Must follow the findViewById calls, since it writes to tMoedas and tNivel. It must also
        // precede iniciarCartas and setupGridLayout, which read level and capaPadrao.
        recuperar();
        // The first rewarded ad is requested from the SDK initialization callback.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadAd();
                    }
                });

        // Load an ad
        adContainerView = findViewById(R.id.frame_ads);
        adView = new AdView(this);
        adContainerView.addView(adView);

        // The banner size depends on the container width, which is known only after layout. The
        // flag makes this repeating listener load the banner once.
        adContainerView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!initialLayoutComplete) {
                                    initialLayoutComplete = true;
                                    loadBanner();
                                }
                            }
                        });

       // The card list must exist before setupGridLayout maps cell tags to its indices.
       // atualizarLife then shows the restored coins and the full life image.
       iniciarCartas();
       setupGridLayout(gridLayout);
       atualizarLife();

    }
    /**
     * Set on the first global layout so that loadBanner runs once.
     */
    private boolean initialLayoutComplete = false;

    /**
     * Gives the AdView its unit id and an adaptive size, then sends one request.
     */
    private void loadBanner() {
        adView.setAdUnitId(AD_UNIT_ID);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container's pixel width to density-independent units for an anchored adaptive
     * banner. For example, 1080 px at density 2.75 gives 392 dp. If the container still reports 0
     * px, the current window bounds width is used instead.
     */
    private AdSize getAdSize() {
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        }

        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = bounds.width();
        }
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                /* context= */ this, adWidth);
    }

    /**
     * Requests one rewarded interstitial. The field holds the ad on success and null on failure,
     * and alertGanhou reads it to decide whether to offer the double reward. The result arrives
     * later, so the field can still be null right after this call.
     */
    public void loadAd() {
        RewardedInterstitialAd.load(this, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        rewardedInterstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedInterstitialAd = null;
                    }

                });
    }
    /**
     * Deals a fresh deck of matching pairs chosen by level thresholds, then shuffles it. Level 1
     * gives 6 cards; level 2 adds lanche for 8; levels 5 to 8 give 12; level 9 gives 16; level 10
     * gives 20; level 15 gives 24; level 20 and up gives 28. Every Carta starts face down.
     */
    private void iniciarCartas() {
        cartas = new ArrayList<>();

        cartas.add(new Carta(R.drawable.carta1));
        cartas.add(new Carta(R.drawable.carta2));
        cartas.add(new Carta(R.drawable.carta3));
        cartas.add(new Carta(R.drawable.carta1));
        cartas.add(new Carta(R.drawable.carta2));
        cartas.add(new Carta(R.drawable.carta3));


        if (level > 1) {
            cartas.add(new Carta(R.drawable.lanche));
            cartas.add(new Carta(R.drawable.lanche));
        }

        if (level > 4) {
            cartas.add(new Carta(R.drawable.carta5));
            cartas.add(new Carta(R.drawable.carta6));

            cartas.add(new Carta(R.drawable.carta5));
            cartas.add(new Carta(R.drawable.carta6));
        }

        if (level > 8) {
            cartas.add(new Carta(R.drawable.carta7));
            cartas.add(new Carta(R.drawable.carta8));
            cartas.add(new Carta(R.drawable.carta7));
            cartas.add(new Carta(R.drawable.carta8));
        }
        if (level > 9) {
            cartas.add(new Carta(R.drawable.carta9));
            cartas.add(new Carta(R.drawable.carta9));
            cartas.add(new Carta(R.drawable.carta10));
            cartas.add(new Carta(R.drawable.carta10));
        }
        if (level > 14) {
            cartas.add(new Carta(R.drawable.carta11));
            cartas.add(new Carta(R.drawable.carta11));
            cartas.add(new Carta(R.drawable.carta12));
            cartas.add(new Carta(R.drawable.carta12));
        }
        if (level > 19) {
            cartas.add(new Carta(R.drawable.carta13));
            cartas.add(new Carta(R.drawable.carta13));
            cartas.add(new Carta(R.drawable.box));
            cartas.add(new Carta(R.drawable.box));
        }

        // Embaralhar as cartas
        Collections.shuffle(cartas);


    }

    /**
     * Clears the old views and the open pair, then adds one ImageView per cell. Each cell is
     * tagged with row * numColunas + col, which virarCarta and the redraw loops use as the index
     * into cartas.
     */
    private void setupGridLayout(GridLayout gridLayout) {
        gridLayout.removeAllViews();
        cartasViradas = 0;
        primeiraCarta = null;
        segundaCarta = null;

        int numColunas;

        if (level == 1) {
            numColunas = 3;
        } else {
            numColunas = 4;
        }

        // Rows round up, e.g. 6 cards in 3 columns give 2 rows and 20 cards in 4 columns give 5.
        // Every deck size from iniciarCartas divides evenly, so each cell maps to exactly one
        // card.
        int numLinhas = (int) Math.ceil((double) cartas.size() / numColunas);

        gridLayout.setColumnCount(numColunas);
        gridLayout.setRowCount(numLinhas);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int totalWidth = size.x; // largura total da tela em pixels
        // A quarter of the screen width minus 4 px, used only as the image's maximum width.
        int cellWidth = totalWidth / 4 - 4;

        for (int row = 0; row < numLinhas; row++) {
            for (int col = 0; col < numColunas; col++) {
                final ImageView imageView = new ImageView(this);
                imageView.setImageResource(capaPadrao);
                imageView.setMaxWidth(cellWidth);
                imageView.setTag(row * numColunas + col);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A turn is accepted only when no second card is pending and chances
                        // remain. At zero chances, any click opens the failure dialog again.
                        if (segundaCarta == null && chances > 0) {
                            virarCarta((ImageView) v);
                        }
                                if(chances == 0){
                                    alertGanhou(false);
                                }

                    }
                });

                // Each new cell plays a half turn on rotationY as an entry effect. The listener
                // keeps the default end behavior.
                ObjectAnimator animation = ObjectAnimator.ofFloat(imageView, "rotationY", 0f, 180f);
                animation.setDuration(500);
                animation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
                animation.start();

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // Each cell is a fixed 200 by 200 px with 10 px margins, whatever cellWidth is.
                layoutParams.width = 200;
                layoutParams.height = 200;
                layoutParams.setMargins(10, 10, 10, 10);
                gridLayout.addView(imageView, layoutParams);
                // Called inside the loop, so it runs once per added cell. Each run shows the faces
                // of the cells added so far and posts its own 3-second hide.
                exibirCartas();

            }
        }
    }


    /**
     * Finds the card through the view's tag and ignores cards already face up. It marks the card
     * face up, animates the flip, shows the face at 450 ms, records the card in the pair and lets
     * checkCartas judge it. The win check runs on every accepted click, even one that hits a
     * face-up card.
     */
    private void virarCarta(final ImageView imageView) {
        int cartaIndex = (int) imageView.getTag();
        if (cartaIndex >= 0 && cartaIndex < cartas.size()) {
            final Carta carta = cartas.get(cartaIndex);

            if (carta != null && !carta.isVirada()) {
                Log.d("virarCarta", "virarcarta 2  + " + cartasViradas);
                // From a click, cartasViradas is 0 or 1 here, because checkCartas resets it as
                // soon as a pair is complete.
                if (cartasViradas < 2) {
                    Log.d("virarCarta", "virarcarta 3");
                    carta.virar();
                }

                ObjectAnimator flipAnimator1 = ObjectAnimator.ofFloat(imageView, "rotationY", 0f, 180f);
                flipAnimator1.setDuration(500);

                // ArgbEvaluator interpolates the two drawable ids as if they were colors. No
                // update listener is attached; the face image comes from the delayed post below.
                ValueAnimator flipAnimator2 = ValueAnimator.ofObject(new ArgbEvaluator(), capaPadrao, carta.getImagem());
                flipAnimator2.setDuration(500);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(flipAnimator1, flipAnimator2);
                animatorSet.start();

                // Atualizar a imagem da carta após a animação
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 450 ms after the click, within the first 500 ms half of the flip.
                        imageView.setImageResource(carta.getImagem());
                    }
                }, 450); // Atraso menor que a duração da animação


                // A card turned with the counter at 0 opens a pair; otherwise it completes the
                // pair, which checkCartas settles in the same call.
                if (cartasViradas == 0) {
                    Log.d("virarCarta", "virarcarta 4");
                    primeiraCarta = carta;
                    cartasViradas++;
                } else {
                    Log.d("virarCarta", "virarcarta 5");
                    segundaCarta = carta;
                    cartasViradas++;
                }

                checkCartas();
                Log.d("virarCarta", "virarcarta 6");
            }
        }
                // All cards face up means every pair has matched, because a missed pair is turned
                // back.
                if(verificarGanhador()){
                    alertGanhou(true);
                }
            }




    /**
     * Shows a non-cancelable dialog titled either for a finished level or for exhausted chances,
     * with the pending points. Both buttons deal a new shuffled deck and restore 3 chances, and
     * they raise the level first on success. The plain button banks pontuacao into moedas; the ad
     * button leaves banking to onUserEarnedReward.
     */
    private void alertGanhou(boolean conclusaoNivel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_next_level, null);
        builder.setView(view).setCancelable(false);

        TextView textTitle = view.findViewById(R.id.textTitle);

        if (conclusaoNivel) {
            textTitle.setText("Nível " + level + " Concluído");
        } else {
            textTitle.setText("Chances esgotadas!");

        }

        Button btResgatar = view.findViewById(R.id.btresgatar);
        LinearLayout btResgatarDobro = view.findViewById(R.id.btresgatarDobro);
        TextView textMoedas = view.findViewById(R.id.textMoedas);
        // Shows the points before any doubling; through the ad, 40 points bank as 80 coins.
        textMoedas.setText("+ " + pontuacao);


        // The double-reward button is wired only when a rewarded ad finished loading; otherwise it
        // is hidden and another ad is requested.
        if(rewardedInterstitialAd != null){
            btResgatarDobro.setVisibility(View.VISIBLE);
            btResgatarDobro.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Passing this activity as the listener sends the reward to
                    // onUserEarnedReward.
                    rewardedInterstitialAd.show(MainActivity.this, MainActivity.this);
                    // An ad shows only once, so the next one is requested for the next dialog.
                    rewardedInterstitialAd = null;
                    loadAd();
                    // Coins are added only if the reward callback fires.
                    if (conclusaoNivel) {
                        // Lógica para avançar para o próximo nível
                        level++;
                        // The raised level is not saved in this branch. A later salvar, such as in
                        // onUserEarnedReward or onDestroy, stores it.
                        tNivel.setText("Nível: " + level);
                        cartasViradas  = 0;
                        primeiraCarta = null;
                        segundaCarta = null;
                        iniciarCartas();
                        setupGridLayout(gridLayout);
                        // Chances are restored before atualizarLife, which at zero would open this
                        // dialog again.
                        chances = 3;
                        atualizarLife();
                        alertDialog.dismiss();

                    } else {
                        salvar();
                        cartasViradas  = 0;
                        primeiraCarta = null;
                        segundaCarta = null;
                        // Lógica para reiniciar o nível
                        iniciarCartas();
                        setupGridLayout(gridLayout);
                        chances = 3;
                        atualizarLife();
                        alertDialog.dismiss();
                    }
                }
            });
        }else {
            btResgatarDobro.setVisibility(View.GONE);
            loadAd();
        }

        btResgatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conclusaoNivel) {

                    // Lógica para avançar para o próximo nível
                    level++;
                    // level was raised just above, before iniciarCartas reads it, so the next deck
                    // uses the new level's size. The points then become coins and are saved
                    // together with the new level.
                    moedas += pontuacao;
                    pontuacao = 0;
                    salvar();
                    tNivel.setText("Nível: " + level);
                    cartasViradas  = 0;
                    primeiraCarta = null;
                    segundaCarta = null;
                    iniciarCartas();
                    setupGridLayout(gridLayout);
                    chances = 3;
                    atualizarLife();
                    alertDialog.dismiss();

                } else {
                    // On failure the level stays the same, the points are still banked, and a deck
                    // of the same size is dealt again.
                    moedas += pontuacao;
                    pontuacao = 0;
                    salvar();
                    cartasViradas  = 0;
                    primeiraCarta = null;
                    segundaCarta = null;
                    // Lógica para reiniciar o nível
                    iniciarCartas();
                    setupGridLayout(gridLayout);
                    chances = 3;
                    atualizarLife();
                    alertDialog.dismiss();
                }
            }
        });

        // Assigned only after both listeners are set; they dismiss the dialog through this field
        // when clicked.
        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Judges a complete pair. A match leaves both cards face up and adds 10 points at once. A miss
     * frees the counter immediately but keeps segundaCarta set for one second, blocking clicks,
     * then turns both back and costs one chance.
     */
    private void checkCartas() {
        if (primeiraCarta != null && segundaCarta != null) {
            if (primeiraCarta.getImagem() == segundaCarta.getImagem()) {
                cartasViradas = 0;
                primeiraCarta = null;
                segundaCarta = null;
                // Acerto: ajustar pontuação
                pontuacao += 10; // adicionar 10 pontos por acerto
                // tMoedas shows moedas, which a match does not change; pontuacao appears in the
                // end dialog.
                tMoedas.setText(String.valueOf(moedas));
            } else {
                cartasViradas = 0;
                // Erro: penalizar o jogador e desvirar as cartas
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Points drop only while above 10: 20 becomes 10, but 10 stays 10.
                        if (pontuacao > 10) {
                            pontuacao -= 10; // subtrair 10 pontos por erro
                            tMoedas.setText(String.valueOf(moedas));

                        }
                        // virar toggles, so calling it on the two face-up cards makes both face
                        // down before atualizarGrid redraws from the flags.
                        primeiraCarta.virar();
                        segundaCarta.virar();
                        atualizarGrid();
                        primeiraCarta = null;
                        segundaCarta = null;
                      // Losing the last chance makes atualizarLife show the empty life image and
                      // open the failure dialog.
                      chances--;
                        atualizarLife();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Redraws each cell from its card's flag: the face image when face up, capaPadrao otherwise.
     * Cells whose tag is out of range stay as they are.
     */
    private void atualizarGrid() {
        // Atualizar a grade de cartas após o virar
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) gridLayout.getChildAt(i);
            int cartaIndex = (int) imageView.getTag();

            if (cartaIndex >= 0 && cartaIndex < cartas.size()) {
                Carta carta = cartas.get(cartaIndex);
                if (carta.isVirada()) {
                    imageView.setImageResource(carta.getImagem());
                } else {
                    imageView.setImageResource(capaPadrao);
                }
            }
        }

    }


    /**
     * Preview: all faces are shown, then every cell not turned meanwhile returns to the back image
     * after 3 s.
     */
    private void exibirCartas() {
        // Cards already face up keep their face, so only face-down cards change here.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) gridLayout.getChildAt(i);
            int cartaIndex = (int) imageView.getTag();

            if (cartaIndex >= 0 && cartaIndex < cartas.size()) {
                Carta carta = cartas.get(cartaIndex);
                if(!carta.isVirada()) {
                    imageView.setImageResource(carta.getImagem());
                }
            }
        }

        // Após 3 segundos, esconda as cartas com a imagem padrão
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tag is used directly as an index; it is always below cartas.size() because
                // the grid has exactly one cell per card.
                for (int i = 0; i < gridLayout.getChildCount(); i++) {
                    ImageView imageView = (ImageView) gridLayout.getChildAt(i);
                    // Cards turned during the preview stay face up.
                    if (!cartas.get((int) imageView.getTag()).isVirada()) {
                        imageView.setImageResource(capaPadrao);
                    }
                }


            }
        }, 3000);
    }

    /**
     * True only when every card is face up. An empty list would also return true, but
     * iniciarCartas always deals at least six cards.
     */
    private boolean verificarGanhador() {
        for (Carta carta : cartas) {
            if (!carta.isVirada()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Writes level and coins with apply, which saves in the background. Pending points and chances
     * are not stored, so a restart begins the saved level with 3 chances and no points.
     */
    public void salvar(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivel", level);
        editor.putInt("moedas", moedas);
        editor.apply();
    }
    /**
     * Reads the card back, level and coins, defaulting to the launcher icon, level 1 and 0 coins,
     * then shows coins and level. The views must already be found.
     */
    public void recuperar(){
        capaPadrao = sharedPreferences.getInt("capa", R.mipmap.ic_launcher);
        this.level = sharedPreferences.getInt("nivel", 1);
        moedas = sharedPreferences.getInt("moedas", 0);
        tMoedas.setText(String.valueOf(moedas));
        tNivel.setText("Nível: " + level);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves on teardown, which also keeps a level raised in the ad path.
        salvar();
    }

    /**
     * Refreshes the coin text and the life image for 0 to 3 chances; any value above 3 shows the
     * full image. At 0 it opens the failure dialog, so a reset must restore chances before calling
     * it.
     */
    public void atualizarLife(){
        tMoedas.setText(String.valueOf(moedas));
        switch (chances){
            case 0 :
                imgLife.setImageResource(R.drawable.life0);
                alertGanhou(false);
                break;
            case 1:
                imgLife.setImageResource(R.drawable.life1);
                break;
            case 2:
                imgLife.setImageResource(R.drawable.life2);
                break;
            case 3:
                imgLife.setImageResource(R.drawable.life3);
                break;
            default: imgLife.setImageResource(R.drawable.life3);
        }

    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Doubles the current points and banks them as coins, then saves; the points start again.
        pontuacao = pontuacao * 2;
        // With 30 pending points, 60 coins are added here.
        moedas += pontuacao;
        pontuacao = 0;
        salvar();
    }
}
