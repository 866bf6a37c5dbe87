package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.payament.v2.models.EmiConfig;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;
import com.lormevan.consumer.payament.v2.view.DropDownSelectionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an installment config's EMI plans as a drop-down dialog; the plan of the given months
 * starts selected, and the picked row's position goes to the caller.
 */
public final class EmiSelector {
    public final EmiConfig emiConfig;
    public final PaymentNavigator navigator;
    public final int emiMonths;

    public EmiSelector(EmiConfig emiConfig, PaymentNavigator navigator, int emiMonths) {
        Intrinsics.checkNotNullParameter(emiConfig, "emiConfig");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.emiConfig = emiConfig;
        this.navigator = navigator;
        this.emiMonths = emiMonths;
    }

    public final void select(DropDownSelectionAdapter.OnItemSelectedListener listener) {
        navigator.showDropDownSelectionDialog(buildEmiDialogData()).setSelectionCallback(listener);
    }

    /**
     * One row per plan, in the config's order, so a row's position is the plan's index.
     */
    public final DropDownSelectionDialog.DropDownSelectionDialogData buildEmiDialogData() {
        ArrayList<DropDownSelectionDialog.DropDownSelectionData> options = new ArrayList<>();
        List<EmiInstallment> installments = emiConfig.getEmiInstallments();
        if (installments != null) {
            for (EmiInstallment installment : installments) {
                Integer months = installment == null ? null : installment.getInstallments();
                String title = installment == null || installment.getTitle() == null ? "" : installment.getTitle();
                options.add(new DropDownSelectionDialog.DropDownSelectionData(null, title,
                        months != null && months == emiMonths, Boolean.TRUE));
            }
        }
        return new DropDownSelectionDialog.DropDownSelectionDialogData(emiConfig.getTitle(), options);
    }
}
