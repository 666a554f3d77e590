/*
 * Encodes a string as an Aztec symbol with the ZXing Encoder and scales it into a BitMatrix at
 * least as large as requested. Both encode overloads end in encodeAztec. It turns the text into
 * bytes with the chosen charset and encodes them with an error-correction percentage and layer
 * count taken from the hints or the defaults. It then passes the symbol to renderMatrix, which
 * scales and centres it.
 */
package aztec.encode;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

  /**
   * Used whenever the hints are null or lack CHARACTER_SET.
   */
  private static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

  private static BitMatrix encodeAztec(String contents,
                                    BarcodeFormat format,
                                    int width,
                                    int height,
                                    Charset charset,
                                    int eccPercent,
                                    int layers) {
    // The format is checked before any encoding work, so a wrong format fails fast with
    // IllegalArgumentException.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // String.getBytes with a Charset replaces characters the charset cannot map with its
    // replacement byte rather than throwing.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  private static BitMatrix renderMatrix(AztecCode matrix, int width, int height) {

    BitMatrix input = matrix.getMatrix();

	if (input == null) {
      throw new IllegalStateException();
    }

	int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // A requested size smaller than the symbol, including 0, is raised to the symbol size, which
    // gives multiple 1 and no padding.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Integer division picks the largest whole scale that fits both axes, so modules stay square;
    // a 15x15 symbol in 100x80 gives min(6, 5) = 5.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

    // Leftover space is split evenly; continuing the example, leftPadding = (100 - 75) / 2 = 12
    // and topPadding = (80 - 75) / 2 = 2.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          // Each dark module becomes a multiple-by-multiple square; light modules stay unset
          // because a new BitMatrix starts all clear.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) {
    Charset charset = DEFAULT_CHARSET;
    // Defaults: 33 percent error correction and layers 0, both passed unchanged to Encoder.encode.
    int eccPercent = 33;
	int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // The hint is read through toString, so any object whose string is a charset name works;
        // an unknown name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Non-numeric text here makes Integer.parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

}
