/*
 * Encodes a string as a QR code with ZXing's Encoder and draws it into a BitMatrix at least as
 * large as the requested size. encode checks the input and reads the error-correction level
 * (default L) and quiet-zone width (default 4 modules) from the hints. renderMatrix then scales
 * each module to a whole number of pixels and centres the symbol.
 */
package app.qrcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException(
                    "Can only encode QR_CODE, but got " + format
            );
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions are too small: " + width + "x" + height
            );
        }

        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint is read through toString, so either an ErrorCorrectionLevel constant or
                // its name works; an unknown name throws IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(
                        hints.get(EncodeHintType.ERROR_CORRECTION).toString()
                );
            }

            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Accepts an Integer or a numeric string; any other text throws
                // NumberFormatException.
                quietZone = Integer.parseInt(
                        hints.get(EncodeHintType.MARGIN).toString()
                );
            }
        }

        QRCode code = Encoder.encode(
                contents,
                errorCorrectionLevel,
                hints
        );

        return renderMatrix(code, width, height, quietZone);
    }

    private static BitMatrix renderMatrix(QRCode code,
                                          int outputWidth,
                                          int outputHeight,
                                          int quietZoneSize) {
        ByteMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }

        int inputWidth = matrix.getWidth();
        int inputHeight = matrix.getHeight();
        // The quiet zone is counted on both sides: a 21-module symbol with margin 4 needs 29
        // modules across.
        int totalInputWidth = inputWidth + (quietZoneSize << 1);
        int totalInputHeight = inputHeight + (quietZoneSize << 1);

        // Requests smaller than the symbol plus margins, including 0, are raised to that size, so
        // scale is never below 1.
        int finalWidth = Math.max(outputWidth, totalInputWidth);
        int finalHeight = Math.max(outputHeight, totalInputHeight);

        // Largest whole-pixel module size that still fits the requested area
        int scale = Math.min(
                finalWidth / totalInputWidth,
                finalHeight / totalInputHeight
        );

        // Center the code inside the output
        int startX = (finalWidth - inputWidth * scale) / 2;
        int startY = (finalHeight - inputHeight * scale) / 2;

        // Worked case: 21 modules, margin 4 and a 200x200 request give scale 200 / 29 = 6 and
        // startX = (200 - 126) / 2 = 37, and the leftover pixels become extra margin.
        BitMatrix result = new BitMatrix(finalWidth, finalHeight);

        // Each module becomes a scale-by-scale block from the centred offset; a new BitMatrix
        // starts all clear, so only modules equal to 1 need setting.
        for (int inputY = 0, outputY = startY; inputY < inputHeight; inputY++, outputY += scale) {
            for (int inputX = 0, outputX = startX; inputX < inputWidth; inputX++, outputX += scale) {
                if (matrix.get(inputX, inputY) == 1) {
                    result.setRegion(outputX, outputY, scale, scale);
                }
            }
        }

        return result;
    }
}
