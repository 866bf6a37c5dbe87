/*
 * Forwards primary and secondary dialog actions to a listener that is held only weakly, so this
 * wrapper does not keep it reachable. Once that listener is collected, both actions do nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakDialogListener extends BaseEventWidget implements DialogListener {

    public final WeakReference<DialogListener> listenerRef;

    public WeakDialogListener(DialogListener listener) {

        this.listenerRef = new WeakReference<>(listener);
    }

    @Override // unnamed.DialogListener
    public void onPrimaryAction() {

        // Reading the reference once into a local means it cannot be cleared between the null
        // check and the call.
        DialogListener listener = listenerRef.get();
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }


    @Override // unnamed.DialogListener
    public void onSecondaryAction() {

        DialogListener listener = listenerRef.get();
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }
}
