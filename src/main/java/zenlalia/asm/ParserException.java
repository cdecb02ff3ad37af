/*
 * Carries a parse error with its localised message, the raw error text and the row and column that
 * the parser computes for the failing index. The position is written into the message as
 * [row:column] and also kept for getY and getX.
 */
package zenlalia.asm;

import zenlalia.gui.Localisation;

public class ParserException extends Exception {

    int index;
    int radek;
    int sloupec;
    Parser p;
    String error;

    public ParserException(Parser p, int index, String chyba) {
        super(
                Localisation.getString("parserException") + " -> " + chyba + " " + Localisation.getString("parserAtThePosition") + " [" + p.getY(index) + ":" + p.getX(index) + "].");
        this.index = index;
        this.error = chyba;
        this.sloupec = p.getX(index);
        this.radek = p.getY(index);
    }

    public int getX() {
        return sloupec;
    }

    public int getY() {
        return radek;
    }

    public int getIndex() {
        return index;
    }

    public String getError() {
        return error;
    }
}
