/*
 * Renders a string as a PDF417 barcode in a ZXing BitMatrix, sized to fit the requested width and
 * height. encode checks the format, reads optional hints into the encoder, margin and
 * error-correction level, and then calls encodeAndScale. That method builds the barcode, turns it
 * when the target's orientation differs from the barcode's, and picks the largest whole scale that
 * fits. toBitMatrix then copies the bytes into a bordered bit matrix, and rotateMatrix does the
 * turning.
 */
package pdf417.writer;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {

    /**
     * @param margin border around the barcode
     */
    private static BitMatrix encodeAndScale(PDF417 encoder, String contents, int errorCorrection, int width, int height, int margin) throws WriterException {
        // generateBarcodeLogic must run first, because getBarcodeMatrix only holds data
        // afterwards.
        encoder.generateBarcodeLogic(contents, errorCorrection);
        // Modules are four times taller than they are wide even at scale one, so each row
        // byte-array stretches 1×4.
        byte[][] originalMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        byte[][] inputArray;
        boolean rotated = false;
        // The XOR is true only when the requested shape and the barcode's shape disagree, for
        // example a 200-wide, 400-tall target with a 100-wide, 40-tall barcode, and only then is
        // the barcode rotated.
        if ((height > width) ^ originalMatrix[0].length < originalMatrix.length) {
            inputArray = rotateMatrix(originalMatrix);
            rotated = true;
        } else {
            inputArray = originalMatrix;
        }
        // Integer division gives whole scale factors. With a 400×200 target and a 100×40 matrix,
        // this gives 4 and 5, so the scale is 4.
        int outputWidth = width / inputArray[0].length;
        int outputHeight = height / inputArray.length;

        int scale = (outputWidth < outputHeight) ? outputWidth : outputHeight;
        // A scale of 0 or 1, as when the target is narrower than the matrix, keeps the 1×4 matrix,
        // which may be larger than requested.
        if (scale > 1) {
            // Rebuilding at scale×(scale·4) keeps the 1:4 module ratio. A scale of 4 gives a 4×16
            // module size, so the 100×40 example becomes 400×160.
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
            if (rotated) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);
        }
        return toBitMatrix(inputArray, margin);
    }

    private static BitMatrix toBitMatrix(byte[][] input, int margin) {
        int borderWidth = margin * 2;
        // The margin is added on all four sides, so the output is input width + 2·margin by input
        // height + 2·margin.
        BitMatrix output = new BitMatrix(input[0].length + borderWidth, input.length + borderWidth);
        output.clear();
        // Rows are written starting at output.getHeight() - margin - 1 and moving to lower indices, so
        // input row order is reversed.
        int yOutputInverse = output.getHeight() - margin - 1;
        for (int y = 0; y < input.length; y++) {
            for (int x = 0; x < input[0].length; x++) {
                // Zero is white in the bytematrix
                if (input[y][x] == 1 ) {
                    output.set(x + margin, yOutputInverse);
                }
            }
            yOutputInverse--;
        }
        return output;
    }
    
    /**
     * Turns the matrix a quarter turn: the value at row r, column c moves to row c, column
     * (rows−1−r). A 2-row, 3-column input gives 3 rows and 2 columns.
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

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Any other format is rejected before an encoder is built.
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // These defaults apply when hints is null or lacks MARGIN or ERROR_CORRECTION.
        int margin = 30;
        int errorCorrection = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Hint values are read through toString, so both typed values and strings work. An
                // unknown compaction name makes valueOf throw IllegalArgumentException, and a
                // non-numeric margin or level makes parseInt throw NumberFormatException.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString())); 
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString())); 
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // Must be a Dimensions instance, else ClassCastException.
                Dimensions dimensions = (Dimensions)hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(),
                        dimensions.getMaxRows(), dimensions.getMinRows()); 
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString()); 
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // An unsupported charset name makes Charset.forName throw.
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString())); 
            }
        }
        return encodeAndScale(encoder, contents, errorCorrection, width, height, margin);
    }
}
