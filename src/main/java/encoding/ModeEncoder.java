package encoding;

/**
 * The C40 family of Data Matrix encodations: each character becomes one or more values from 0 to
 * 39, and every three values are packed into two codewords. A subclass maps the characters
 * (encodeChar) and names its mode (getChunkSize: 1 C40, 2 TEXT, 3 X12).
 */
abstract class ModeEncoder {

    public abstract int getChunkSize();

    /**
     * Appends the values of ch to buffer and returns how many were appended.
     */
    abstract int encodeChar(char ch, StringBuilder buffer);

    public void encodeAll(final EncoderContext context) {
        final StringBuilder buffer = new StringBuilder();
        int size = 0;
        while (context.hasMoreCharacters()) {
            size = encodeChar(context.getCurrentChar(), buffer);
            context.pos++;
            // Values stay in the buffer until the end, so whole characters can still be handed
            // back to ASCII there.
            if (buffer.length() % 3 == 0 && context.hasMoreCharacters()) {
                final int newMode = EncoderUtil.lookAheadTest(context.getMessage(), context.pos, getChunkSize());
                if (newMode != getChunkSize()) {
                    // Back to ASCII, which latches to the new mode itself
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        // Data may not end on a single value, unless it is one character that fills the last
        // codeword of the symbol in ASCII; else the last characters go back to ASCII.
        while (buffer.length() % 3 == 1) {
            final int written = context.getCodewordCount() + buffer.length() / 3 * 2;
            context.updateSymbolInfo(written);
            if (size == 1 && context.getSymbolInfo().getDataCapacity() - written == 1) {
                break;
            }
            buffer.setLength(buffer.length() - size);
            context.pos--;
            size = buffer.length() == 0 ? 0 : encodeChar(context.getMessage().charAt(context.pos - 1), new StringBuilder());
        }
        finishEncoding(context, buffer);
    }

    void finishEncoding(final EncoderContext context, final StringBuilder buffer) {
        final int rest = buffer.length() % 3;
        if (rest == 1) {
            // The last character fills the symbol's last codeword in ASCII: no unlatch needed
            buffer.setLength(buffer.length() - 1);
            context.pos--;
        } else if (rest == 2) {
            // Shift 1 pads the last triplet
            buffer.append('\0');
        }
        while (buffer.length() >= 3) {
            writeNextTriplet(context, buffer);
        }
        context.updateSymbolInfo();
        final int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        if (rest != 1 && (available > 0 || context.hasMoreCharacters())) {
            context.writeCodeword('\u00fe');
        }
        context.signalEncoderChange(0);
    }

    /**
     * Packs the first three values of buffer into two codewords (1600 * v1 + 40 * v2 + v3 + 1) and
     * removes them from buffer.
     */
    static void writeNextTriplet(final EncoderContext context, final StringBuilder buffer) {
        final int packed = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (packed / 256));
        context.writeCodeword((char) (packed % 256));
        buffer.delete(0, 3);
    }
}
