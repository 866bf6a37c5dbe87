package unnamed;

import java.util.Arrays;

public final class FloatArrays {

	/**
	 * Takes the magnitude at the given percentile of a sorted copy of the magnitudes, sets every
	 * element of the array whose magnitude is below it to zero and returns that threshold.
	 */
	public static float zeroBelowPercentile(float[] array, float percentage) {
		// Sorting a copy keeps the caller's order intact for the zeroing pass.
		Float[] copy = new Float[array.length];
		for (int i = 0; i < copy.length; i++) {
			copy[i] = Math.abs(array[i]);
		}
		Arrays.sort(copy);
		// percentage is a fraction: 5 elements with 0.5 gives idx 2.0, the median magnitude. An
		// empty array or a fraction above 1 indexes past the copy.
		final double idx = percentage * (copy.length - 1);
		final int position = (int) Math.floor(idx);
		float thresh = copy[position];
		for (int i = 0; i < array.length; i++) {
			// The strict compare keeps elements equal to the threshold.
			if (Math.abs(array[i]) < thresh) {
				array[i] = 0.0f;
			}
		}
		return thresh;
	}

	public static String toDebugString(float[] array) {
		if (array == null) {
			return "(null)";
		}
		if (array.length == 0) {
			return "(empty)";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			// Formats with the default locale, so the decimal mark can differ.
			String buf = String.format("%.2f", array[i]);
			sb.append(buf);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Maps each value to one of 60 characters starting at 'A'; the maximum maps to '}', and
	 * '\\' and '.' are swapped.
	 */
	public static String toAsciiSequence(float[] values, final float minVal,
			final float maxVal) {
		final int len = values.length;
		StringBuilder sb = new StringBuilder();
		float binRange = maxVal - minVal;
		final float numBins = 60.0f;
		final float binWidth = binRange / numBins;
		for (int i = 0; i < len; i++) {
			// With min 0 and max 60 each bin is 1 wide, so 30 maps to 'A' + 30. Equal min and max
			// give a width of 0.
			char c = (char) ('A' + (int) Math.floor((values[i] - minVal) / binWidth));
			if (values[i] == maxVal) {
				c = '}';
			}
			if (c == '\\') {
				c = '.';
			} else if (c == '.')
				c = '\\';
			sb.append(c);
		}
		return sb.toString();
	}

	public static long highestOneBit(long a) {
		if (a == 0) {
			return 0;
		}
		a |= (a >>> 1);
		a |= (a >>> 2);
		a |= (a >>> 4);
		a |= (a >>> 8);
		a |= (a >>> 16);
		a |= (a >>> 32);
		// For 0b10110 the shifts fill it to 0b11111, and subtracting 0b01111 leaves 0b10000.
		return a - (a >>> 1);
	}

}
