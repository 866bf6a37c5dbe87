package unnamed;

import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The class contains util methods for the TextView
 */
public class TextViewUtils {

	/**
	 * Sets the text only when it actually changes, so an unchanged value does not trigger a new
	 * layout pass or reset the cursor.
	 */
	public static void setTextIfChanged(TextView textView, CharSequence text) {
		CharSequence currentText = textView.getText();
		// Identical references skip all work; a null text against an already empty view counts as
		// no change.
		if (text != currentText && (text != null || currentText.length() != 0)) {
			// Spanned text is compared with equals(), plain text is compared
			// character by character.
			boolean setText;
			if (text instanceof Spanned) {
				setText = !text.equals(currentText);
			}
			else {
				setText = contentDiffers(text, currentText);
			}

			if (setText) {
				textView.setText(text);
			}
		}
	}

	/**
	 * Returns true if the string contained in the given CharSequence differs from the text in the
	 * textView or if the two character sequences have different lengths. Returns false otherwise.
	 */
	public static boolean contentDiffers(CharSequence str, CharSequence text) {
		final boolean strIsNull = (str == null);
		final boolean textIsNull = (text == null);

		if (strIsNull != textIsNull) {
			// If one of the two text values is null, then consider them as
			// different.
			return true;
		}
		if (strIsNull) {
			// At this point, if one of the two text values is null, the other
			// one is too, don't bother comparing their content
			return false;
		}
		final int lengthOth = str.length();
		final int lengthTv = text.length();

		if (lengthOth != lengthTv) {
			return true;
		}

		for (int i = 0; i < lengthOth; i++) {
			if (str.charAt(i) != text.charAt(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets text size to textView using the provided size in pixels.
	 *
	 * @param textView
	 *        TextView to which text size has to be set
	 * @param textSizeInPx
	 *        Size of text in pixels
	 */
	public static void setTextSizePx(TextView textView, float textSizeInPx) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx);
	}
}
