/*
 * Checks the app's barcode writers against ZXing. Each writer's matrix for a fixed text is drawn
 * into an ARGB pixel array with a white margin and handed to ZXing's reader for the same format,
 * which must give the text back. A second test compares the codewords of the local mode encoders
 * with what ZXing's high-level encoder emits after its latch.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import app.barcode.datamatrix.DataMatrixWriter;
import app.qrcode2.QrCodeWriter;
import aztec.encode.AztecWriter;
import pdf417.writer.Pdf417Writer;

import java.util.Collections;

import org.junit.Test;

/** X1: each writer turns a short text into a symbol that ZXing's reader decodes back. */
public class BarcodeEncodersTest {

    /**
     * Mixed case, digits, a colon and spaces, so the round trip covers more than plain digits.
     */
    private static final String TEXT = "Tania 2024: padi";

    @Test
    public void eachWriterEncodesATextThatItsReaderDecodes() throws Exception {
        assertEquals(TEXT, roundTrip(new QrCodeWriter(), BarcodeFormat.QR_CODE, new QRCodeReader()));
        assertEquals(TEXT, roundTrip(new AztecWriter(), BarcodeFormat.AZTEC, new AztecReader()));
        assertEquals(TEXT, roundTrip(new Pdf417Writer(), BarcodeFormat.PDF_417, new PDF417Reader()));
        assertEquals(TEXT, roundTrip(new DataMatrixWriter(), BarcodeFormat.DATA_MATRIX, new DataMatrixReader()));
    }

    @Test
    public void textAndX12EncodersWriteTheCodewordsOfTheirMode() {
        // ZXing's high-level encoder latches to TEXT (239) and X12 (238) for these texts.
        String text = "padi dan jagung 42";
        String x12 = "PADI*JAGUNG>42";
        // Each local encoder's codewords must directly follow the latch codeword at the start of
        // ZXing's output.
        assertTrue(HighLevelEncoder.encodeHighLevel(text).startsWith("\u00ef" + encode(new TextEncoder(), text)));
        assertTrue(HighLevelEncoder.encodeHighLevel(x12).startsWith("\u00ee" + encode(new C40Encoder(), x12)));
    }

    /**
     * Runs one mode encoder over the whole text in a fresh context and returns the codewords it
     * wrote.
     */
    private static String encode(ModeEncoder encoder, String text) {
        EncoderContext context = new EncoderContext(text);
        encoder.encodeAll(context);
        return context.getCodewords().toString();
    }

    private static String roundTrip(Writer writer, BarcodeFormat format, Reader reader) throws Exception {
        // 200 by 200 is the size asked for; the matrix's own width and height are read back below.
        BitMatrix matrix = writer.encode(TEXT, format, 200, 200);
        // Drawn with a white border of 10 pixels, as on a screen
        int width = matrix.getWidth() + 20;
        int height = matrix.getHeight() + 20;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // With a 200-wide matrix the image is 220 wide: pixel x = 10 reads column 0 and x
                // = 209 reads column 199, while x from 0 to 9 and from 210 to 219 stays white.
                boolean dark = x >= 10 && y >= 10 && x < width - 10 && y < height - 10 && matrix.get(x - 10, y - 10);
                // Opaque black and opaque white in ARGB.
                pixels[y * width + x] = dark ? 0xff000000 : 0xffffffff;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // PURE_BARCODE tells the reader that the image holds only an unrotated symbol with its
        // margin.
        return reader.decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
