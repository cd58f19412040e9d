/*
 * Encodes text as an Aztec barcode with the ZXing encoder. encode reads optional character-set,
 * error-correction and layer hints, which default to ISO-8859-1, 33 and 0. encodeText then rejects
 * any format other than AZTEC, encodes the text bytes, and render scales the symbol into a
 * BitMatrix.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {
  private static BitMatrix encodeText(String contents, BarcodeFormat format, int width,
      int height, Charset charset, int ecLevel, int layers) {
    if (format == BarcodeFormat.AZTEC) {
      byte[] bytes = contents.getBytes(charset);
      AztecCode code = Encoder.encode(bytes, ecLevel, layers);
      return AztecWriter.render(code, width, height);
    } else {
      String message =
          "Can only encode AZTEC, but got ".concat(String.valueOf(format));
      throw new IllegalArgumentException(message);
    }
  }

  // Scales the symbol by a whole factor to fit the requested size and centres it.
  private static BitMatrix render(AztecCode aztec, int width, int height) {
    BitMatrix input = aztec.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    } else {
      int inputWidth = input.getWidth();
      int inputHeight = input.getHeight();
      // The output is never smaller than the symbol, because a requested size below the symbol's
      // own is raised to it.
      int xPadding = Math.max(width, inputWidth);
      int yPadding = Math.max(height, inputHeight);
      // One scale for both axes keeps the modules square. For example, a 23×23 symbol in 100×80
      // gets min(4, 3) = 3, so it becomes 69×69.
      int xScale = Math.min(xPadding / inputWidth, yPadding / inputHeight);
      // Leftover space is split in half. In that example, left is (100-69)/2 = 15 and top is
      // (80-69)/2 = 5, so the odd pixel goes below.
      int leftPadding = (xPadding - inputWidth * xScale) / 2;
      int topPadding = (yPadding - inputHeight * xScale) / 2;
      BitMatrix matrix = new BitMatrix(xPadding, yPadding);
      int outputY = topPadding;

      for (int y = 0; y < inputHeight; ++y) {
        int outputX = leftPadding;

        for (int x = 0; x < inputWidth; ++x) {
          if (input.get(x, y)) {
            // Each set module becomes an xScale-sized square of set bits.
            matrix.setRegion(outputX, outputY, xScale, xScale);
          }

          outputX += xScale;
        }

        outputY += xScale;
      }

      return matrix;
    }
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Passes null hints, so all defaults apply.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    int ecLevel = 33;
    int layers = 0;
    if (hints != null) {
      EncodeHintType hintType = EncodeHintType.CHARACTER_SET;
      if (hints.containsKey(hintType)) {
        // The value is read through toString, so a Charset or its name both work, and an unknown
        // name throws.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }

      hintType = EncodeHintType.ERROR_CORRECTION;
      if (hints.containsKey(hintType)) {
        // The value must print as an integer, or NumberFormatException is thrown.
        ecLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      hintType = EncodeHintType.AZTEC_LAYERS;
      if (hints.containsKey(hintType)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }

    return AztecWriter.encodeText(contents, format, width, height, charset, ecLevel, layers);
  }
}
