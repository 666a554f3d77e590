package encoding;

final class C40Encoder extends ModeEncoder {

    @Override
    public void encodeAll(final EncoderContext context) {
        final StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            final char c = context.getCurrentChar();
            final EncoderContext encoderContext = context;
            ++encoderContext.pos;
            this.encodeChar(c, buffer);
            final int count = buffer.length();
            if (count % 3 == 0) {
                ModeEncoder.writeNextTriplet(context, buffer);
                final int newMode = EncoderUtil.lookAheadTest(context.getMessage(), context.pos, this.getChunkSize());
                if (newMode == this.getChunkSize()) {
                    continue;
                }
                context.signalEncoderChange(newMode);
                break;
            }
        }
        this.finishEncoding(context, buffer);
    }

    @Override
    int encodeChar(final char ch, final StringBuilder buffer) {
        if (ch == '\r') {
            buffer.append('\0');
        } else if (ch == '*') {
            buffer.append('\u0001');
        } else if (ch == '>') {
            buffer.append('\u0002');
        } else if (ch == ' ') {
            buffer.append('\u0003');
        } else if (ch >= '0' && ch <= '9') {
            buffer.append((char)(ch - 48 + 4));
        } else if (ch >= 'A' && ch <= 'Z') {
            buffer.append((char)(ch - 65 + 14));
        } else {
            EncoderUtil.illegalCharacter(ch);
            return 1;
        }
        return 1;
    }

    @Override
    public int getChunkSize() {
        return 3;
    }

    @Override
    void finishEncoding(final EncoderContext context, final StringBuilder buffer) {
        context.updateSymbolInfo();
        final int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        final int count = buffer.length();
        context.pos -= count;
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.writeCodeword('\u00fe');
        }
        if (context.getNewEncoding() < 0) {
            context.signalEncoderChange(0);
        }
    }
}
