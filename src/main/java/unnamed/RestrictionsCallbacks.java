/*
 * Callbacks a restrictions screen raises for text edits, cancelling, item selection, and opening a
 * share dialog with add-on titles.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public interface RestrictionsCallbacks {

    void onTextChanged(String text);

    void onCancel();

    void onItemSelected(String item);

    void showShareDialog(Context context, ArrayList<String> addOnTitles, boolean isMultiRestrictionSelected);
}
