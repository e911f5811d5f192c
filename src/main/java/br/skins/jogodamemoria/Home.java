/*
 * Shows the home layout and binds three buttons, each starting one screen: the game, the cover
 * shop or the prize wheel.
 */
package br.skins.jogodamemoria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: opens the game, the cover shop and the prize wheel.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        abrir(R.id.btJogar, MainActivity.class);
        abrir(R.id.btCapas, Skins.class);
        abrir(R.id.btRoleta, Roleta.class);
    }

    /**
     * Must run after setContentView, since the button is looked up in that layout; tela is
     * captured by the listener and used on every tap.
     */
    private void abrir(int botao, final Class<?> tela) {
        findViewById(botao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, tela));
            }
        });
    }
}
