/*
 * Scans assembler text with a single cursor: index is the position of the next character,
 * lineIndex counts line feeds consumed by the character-level readers, and radek and sloupec are
 * scratch fields filled by setXY for row and column positions. Callers mix lookahead tests such as
 * isDigit and isChar, which never move the cursor, with read methods that consume input and throw
 * ParserException with a localised message at the failing index. skipTrimComment is called before
 * tokens to pass over whitespace and comments.
 */
package zenlalia.asm;

import zenlalia.gui.Localisation;

/*
 *  Parser for DLX assembler
 */
public class Parser {

    private String text;
    private int index;
    private int lineIndex;
    private int sloupec;
    private int radek;

    public Parser() {
        setText("");
    }

    public Parser(String text) {
        setText(text);
    }

    /**
     * Null becomes empty text; the cursor and the line count both restart at 0.
     */
    public void setText(String text) {
        if (text == null) {
            this.text = "";
        } else {
            this.text = text;
        }
        index = 0;
        lineIndex = 0;
    }

    public String getText() {
        return text;
    }

    /**
     * Limits come from max = 2^bits: after a minus the magnitude may reach max/2, 0x hexadecimal
     * may reach max-1, unsigned decimal max-1 and signed decimal max/2-1; for 16 bits that is
     * -32768, 0xffff, 65535 and 32767. When signed is false, a minus sign fails as a missing
     * number.
     */
    public int readNumber(int bits, boolean signed) throws ParserException {
        long max = 1;
        max <<= bits;

        if (signed && isChar('-')) {
            readChar();
            // A negative value is always read as decimal; max/2 admits the extra negative value,
            // e.g. -128 for 8 bits.
            return (int) -readDecimalNumber(max / 2);
        }

        if (!isDigit()) {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }
        // Checked after isDigit, which has already accepted the leading 0.
        if (isString("0x")) {
            readChar();
            readChar();
            // The result is cast to int, so for 32 bits 0xffffffff comes back as -1.
            return (int) readHexaNumber(max - 1);
        } else {
            if (signed) {
                // zalezi na outputu
                return (int) readDecimalNumber(max / 2 - 1);
            } else {
                return (int) readDecimalNumber(max - 1);
            }
        }
    }

    /**
     * Accepts a minus sign in every case and lets positive decimals reach max-1, e.g. 65535 for 16
     * bits; otherwise it matches the signed form above.
     */
    public int readNumber(int bits) throws ParserException {
        long max = 1;
        max <<= bits;

        if (isChar('-')) {
            readChar();
            return (int) -readDecimalNumber(max / 2);
        }

        if (!isDigit()) {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }
        if (isString("0x")) {
            readChar();
            readChar();
            return (int) readHexaNumber(max - 1);
        } else {
            return (int) readDecimalNumber(max - 1);
        }
    }

    public int getPosition() {
        return index;
    }

    public int getLinePosition() {
        return lineIndex;
    }

    /**
     * Must run before index moves past the character, and only while index lies inside the text.
     */
    private void IncLineOnEOL() {
        if (text.charAt(index) == '\n') {
            lineIndex++;
        }
    }

    /**
     * The first digit is required; overflow is tested after each further digit, so with max 65535
     * the input 70000 fails as its fifth digit is read, with the error at the index after it.
     */
    public long readDecimalNumber(long max) throws ParserException {
        long cislo = readDigit();
        while (true) {
            if (!isDigit()) {
                break;
            }
            cislo = cislo * 10 + readDigit();
            if (cislo > max) {
                throw new ParserException(this, index, Localisation.getString("parserNumberOverflow"));
            }
        }
        return cislo;
    }

    /**
     * Builds a string from an optional sign, digits, an optional fraction and an optional
     * exponent, and converts it with Float.valueOf. A value too large for float becomes infinite
     * and is reported as overflow at the number's start. A missing digit after the sign, point or
     * exponent letter throws from readDecimals, so input such as 1. fails.
     */
    public float readFloatNumber() throws ParserException {
        if (!isDigit()
                && !isChar('+')
                && !isChar('-')) {
            throw new ParserException(this, index, Localisation.getString("parserFloatingPointNumberExpected"));
        }
        int index2 = index;

        String cis = "";
        if (isChar('+')
                || isChar('-')) {
            cis += readChar();
        }

        cis += readDecimals();

        if (isChar('.')) {
            cis += readChar();
            cis += readDecimals();
        }

        if (isChar('e')
                || isChar('E')) {
            cis += readChar();

            if (isChar('+')
                    || isChar('-')) {
                cis += readChar();
            }
            cis += readDecimals();
        }

        float cislo = Float.valueOf(cis);
        if (Float.isInfinite(cislo)) {
            throw new ParserException(this, index2, Localisation.getString("parserNumberOverflow"));
        } else {
            return cislo;
        }
    }

    /**
     * Requires at least one digit, then keeps reading while digits follow.
     */
    public String readDecimals() throws ParserException {
        StringBuilder s = new StringBuilder();
        do {
            s.append(readDigit());
        } while (isDigit());
        return s.toString();
    }

    public byte readDigit() throws ParserException {
        if (!isDigit()) {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }
        index++;
        return (byte) (text.charAt(index - 1) - '0');
    }

    /**
     * Requires at least one hex digit and checks each step against max, so with max 0xffff the
     * input 10000 fails at its fifth digit.
     */
    public long readHexaNumber(long max) throws ParserException {
        long cislo = 0;

        do {
            cislo = cislo * 16 + readHexaDigit();
            if (cislo > max) {
                throw new ParserException(this, index, Localisation.getString("parserNumberOverflow"));
            }
        } while (isHexaDigit());
        return cislo;
    }

    /**
     * Recognises only lowercase a to f, which map to 10 to 15.
     */
    public byte readHexaDigit() throws ParserException {
        if (!isHexaDigit()) {
            throw new ParserException(this, index, Localisation.getString("parserHexaNumberExpected"));
        }
        char ch = text.charAt(index);
        index++;
        if (ch >= '0'
                && ch <= '9') {
            return (byte) (ch - '0');
        } else {
            return (byte) (ch - 'a' + 10);
        }
    }

    /**
     * Throws at the end of the text; a consumed line feed is counted in lineIndex.
     */
    public char readChar() throws ParserException {
        if (isEnd()) {
            throw new ParserException(this, index, Localisation.getString("parserCharExpected"));
        }
        IncLineOnEOL();
        index++;
        return text.charAt(index - 1);
    }

    /**
     * Reads a quoted string up to a closing quote, newline or NUL, and consumes that terminator
     * too; the end of the text before a terminator throws. With no opening quote it returns null
     * and consumes nothing.
     */
    public String readZeroTerminatedString() throws ParserException {
        if (isEnd()) {
            throw new ParserException(this, index, Localisation.getString("parserCharExpected"));
        }
        char ch = text.charAt(index);
        if (ch == '\"') {
            String mess = "";
            index++;
            ch = readChar();
            while (ch != '\"'
                    && ch != '\n'
                    && ch != 0) {
                mess += ch;
                ch = readChar();
            }
            return mess;
        } else {
            return null;
        }
    }

    /**
     * Consumes exactly the given character or throws naming it; no whitespace is skipped first.
     */
    public void readChar(char ch) throws ParserException {
        if (!isChar(ch)) {
            throw new ParserException(this, index, Localisation.getString("parserCharExpected") + " '" + ch + "'");
        }
        IncLineOnEOL();
        index++;
    }

    public boolean isHexaDigit() {
        if (isEnd()) {
            return false;
        }
        char ch = text.charAt(index);
        if ((ch >= '0'
                && ch <= '9')
                || (ch >= 'a'
                && ch <= 'f')) {
            return true;
        }
        return false;
    }

    public boolean isEnd() {
        if (index < text.length()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isDigit() {
        if (isEnd()) {
            return false;
        }
        if (Character.isDigit(text.charAt(index))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLetter() {
        if (isEnd()) {
            return false;
        }
        if (Character.isLetter(text.charAt(index))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isChar(char ch) {
        if (isEnd()) {
            return false;
        }
        if (ch != text.charAt(index)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares without moving the cursor; gives false when the text ends before the prefix does.
     */
    public boolean isString(String prefix) {
        if (index + prefix.length() > text.length()) {
            return false;
        }
        if (text.substring(index, index + prefix.length()).compareTo(prefix) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Identifiers start with a letter or underscore; Character.isLetter accepts any Unicode
     * letter.
     */
    public boolean isStartIdentificator() {
        if (isLetter()
                || isChar('_')) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Characters after the first may also be digits; the first goes through readChar, and the rest
     * advance index directly.
     */
    public String readIdentificator() throws ParserException {
        if (!isStartIdentificator()) {
            throw new ParserException(this, index, Localisation.getString("parserIdentificatorExpected"));
        }
        StringBuilder ident = new StringBuilder();
        ident.append(readChar());
        while (!isEnd()) {
            char ch = text.charAt(index);
            if (Character.isLetterOrDigit(ch) || ch == '_') {
                index++;
                ident.append(ch);
            } else {
                break;
            }
        }
        return ident.toString();
    }

    /**
     * Null skips nothing; otherwise the text must match exactly, or it throws naming the expected
     * word.
     */
    public void skipString(String expected) throws ParserException {
        if (expected == null) {
            return;
        }

        if (index + expected.length() > text.length()
                || text.substring(index, index + expected.length()).compareTo(expected) != 0) {

            throw new ParserException(this, index, Localisation.getString("parserWordExpected") + " " + expected);
        }
        index += expected.length();
    }

    /**
     * Steps back one character but not below 0; lineIndex is left unchanged.
     */
    public void returnChar() {
        if (index > 0) {
            index--;
        }
    }

    /**
     * Steps back the given count, clamping at 0.
     */
    public void returnChar(int okolik) {
        index -= okolik;
        if (index < 0) {
            index = 0;
        }
    }

    public void skipChar() {
        if (!isEnd()) {
            IncLineOnEOL();
            index++;
        }
    }

    /**
     * Returns the character 0 at the end of the text instead of throwing.
     */
    public char getChar() {
        if (!isEnd()) {
            return text.charAt(index);
        } else {
            return 0;
        }
    }

    /**
     * Repeats whitespace and comment skipping until a pass moves nothing, so runs such as space,
     * comment, newline, comment are all passed over.
     */
    public void skipTrimComment() {
        int index2;
        do {
            index2 = index;
            skipTrim();
            skipComment();
        } while (index2 != index);
    }

    public void skipTrim() {
        while (true) {
            if (isEnd()) {
                return;
            }
            if (Character.isWhitespace(text.charAt(index))) {
                IncLineOnEOL();
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * Each call skips at most one line comment and then one block comment; the loop in
     * skipTrimComment handles longer runs.
     */
    public void skipComment() {
        skipLineComment();
        skipMultiLineComment();
    }

    /**
     * A block comment with no closing mark consumes the rest of the text.
     */
    private void skipMultiLineComment() {
        if (!isString("/*")) {
            return;
        }
        index += 2;
        while (true) {
            if (isEnd()) {
                return;
            }
            // After a star the loop advances again only if a slash follows, so a run of stars
            // before the slash still closes the comment.
            if (isChar('*')) {
                IncLineOnEOL();
                index++;
                if (isChar('/')) {
                    IncLineOnEOL();
                    index++;
                    return;
                }
            } else {
                IncLineOnEOL();
                index++;
            }
        }
    }

    /**
     * Stops before the line feed, leaving it for skipTrim to consume and count.
     */
    private void skipLineComment() {
        if (!isString("//")) {
            return;
        }
        while (true) {
            if (isEnd()) {
                return;
            }
            if (!isChar('\n')) {
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * Clamps poz to the text, counts the line feeds before it for a 1-based row, and measures the
     * column from the last line feed; for text ab\ncd and poz 4 the row is 2 and the column is 2.
     */
    protected void setXY(int poz) {
        poz = Math.min(text.length(), poz);
        poz = Math.max(poz, 0);
        String t = text;
        int h = 0;
        radek = 1;
        for (int i = 0; i < poz; i++) {
            if (t.charAt(i) == '\n') {
                radek++;
                h = i;
            }
        }
        this.sloupec = poz - h;
    }

    /**
     * Recomputes from the current index on every call, overwriting the row and column fields that
     * getX also uses.
     */
    protected int getY() {
        setXY();
        return radek;
    }

    protected int getX() {
        setXY();
        return sloupec;
    }

    protected void setXY() {
        setXY(index);
    }

    protected int getY(int poz) {
        setXY(poz);
        return radek;
    }

    protected int getX(int poz) {
        setXY(poz);
        return sloupec;
    }
}
