package encoding;

/**
 * Helpers shared by the Data Matrix encoders: the look-ahead test of ISO/IEC 16022 that picks the
 * encodation for the rest of a message, and the error for a character an encodation cannot hold.
 */
final class EncoderUtil {

    private static final int ASCII = 0;
    private static final int C40 = 1;
    private static final int TEXT = 2;
    private static final int X12 = 3;
    private static final int EDIFACT = 4;
    private static final int BASE256 = 5;

    private EncoderUtil() {
    }

    static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /**
     * Returns the encodation (0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256) that codes the
     * message from startpos in the fewest codewords, counting the cost of leaving currentMode.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Cost so far in each mode, in codewords; a latch costs one, Base 256 also its length.
        double[] cost = currentMode == ASCII
                ? new double[] {0, 1, 1, 1, 1, 1.25}
                : new double[] {1, 2, 2, 2, 2, 2.25};
        cost[currentMode] = 0;
        int n = 0;
        for (int p = startpos; p < msg.length(); p++) {
            char c = msg.charAt(p);
            n++;
            boolean extended = c > 127;
            if (c >= '0' && c <= '9') {
                cost[ASCII] += 0.5;
            } else {
                cost[ASCII] = Math.ceil(cost[ASCII]) + (extended ? 2 : 1);
            }
            cost[C40] += isC40(c) ? 2.0 / 3 : extended ? 8.0 / 3 : 4.0 / 3;
            cost[TEXT] += isText(c) ? 2.0 / 3 : extended ? 8.0 / 3 : 4.0 / 3;
            cost[X12] += isX12(c) ? 2.0 / 3 : extended ? 13.0 / 3 : 10.0 / 3;
            cost[EDIFACT] += c >= ' ' && c <= '^' ? 0.75 : extended ? 4.25 : 3.25;
            cost[BASE256] += 1;
            if (n >= 4) {
                int mode = decide(wholeCodewords(cost), msg, p + 1, false);
                if (mode >= 0) {
                    return mode;
                }
            }
        }
        return decide(wholeCodewords(cost), msg, msg.length(), true);
    }

    private static double[] wholeCodewords(double[] cost) {
        double[] whole = new double[cost.length];
        for (int i = 0; i < cost.length; i++) {
            whole[i] = Math.ceil(cost[i]);
        }
        return whole;
    }

    /**
     * At the end of the data the smallest cost wins (ASCII first on ties, C40 last); before it, a
     * mode wins only by a whole codeword. Returns -1 when no mode wins yet.
     */
    private static int decide(double[] cost, CharSequence msg, int next, boolean end) {
        double margin = end ? 0 : 1;
        if (beatsAll(cost, ASCII, margin, true)) {
            return ASCII;
        }
        if (!end && cost[BASE256] + 1 <= cost[ASCII]) {
            return BASE256;
        }
        for (int mode : new int[] {BASE256, EDIFACT, TEXT, X12}) {
            if (beatsAll(cost, mode, margin, false)) {
                return mode;
            }
        }
        if (end) {
            return C40;
        }
        if (cost[C40] + 1 < Math.min(Math.min(cost[ASCII], cost[BASE256]), Math.min(cost[EDIFACT], cost[TEXT]))) {
            if (cost[C40] < cost[X12]) {
                return C40;
            }
            if (cost[C40] == cost[X12]) {
                // X12 wins only if an X12 terminator comes before a character X12 cannot hold
                for (int p = next; p < msg.length(); p++) {
                    char c = msg.charAt(p);
                    if (c == '\r' || c == '*' || c == '>') {
                        return X12;
                    }
                    if (!isX12(c)) {
                        break;
                    }
                }
                return C40;
            }
        }
        return -1;
    }

    private static boolean beatsAll(double[] cost, int mode, double margin, boolean orEqual) {
        for (int i = 0; i < cost.length; i++) {
            if (i != mode && (orEqual ? cost[mode] + margin > cost[i] : cost[mode] + margin >= cost[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean isC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    private static boolean isX12(char c) {
        return c == '\r' || c == '*' || c == '>' || isC40(c);
    }
}
