package encoding;

final class TextEncoder extends ModeEncoder {

    @Override
    int encodeChar(char ch, final StringBuilder buffer) {
        if (ch == ' ') {
            buffer.append((char) 3);
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            buffer.append((char) (ch - 48 + 4));
            return 1;
        }
        if (ch >= 'a' && ch <= 'z') {
            buffer.append((char) (ch - 97 + 14));
            return 1;
        }
        if (ch >= '\0' && ch <= '\u001f') {
            buffer.append('\0');
            buffer.append(ch);
            return 2;
        }
        if (ch >= '!' && ch <= '/') {
            buffer.append('\u0001');
            buffer.append((char) (ch - 33));
            return 2;
        }
        if (ch >= ':' && ch <= '@') {
            buffer.append('\u0001');
            buffer.append((char) (ch - 58 + 15));
            return 2;
        }
        if (ch >= '[' && ch <= '_') {
            buffer.append('\u0001');
            buffer.append((char) (ch - 91 + 22));
            return 2;
        }
        if (ch == '`') {
            buffer.append('\u0002');
            buffer.append((char) (ch - 96));
            return 2;
        }
        if (ch >= 'A' && ch <= 'Z') {
            buffer.append('\u0002');
            buffer.append((char) (ch - 65 + 1));
            return 2;
        }
        if (ch >= '{' && ch <= '\u007f') {
            buffer.append('\u0002');
            buffer.append((char) (ch - 123 + 27));
            return 2;
        }
        if (ch >= '\u0080') {
            // Upper shift, then encode the character with the high bit removed
            buffer.append("\u0001\u001e");
            final int len = 2;
            final int n = len + this.encodeChar((char)(ch - 128), buffer);
            return n;
        }
        EncoderUtil.illegalCharacter(ch);
        return -1;
    }

    @Override
    public int getChunkSize() {
        return 2;
    }
}
