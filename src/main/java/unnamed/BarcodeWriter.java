/*
 * Turns text into a single row of bars and draws it as a BitMatrix. encode checks the input and
 * picks the margin from the MARGIN hint or from getDefaultMargin. It then asks the subclass's
 * encodeContent for one boolean per module and passes that array to renderMatrix, which scales it.
 * fillRuns is a static helper that builds such a boolean array from run widths.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public abstract class BarcodeWriter implements BarcodeWriter2 {
    public abstract boolean[] encodeContent(String contents);

    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int defaultMargin = getDefaultMargin();
        if (hints != null) {
            EncodeHintType encodeHintType = EncodeHintType.MARGIN;
            if (hints.containsKey(encodeHintType)) {
                // The hint value is read through toString, so an Integer or a numeric String both
                // work. A non-numeric value throws NumberFormatException.
                defaultMargin = Integer.parseInt(hints.get(encodeHintType).toString());
            }
        }
        return renderMatrix(encodeContent(contents), width, height, defaultMargin);
    }

    // Scales the code to the requested width, centered, with the quiet zone counted in modules.
    public static BitMatrix renderMatrix(boolean[] code, int width, int height, int quietZone) {
        int length = code.length;
        int fullWidth = quietZone + length;
        int outputWidth = Math.max(width, fullWidth);
        // Height is at least 1, so a zero height still yields one row.
        int outputHeight = Math.max(1, height);
        // Each module is widened by the largest whole factor that fits. For example, 20 modules
        // with quietZone 10 and width 100 give fullWidth 30 and multiple 3, so the bars take 60
        // pixels and leftPadding is (100 - 60) / 2 = 20.
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (length * multiple)) / 2;
        BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
        int offset = 0;
        for (int inputX = 0; inputX < length; inputX++) {
            if (code[inputX]) {
                // A true module becomes a full-height filled column multiple pixels wide; a false
                // module is left clear.
                bitMatrix.setRegion(leftPadding + offset, 0, multiple, outputHeight);
            }
            offset += multiple;
        }
        return bitMatrix;
    }

    // Writes alternating runs of the given color starting at pos; returns the total run length.
    public static int fillRuns(boolean[] array, int pos, int[] runs, boolean color) {
        // Colors alternate per run. For example, runs {2, 1} with color true from pos 0 set
        // indices 0 and 1 to true and index 2 to false, and return 3. The array must hold pos plus
        // the total run length, or ArrayIndexOutOfBoundsException is thrown.
        int length = runs.length;
        int i = 0;
        int numAdded = 0;
        while (i < length) {
            int run = runs[i];
            int index = pos;
            for (int runPos = 0; runPos < run; runPos++) {
                array[index] = color;
                index++;
            }
            numAdded += run;
            pos = index;
            color = !color;
            i++;
        }
        return numAdded;
    }
}
