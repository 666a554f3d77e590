package pdf417.writer;

import java.nio.charset.Charset;
import java.util.Map;

import ob.c_2;
import ob.g_2;
import ob.h_2;

import rb.b_2;

import xb.d_2;
import xb.e_2;

/**
 * Encodes only PDF_417; any other format is rejected before an encoder is made.
 */
public final class Pdf417Writer implements g_2 {

    /**
     * @param margin border around the barcode
     */
    private static b_2 encodeAndScale(e_2 encoder, String contents, int errorCorrection, int width, int height, int margin) throws h_2 {
        // Encodes once, turns the matrix if its shape disagrees with the requested box, then
        // re-renders at the largest whole scale that fits. Both renders pass a second factor four
        // times the first, so rescaling keeps their ratio.
        encoder.e(contents, errorCorrection);
        byte[][] originalMatrix = encoder.f().b(1, 4);
        byte[][] inputArray;
        boolean rotated = false;
        // Rotates when exactly one of box and matrix is taller than wide, e.g. a portrait box with
        // a landscape matrix.
        if ((height > width) ^ originalMatrix[0].length < originalMatrix.length) {
            inputArray = rotateMatrix(originalMatrix);
            rotated = true;
        } else {
            inputArray = originalMatrix;
        }
        // Integer division: a 400×100 box and a 100×20 matrix give 4 and 5, so scale 4. A box
        // smaller than the matrix gives 0.
        int outputWidth = width / inputArray[0].length;
        int outputHeight = height / inputArray.length;

        int scale = (outputWidth < outputHeight) ? outputWidth : outputHeight;
        // At scale 0 or 1 the unscaled matrix is used, so the result can exceed the requested
        // size.
        if (scale > 1) {
            byte[][] scaledMatrix = encoder.f().b(scale, scale << 2);
            // The re-render comes out unrotated, so it is turned again to match.
            if (rotated) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        }
        return toBitMatrix(inputArray, margin);
    }

    private static b_2 toBitMatrix(byte[][] input, int margin) {
        // The margin goes on both sides; margin 30 adds 60 to each dimension.
        int borderWidth = margin * 2;
        b_2 output = new b_2(input[0].length + borderWidth, input.length + borderWidth);
        output.b();
        // Rows are written starting at output.f() - margin - 1 and moving to lower indices, so
        // input row order is reversed.
        int yOutputInverse = output.f() - margin - 1;
        for (int y = 0; y < input.length; y++) {
            for (int x = 0; x < input[0].length; x++) {
                // Zero is white in the bytematrix
                if (input[y][x] == 1 ) {
                    output.h(x + margin, yOutputInverse);
                }
            }
            yOutputInverse--;
        }
        return output;
    }
    
    /**
     * Turns a quarter clockwise: [r][c] moves to [c][rows-1-r], so 2×3 becomes 3×2. Needs at least
     * one row.
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        int width = matrix[0].length;
        int height = matrix.length;
        byte[][] rotated = new byte[width][height];
        for (int x = 0; x < matrix.length; x++) {
            int newY = matrix.length - x - 1;
            for (int y = 0; y < matrix[0].length; y++) {
                int newX = y;
                rotated[newX][newY] = matrix[x][y];
            }
        }
        return rotated;
    }

    /**
     * Hints are read through toString, so strings or numbers work. Defaults are margin 30 and
     * error correction 2; a non-numeric value throws NumberFormatException, an unknown compaction
     * or charset name IllegalArgumentException.
     */
    @Override
    public b_2 a(String contents, ob.a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        if (format != ob.a_2.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        e_2 encoder = new e_2();
        int margin = 30;
        int errorCorrection = 2;
        if (hints != null) {
            if (hints.containsKey(c_2.PDF417_COMPACT)) {
                // Any text other than "true", ignoring case, turns compact mode off.
                encoder.h(Boolean.valueOf(hints.get(c_2.PDF417_COMPACT).toString())); 
            }
            if (hints.containsKey(c_2.PDF417_COMPACTION)) {
                encoder.i(xb.c_2.valueOf(hints.get(c_2.PDF417_COMPACTION).toString())); 
            }
            if (hints.containsKey(c_2.PDF417_DIMENSIONS)) {
                // Must be a d_2 instance, else ClassCastException.
                d_2 dimensions = (d_2)hints.get(c_2.PDF417_DIMENSIONS);
                encoder.j(dimensions.a(), dimensions.c(),
                        dimensions.b(), dimensions.d()); 
            }
            if (hints.containsKey(c_2.MARGIN)) {
                margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
            }
            if (hints.containsKey(c_2.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(c_2.ERROR_CORRECTION).toString()); 
            }
            if (hints.containsKey(c_2.CHARACTER_SET)) {
                encoder.k(Charset.forName(hints.get(c_2.CHARACTER_SET).toString())); 
            }
        }
        return encodeAndScale(encoder, contents, errorCorrection, width, height, margin);
    }
}
