/*
 * Holds a width-by-height grid of byte cells stored row first. Every accessor takes column then
 * row but indexes bits[row][col]. Cells usually hold 0 or 1, and toString prints any other value
 * as a blank.
 */
package app.qrcode;

public final class BitMatrix {
    private final byte[][] bits;
    private final int width;
    private final int height;

    public BitMatrix(int width, int height) {
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < this.width; c++) {
                bits[r][c] = value;
            }
        }
    }

    public byte get(int col, int row) {
        return bits[row][col];
    }

    /**
     * The backing array itself is returned, so writes through it change the matrix. The penalty
     * code reads it this way.
     */
    public byte[][] getBits() {
        return bits;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setValue(int col, int row, int value) {
        // The cast keeps only the low 8 bits, so a value of 257 would be stored as 1.
        bits[row][col] = (byte)value;
    }

    public void setBit(int col, int row, boolean b) {
        bits[row][col] = (byte)(b ? 1 : 0);
    }

    @Override
    public String toString() {
        // Reserves two characters per cell plus two. For a 3x2 matrix that is 14, which matches
        // the output length: 12 cell characters and 2 newlines.
        StringBuilder sb = new StringBuilder(2 * width * height + 2);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                switch (bits[row][col]) {
                case 0:
                    sb.append(" 0");
                    break;
                case 1:
                    sb.append(" 1");
                    break;
                default:
                    sb.append("  ");
                    break;
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
