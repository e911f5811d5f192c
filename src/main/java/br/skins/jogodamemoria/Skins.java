/*
 * Shows eight buyable capas (covers) in a grid and lets the player buy one with coins or choose a
 * bought one as the capa in use. The coin balance, the chosen drawable id and the list of bought
 * capas live in the same "MeuSharedPreferences" file, and the balance shares the "moedas" key with
 * the roulette screen. recuperar loads these values before the grid is built; the bought list is
 * then matched against the catalogue to set each entry's flags. A tap changes the flags or the
 * balance, and salvar writes everything back and recreates the activity, which rebuilds the grid
 * from the stored data.
 */
package br.skins.jogodamemoria;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Skins extends AppCompatActivity {
    private GridLayout gridLayoutCapas;
    /**
     * The catalogue shown in the grid, in display order; each entry carries the bought and in-use
     * flags.
     */
    private List<Capa> capasCompraveis;
    /**
     * Capas read from preferences plus any bought in this session; salvar serializes this list.
     */
    private List<Capa> capasCompradas;
    SharedPreferences sharedPreferences;
    int moedas;
    /**
     * Drawable id of the capa in use; it defaults to the launcher icon id, which matches no
     * catalogue entry.
     */
    int capaPadrao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skins);
        this.capasCompraveis = new ArrayList<>();
        this.capasCompradas = new ArrayList<>();
        this.sharedPreferences = getSharedPreferences("MeuSharedPreferences", Context.MODE_PRIVATE);
        // Needs both lists to exist already, because it appends the stored purchases to
        // capasCompradas.
        recuperar();
        this.gridLayoutCapas = findViewById(R.id.gridLayoutCapas);
        this.capasCompraveis.add(new Capa(500, R.drawable.capa1, false, false));
        this.capasCompraveis.add(new Capa(1230, R.drawable.capa2, false, false));
        this.capasCompraveis.add(new Capa(1840, R.drawable.capa3, false, false));
        this.capasCompraveis.add(new Capa(2200, R.drawable.capa4, false, false));
        this.capasCompraveis.add(new Capa(2980, R.drawable.capa5, false, false));
        this.capasCompraveis.add(new Capa(3550, R.drawable.capa6, false, false));
        this.capasCompraveis.add(new Capa(4000, R.drawable.capa7, false, false));
        this.capasCompraveis.add(new Capa(5890, R.drawable.capa8, false, false));
        // The in-use check sits inside the inner loop, so a capa is marked in use only when at
        // least one bought capa was loaded.
        for (Capa capa : this.capasCompraveis) {
            for (Capa comprada : this.capasCompradas) {
                if (capa.getImagem() == this.capaPadrao) {
                    capa.setUso(true);
                }
                Log.d("dentrodoLog", ": " + capa.isUso() + "p" + this.capaPadrao);
                // Compares drawable ids, since the loaded capas are separate objects built from
                // JSON.
                if (comprada.getImagem() == capa.getImagem()) {
                    capa.setComprado(true);
                    break;
                }
            }
        }
        atualizarGrid();
    }

    public void atualizarGrid() {
        for (int i = 0; i < this.capasCompraveis.size(); i++) {
            // Declared final so the click listener below can update this entry.
            final Capa capa = this.capasCompraveis.get(i);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(capa.getImagem());
            ImageView imageCheck = new ImageView(this);
            imageCheck.setImageResource(R.drawable.checked);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(imageView);
            // The check mark is drawn centred over the image of the capa in use.
            if (capa.isUso()) {
                relativeLayout.addView(imageCheck, checkParams);
            }
            LinearLayout priceLayout = new LinearLayout(this);
            priceLayout.setBackgroundColor(getResources().getColor(R.color.orange));
            priceLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setText(String.valueOf(capa.getPreco()));
            textView.setTextSize(22.0f);
            ImageView imageDinheiro = new ImageView(this);
            imageDinheiro.setImageResource(R.drawable.dinheiro_mini);
            priceLayout.addView(imageDinheiro);
            priceLayout.addView(textView);
            RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The price bar is added only to capas not yet bought.
            if (!capa.isComprado()) {
                relativeLayout.addView(priceLayout, priceParams);
            }
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A bought capa becomes the one in use; every other entry loses the flag, so
                    // only one capa is marked at a time.
                    if (capa.isComprado()) {
                        capa.setUso(true);
                        Skins.this.capaPadrao = capa.getImagem();
                        for (Capa capa2 : Skins.this.capasCompraveis) {
                            if (capa2 != capa) {
                                capa2.setUso(false);
                            }
                        }
                    } else if (Skins.this.moedas >= capa.getPreco()) {
                        capa.setComprado(true);
                        Skins.this.moedas -= capa.getPreco();
                        Skins.this.capasCompradas.add(capa);
                    } else {
                        Toast.makeText(Skins.this, "Saldo insuficiente", Toast.LENGTH_SHORT).show();
                    }
                    // Runs in all three cases, so even a failed purchase saves the unchanged data
                    // and recreates the screen.
                    Skins.this.salvar();
                    // With the list cleared, atualizarGrid adds no cells here; the recreated
                    // activity builds the grid again.
                    Skins.this.capasCompraveis.clear();
                    Skins.this.atualizarGrid();
                }
            });
            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
            gridParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            gridParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gridParams.setMargins(8, 8, 8, 8);
            this.gridLayoutCapas.addView(relativeLayout, gridParams);
        }
    }

    public void recuperar() {
        TextView tx = findViewById(R.id.pontuacaoText);
        this.moedas = this.sharedPreferences.getInt("moedas", 0);
        tx.setText(String.valueOf(this.moedas));
        // Reads the "capa" and "capasCompradas" values written by salvar, with defaults for a
        // first run.
        this.capaPadrao = this.sharedPreferences.getInt("capa", R.mipmap.ic_launcher);
        String capasJson = this.sharedPreferences.getString("capasCompradas", "");
        if (!capasJson.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(capasJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Capa capa = Capa.fromJson(jsonObject);
                    this.capasCompradas.add(capa);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void salvar() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt("moedas", this.moedas);
        editor.putInt("capa", this.capaPadrao);
        JSONArray capaJson = new JSONArray();
        for (Capa capa : this.capasCompradas) {
            try {
                capaJson.put(capa.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.putString("capasCompradas", capaJson.toString());
        editor.apply();
        // Recreating the activity reloads the balance and flags from preferences and rebuilds the
        // grid.
        recreate();
    }
}
