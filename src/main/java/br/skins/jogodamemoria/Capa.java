/*
 * Holds one card-back option: its price, an image resource id, and whether it has been bought and
 * is in use. It converts to and from a JSON object with the keys preco, imagem, comprado and uso.
 */
package br.skins.jogodamemoria;

import org.json.JSONException;
import org.json.JSONObject;

public class Capa {
    private int preco;
    private  int imagem;
    private boolean comprado;
    private  boolean uso;

    public  Capa(int preco, int imagem, boolean comprado, boolean uso){
        this.preco = preco;
        this.imagem = imagem;
        this.comprado = comprado;
        this.uso = uso;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("preco", preco);
        jsonObject.put("imagem", imagem);
        jsonObject.put("comprado", comprado);
        jsonObject.put("uso", uso);
        return jsonObject;
    }

    /**
     * Reads the same four keys that toJson writes, so a round trip rebuilds an equal object. A
     * missing key or a value of the wrong type throws JSONException.
     */
    public static Capa fromJson(JSONObject jsonObject) throws JSONException {
        int preco = jsonObject.getInt("preco");
        int imagem = jsonObject.getInt("imagem");
        boolean comprado = jsonObject.getBoolean("comprado");
        boolean uso = jsonObject.getBoolean("uso");
        return new Capa(preco, imagem, comprado, uso);
    }
    public int getPreco() {
        return preco;
    }

    public int getImagem() {
        return imagem;
    }

    public boolean isComprado() {
        return comprado;
    }

    public void setComprado(boolean comprado) {
        this.comprado = comprado;
    }

    public boolean isUso() {
        return uso;
    }

    public void setUso(boolean uso) {
        this.uso = uso;
    }
}
