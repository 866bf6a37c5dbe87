/*
 * Dialog with three restriction checkboxes (couple, local ID and foreigner) and a search control
 * that is enabled only while a visible box is checked. updateRestrictions makes each box checked
 * and visible, or unchecked and gone, based on its flag. Each box click refreshes the search
 * control and sends the box's new state to the RestrictionsListener. A search click notifies the
 * listener and dismisses the dialog; any other id goes to CancellableDialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoCheckBox;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RestrictionsChecklistDialog extends CancellableDialog {

    public interface RestrictionsListener {
        void onCoupleChanged(boolean flag);

        void onLocalIdChanged(boolean flag);

        void onForeignerChanged(boolean flag);

        void onSearchClicked();
    }

    public RestrictionsListener listener;
    public OyoTextView searchView;
    public OyoCheckBox coupleCheckBox;
    public OyoCheckBox localIdCheckBox;
    public OyoCheckBox foreignerCheckBox;

    public RestrictionsChecklistDialog(Context context) {
        // The views are built right after the super call, so they exist before any setter can run.
        super(context, 0);
        initChecklistViews();
    }

    public final void initChecklistViews() {
        View dialogLayout = LayoutInflater.from(getContext())
                .inflate(R.layout.restrictions_checklist_dialog, null);
        searchView = dialogLayout.findViewById(R.id.search_view);
        localIdCheckBox = dialogLayout.findViewById(R.id.local_id_restriction);
        coupleCheckBox = dialogLayout.findViewById(R.id.couple_restriction);
        foreignerCheckBox = dialogLayout.findViewById(R.id.foreigner_restriction);
        // The dialog is the click listener for all four views, and onClick tells them apart by id.
        searchView.setOnClickListener(this);
        localIdCheckBox.setOnClickListener(this);
        coupleCheckBox.setOnClickListener(this);
        foreignerCheckBox.setOnClickListener(this);
        setContent(dialogLayout);
    }

    public final boolean hasAnyRestrictionChecked() {
        // A hidden box counts as unchecked, even if its checked state is true.
        return (localIdCheckBox.getVisibility() == View.VISIBLE &&
                localIdCheckBox.isChecked()) ||
                (coupleCheckBox.getVisibility() == View.VISIBLE &&
                        coupleCheckBox.isChecked()) ||
                (foreignerCheckBox.getVisibility() == View.VISIBLE &&
                        foreignerCheckBox.isChecked());
    }

    public void setSearchText(String text) {
        searchView.setText(text);
    }

    public void setListener(RestrictionsListener listener) {
        this.listener = listener;
    }

    public void updateRestrictions(boolean shouldDisplayCoupleRestriction
            , boolean shouldDisplayLocalIdRestriction
            , boolean shouldDisplayForeignerRestriction) {
        // Example: flags true, false, false show only the couple box, checked, and enable search.
        coupleCheckBox.setChecked(shouldDisplayCoupleRestriction);
        coupleCheckBox.setVisibility(
                shouldDisplayCoupleRestriction ? View.VISIBLE : View.GONE);
        localIdCheckBox.setChecked(shouldDisplayLocalIdRestriction);
        localIdCheckBox.setVisibility(
                shouldDisplayLocalIdRestriction ? View.VISIBLE : View.GONE);
        foreignerCheckBox.setChecked(shouldDisplayForeignerRestriction);
        foreignerCheckBox.setVisibility(
                shouldDisplayForeignerRestriction ? View.VISIBLE : View.GONE);
        searchView.setEnabled(hasAnyRestrictionChecked());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                // With no listener, a search click does nothing and does not dismiss the dialog.
                if (listener == null) {
                    break;
                }
                listener.onSearchClicked();
                dismiss();
                break;
            case R.id.local_id_restriction:
                // The search state is refreshed before the listener check, so it follows the boxes
                // even when no listener is set.
                searchView.setEnabled(hasAnyRestrictionChecked());
                if (listener == null) {
                    break;
                }
                listener.onLocalIdChanged(localIdCheckBox.isChecked());
                break;
            case R.id.couple_restriction:
                searchView.setEnabled(hasAnyRestrictionChecked());
                if (listener == null) {
                    break;
                }
                listener.onCoupleChanged(coupleCheckBox.isChecked());
                break;
            case R.id.foreigner_restriction:
                searchView.setEnabled(hasAnyRestrictionChecked());
                if (listener == null) {
                    break;
                }
                listener.onForeignerChanged(foreignerCheckBox.isChecked());
                break;
            default:
                super.onClick(v);
        }
    }
}
