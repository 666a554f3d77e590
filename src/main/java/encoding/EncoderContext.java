package encoding;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of one Data Matrix encodation run: the message, the position reached in it, the
 * codewords written so far, the smallest symbol that holds them, and the mode the next encoder
 * should take (-1 while no change is asked for).
 */
final class EncoderContext {

    private final String message;
    int pos;
    private final StringBuilder codewords;
    private int newEncoding = -1;
    private SymbolInfo symbolInfo;

    EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public String getMessage() {
        return message;
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public int getRemainingCharacters() {
        return message.length() - pos;
    }

    public StringBuilder getCodewords() {
        return codewords;
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public void signalEncoderChange(int encoding) {
        newEncoding = encoding;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    /**
     * Moves to a larger symbol once the given number of data codewords no longer fits the current
     * one.
     */
    public void updateSymbolInfo(int codewordCount) {
        if (symbolInfo == null || codewordCount > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(codewordCount);
        }
    }
}
