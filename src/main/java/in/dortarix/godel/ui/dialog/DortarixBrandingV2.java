/*
 * Branding contract with separate start and end waiting dialogs: each has an int layout method and
 * a callback that DortarixWaitingDialog invokes with the built dialog.
 */
package in.dortarix.godel.ui.dialog;

import android.app.Dialog;

public abstract class DortarixBrandingV2 implements DortarixBranding{
    public abstract int createStartWaitingDialogWithLayout();
    public abstract void onStartWaitingDialogCreated(Dialog waitingDialog);
	public abstract int createEndWaitingDialogWithLayout();
	public abstract void onEndWaitingDialogCreated(Dialog waitingDialog);
}
