/*
 * Scores a grid of 0/1 cells with penalty rules for long runs of equal cells, 2x2 blocks of one
 * value, a 1:0:1:1:1:0:1 pattern beside clear cells, and imbalance between set and clear cells. It
 * also tests which cells a numbered mask pattern selects. totalPenalty sums only the run rule over
 * rows and columns; the other scores are separate package-level calls. Every rule reads the
 * matrix's backing array directly, indexed [row][col].
 */
package app.qrcode;

final class QrMaskPenalty {

    static int totalPenalty(BitMatrix matrix) {
        return penaltyRuns(matrix, true) + penaltyRuns(matrix, false);
    }

    // Penalty for runs of five or more equal cells in a row or column
    private static int penaltyRuns(BitMatrix matrix, boolean horizontal) {
        // In horizontal mode n1 counts rows and n2 columns, so each row is walked. Otherwise
        // bits[j][i] walks each column.
        final int n1 = horizontal ? matrix.getHeight() : matrix.getWidth();
        final int n2 = horizontal ? matrix.getWidth() : matrix.getHeight();
        final byte[][] bits = matrix.getBits();
        int penalty = 0;
        for (int i = 0; i < n1; i++) {
            // Starting at -1 makes the first cell (if it is not -1) fail to match, so it opens a
            // run of length one.
            byte matchValue = -1;
            int matchCount = 0;
            for (int j = 0; j < n2; j++) {
                byte value = horizontal ? bits[i][j] : bits[j][i];
                if (value == matchValue) {
                    matchCount++;
                    continue;
                } else {
                    // A run scores 3 at length five plus 1 per extra cell. A run of seven adds 3 +
                    // 2 = 5.
                    if (matchCount >= 5) {
                        penalty += 3 + (matchCount - 5);
                    }
                }
                matchValue = value;
                matchCount = 1;
            }
            // A run still open at the end of the line is scored here, because inside the loop a
            // run is scored only when a different value ends it.
            if (matchCount >= 5) {
                penalty += 3 + (matchCount - 5);
            }
        }
        return penalty;
    }

    // Penalty for 2x2 blocks of a single value
    static int penaltySquares(BitMatrix matrix) {
        final byte[][] bits = matrix.getBits();
        final int n1 = matrix.getWidth();
        final int n2 = matrix.getHeight();
        int penalty = 0;
        // The loops stop one short of each edge so i + 1 and j + 1 stay in range. Overlapping
        // blocks each count: a 3x3 area of one value holds four blocks and scores 12. A matrix one
        // cell wide or high scores 0.
        for (int i = 0; i < n2 - 1; i++) {
            for (int j = 0; j < n1 - 1; j++) {
                byte value = bits[i][j];
                if (value == bits[i][j + 1] && value == bits[i + 1][j] && value == bits[i + 1][j + 1]) {
                    penalty++;
                }
            }
        }
        return 3 * penalty;
    }

    // Penalty for 1:0:1:1:1:0:1 patterns with four clear cells on either side
    static int penaltyFinderPatterns(BitMatrix matrix) {
        final byte[][] bits = matrix.getBits();
        final int n1 = matrix.getWidth();
        final int n2 = matrix.getHeight();
        int penalty = 0;
        for (int row = 0; row < n2; row++) {
            for (int col = 0; col < n1; col++) {
                byte[] bitsRow = bits[row];
                // The col + 6 < n1 test comes first so the array reads stay in range. The clear
                // check looks at the four cells before the pattern or the four after it. Because
                // isRunClear clamps to the row, a pattern at column 0 has an empty range before it
                // and counts as clear on that side.
                if (col + 6 < n1 &&
                    bitsRow[col] == 1 &&
                    bitsRow[col + 1] == 0 &&
                    bitsRow[col + 2] == 1 &&
                    bitsRow[col + 3] == 1 &&
                    bitsRow[col + 4] == 1 &&
                    bitsRow[col + 5] == 0 &&
                    bitsRow[col + 6] == 1 &&
                    (isRunClear(bitsRow, col - 4, col) || isRunClear(bitsRow, col + 7, col + 11))) {
                    penalty++;
                }
                if (row + 6 < n2 &&
                    bits[row][col] == 1 &&
                    bits[row + 1][col] == 0 &&
                    bits[row + 2][col] == 1 &&
                    bits[row + 3][col] == 1 &&
                    bits[row + 4][col] == 1 &&
                    bits[row + 5][col] == 0 &&
                    bits[row + 6][col] == 1 &&
                    (isColumnRunClear(bits, col, row - 4, row) || isColumnRunClear(bits, col, row + 7, row + 11))) {
                    penalty++;
                }
            }
        }
        // Each pattern found, horizontal or vertical, costs 40.
        return 40 * penalty;
    }

    // Penalty for how far the share of set cells is from one half
    static int penaltyBalance(BitMatrix matrix) {
        final byte[][] bits = matrix.getBits();
        final int n1 = matrix.getWidth();
        int ones = 0;
        // Only the first width cells of each row are counted.
        for (byte[] row : bits) {
            for (int col = 0; col < n1; col++) {
                if (row[col] == 1) {
                    ones++;
                }
            }
        }
        final int total = matrix.getHeight() * matrix.getWidth();
        // The name aside, this is ones minus zeros. For 100 cells with 60 ones: 120 - 100 = 20,
        // then 20 * 10 / 100 = 2, then times 10 gives a penalty of 20. An empty matrix makes total
        // zero, and the division throws ArithmeticException.
        final int percentage = ones * 2 - total;
        return 10 * (Math.abs(percentage) * 10 / total);
    }

    // Whether the given mask pattern's condition holds for the cell at (x, y)
    static boolean isMasked(final int mask, final int x, final int y) {
        final int value;
        switch (mask) {
            case 0:
                value = (x + y) & 1;
                break;
            case 1:
                value = y & 1;
                break;
            case 2:
                value = x % 3;
                break;
            case 3:
                value = (x + y) % 3;
                break;
            case 4:
                value = ((x / 3) + (y / 2)) & 1;
                break;
            case 5:
                final int temp = x * y;
                // Both terms are non-negative for non-negative x and y, so the sum is zero only
                // when x * y is divisible by 6. At x = 2, y = 3 the product is 6, giving 0 + 0, so
                // the cell is selected. At x = 1, y = 3 the sum is 0 + 1, so it is not.
                value = (temp % 3) + (temp & 1);
                break;
            case 6:
                final int temp2 = x * y;
                // Masks 6 and 7 keep only the parity of their sum. For mask 6 at x = 1, y = 3: (1
                // + 0) & 1 = 1, so the cell is not selected.
                value = ((temp2 & 1) + (temp2 % 3)) & 1;
                break;
            case 7:
                final int temp3 = x + y;
                value = ((temp3 & 1) + ((x * y) % 3)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + mask);
        }
        return value == 0;
    }

    private static boolean isRunClear(byte[] bitsRow, int col1, int col2) {
        // The range is clamped to the row and is half-open, so col2 itself is never read. A range
        // lying wholly outside the row is empty and reports clear. Any value other than 1 counts
        // as clear.
        col1 = Math.max(col1, 0);
        col2 = Math.min(col2, bitsRow.length);
        for (int i = col1; i < col2; i++) {
            if (bitsRow[i] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isColumnRunClear(byte[][] bits, int col, int row1, int row2) {
        // Same clamping and half-open range as isRunClear, applied down one column.
        row1 = Math.max(row1, 0);
        row2 = Math.min(row2, bits.length);
        for (int i = row1; i < row2; i++) {
            if (bits[i][col] == 1) {
                return false;
            }
        }
        return true;
    }
}
