/*
 * Encodes text as a Data Matrix ECC200 barcode bitmap using ZXing's encoder classes. encode checks
 * the arguments and hints, turns the text into codewords, picks a symbol size that fits them,
 * appends error correction and lets DefaultPlacement position the bits. placeCodewords copies
 * those bits into the full symbol with a border around each data region, and renderMatrix scales
 * it by a whole-number factor and centers it.
 */
package app.barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class DataMatrixWriter implements Writer {
    // Scales the module matrix up to the requested size and centers it.
    private static BitMatrix renderMatrix(ByteMatrix matrix, int width, int height) {
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);
        // Each module becomes a square of whole pixels, so the scale is the smaller integer ratio
        // and leftover space is split evenly as padding. Example: a 10x10 matrix at 35x25 gives
        // multiple min(3, 2) = 2, leftPadding (35 - 20) / 2 = 7, topPadding (25 - 20) / 2 = 2.
        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
        int topPadding = (outputHeight - matrixHeight * multiple) / 2;
        BitMatrix output;
        // If either requested side is smaller than the matrix, including a 0x0 request, the output
        // takes the matrix's own size with no padding; for width 5, height 100 on a 10x10 matrix,
        // multiple is min(1, 10) = 1.
        if (height >= matrixHeight && width >= matrixWidth) {
            output = new BitMatrix(width, height);
        } else {
            output = new BitMatrix(matrixWidth, matrixHeight);
            leftPadding = 0;
            topPadding = 0;
        }

        output.clear();

        int outputY = topPadding;
        for (int y = 0; y < matrixHeight; ++y) {
            int outputX = leftPadding;

            for (int x = 0; x < matrixWidth; ++x) {
                if (matrix.get(x, y) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }

                outputX += multiple;
            }

            outputY += multiple;
        }

        return output;
    }

    // Lays out the placed data bits, framing each data region with its alignment patterns.
    private static BitMatrix placeCodewords(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int dataWidth = symbolInfo.getSymbolDataWidth();
        int dataHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        // matrixX and matrixY track the position in the full symbol and also advance past border
        // modules, so they run ahead of the data coordinates x and y.
        int matrixY = 0;

        for (int y = 0; y < dataHeight; ++y) {
            // Above each data region comes a row set only on even columns.
            if (y % symbolInfo.matrixHeight == 0) {
                int matrixX = 0;

                for (int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    ++matrixX;
                }

                ++matrixY;
            }

            int matrixX = 0;

            for (int x = 0; x < dataWidth; ++x) {
                // Each region gets a solid left column and a right column set only on even rows;
                // with one region 8 modules wide, data x 0 to 7 lands in symbol columns 1 to 8
                // between border columns 0 and 9.
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix.set(matrixX, matrixY, true);
                    ++matrixX;
                }

                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                ++matrixX;
                if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrix.set(matrixX, matrixY, y % 2 == 0);
                    ++matrixX;
                }
            }

            ++matrixY;
            // After the last row of each region, a fully set row closes it.
            if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                matrixX = 0;

                for (int x = 0; x < symbolInfo.getSymbolWidth(); ++x) {
                    matrix.set(matrixX, matrixY, true);
                    ++matrixX;
                }

                ++matrixY;
            }
        }

        return renderMatrix(matrix, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // Contents must be non-empty and the format DATA_MATRIX; width and height may be zero,
        // which yields the symbol at its native size.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        } else if (width >= 0 && height >= 0) {
            SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
            Dimension minSize = null;
            Dimension maxSize = null;
            if (hints != null) {
                // Hint values are cast directly, so a value of the wrong type throws
                // ClassCastException; an absent shape keeps FORCE_NONE and absent sizes stay null.
                SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }

                minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
                maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            }

            String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
            // The final true asks lookup to throw rather than return null when no symbol fits the
            // encoded length; place() must run before placeCodewords reads bits through getBit.
            SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
            String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);
            DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            placement.place();
            return placeCodewords(placement, symbolInfo, width, height);
        } else {
            StringBuilder message = new StringBuilder("Requested dimensions can't be negative: ");
            message.append(width);
            message.append("x");
            message.append(height);
            throw new IllegalArgumentException(message.toString());
        }
    }
}
