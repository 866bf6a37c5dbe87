package unnamed;

/**
 * Contracts of the modular text field widget.
 */
public interface ModularTextFieldActionListener {

    /** Result of the field's action: the entry was accepted or not, or the user confirmed the typed text. */
    interface ResultCallback {

        void onSuccess();

        void onFailure();

        void onError(String editText);
    }
}
