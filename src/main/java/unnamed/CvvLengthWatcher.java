/*
 * Enables the stored card's pay button only while the typed CVV has one of the allowed lengths,
 * and checks again after every text change.
 */
package unnamed;

import android.text.Editable;

public final class CvvLengthWatcher extends SimpleTextWatcher {
    public final int[] validCvvLengths;
    public final StoredCardItemBinding binding;


    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as length zero.
        int length = s == null ? 0 : s.length();
        boolean shouldEnable = false;
        // When the helper reports no allowed lengths, the button stays disabled. For example, with
        // lengths {3, 4} and the text "123", the length is 3, which matches, so the button is
        // enabled.
        if (!AppUtils2.isEmptyIntArray(this.validCvvLengths)) {
            int[] lengths = validCvvLengths;
            int count = lengths.length;

            for (int index = 0; index < count; ++index) {
                int it = lengths[index];
                if (length == it) {
                    shouldEnable = true;
                    break;
                }
            }
        }

        binding.payButton.setEnabled(shouldEnable);
    }


    public CvvLengthWatcher(int[] validCvvLengths, StoredCardItemBinding binding) {
        super();
        this.validCvvLengths = validCvvLengths;
        this.binding = binding;
    }

}
