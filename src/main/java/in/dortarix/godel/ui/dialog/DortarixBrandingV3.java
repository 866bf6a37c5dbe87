/*
 * Branding contract with one waiting dialog: an int layout method and a callback receiving the
 * built dialog.
 */
package in.dortarix.godel.ui.dialog;

import android.app.Dialog;

public abstract class DortarixBrandingV3 implements DortarixBranding{
    public abstract int createWaitingDialogWithLayout();
    public abstract void onWaitingDialogCreated(Dialog waitingDialog);
}
