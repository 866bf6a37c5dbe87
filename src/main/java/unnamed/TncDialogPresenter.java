/*
 * Turns the terms list of an EmiConfig into drop-down dialog data and asks the navigator to show
 * it. Each term becomes one row marked with a dot icon, with both flags false, under a title read
 * from the navigator's activity resources.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.EmiConfig;
import com.lormevan.consumer.payament.v2.view.DropDownSelectionDialog;

import java.util.ArrayList;

public final class TncDialogPresenter {
    public final EmiConfig emiConfig;
    public final PaymentNavigator navigator;

    public TncDialogPresenter(EmiConfig emiConfig, PaymentNavigator navigator){
        Intrinsics.checkNotNullParameter(emiConfig, "emiConfig");
        Intrinsics.checkNotNullParameter(navigator, "navigator");

        this.emiConfig = emiConfig;
        this.navigator = navigator;
    }

    public final void showTncDialog(){
        // The data is rebuilt on each call, so changes to the config's list appear the next time.
        navigator.showDropDownSelectionDialog(buildTncDialogData());
    }

    public final DropDownSelectionDialog.DropDownSelectionDialogData buildTncDialogData() {
        String title = ResourceUtils.getString(navigator.getActivity(), R.string.installments_rules);
        Intrinsics.checkNotNullExpressionValue(title, "getString(navigator.curr\u2026tring.installments_rules)");
        ArrayList dropDownOptions = new ArrayList();
        Iterable tncList = emiConfig.getTncList();
        // A null terms list gives a dialog with the title and no rows, and a null term becomes a
        // row with empty text.
        if (tncList != null) {
            for (String tnc : (Iterable<String>) tncList) {

                dropDownOptions.add(new DropDownSelectionDialog.DropDownSelectionData(ResourceUtils.getString(R.string.icon_dot), tnc == null ? "" : tnc, Boolean.FALSE, Boolean.FALSE));
            }
        }
        return new DropDownSelectionDialog.DropDownSelectionDialogData(title, dropDownOptions);
    }
}
