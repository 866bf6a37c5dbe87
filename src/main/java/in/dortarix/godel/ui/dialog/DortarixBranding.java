/*
 * Names the kinds of waiting dialog that branding code can select.
 */
package in.dortarix.godel.ui.dialog;

public interface DortarixBranding {
	public enum WaitingDialogType {
		V3_MERCHANT_DIALOG,
		V2_MERCHANT_SPECIFIC_DIALOG_START,
		V2_MERCHANT_SPECIFIC_DIALOG_END,
		V1_CUSTOM_WAITING_DIALOG,
		GENERIC_DORTARIX_DIALOG
	}
}
