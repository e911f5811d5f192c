/*
 * One game card: its face drawable id and a face-up flag, false at first, which virar toggles.
 */
package br.skins.jogodamemoria;

public class Carta {
    private int imagem;
    private boolean virada;

    public Carta(int imagem) {
        this.imagem = imagem;
        this.virada = false;
    }

    public int getImagem() {
        return imagem;
    }

    public boolean isVirada() {
        return virada;
    }

    public void virar() {
        virada = !virada;
    }
}
