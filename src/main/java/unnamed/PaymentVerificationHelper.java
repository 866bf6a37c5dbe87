/*
 * Manages two payment screens on the activity: an options dialog and a verification fragment.
 * showVerificationSheet adds the dialog and keeps it in bottomSheet; submitNetBankingData forwards
 * to it while it exists, and dismissBottomSheet closes and forgets it. showVerificationFragment
 * adds the fragment and keeps it in verificationFragment. removeVerificationFragment removes it,
 * pops its matching top back-stack entry and clears the field, and getStatusListener exposes the
 * current fragment. Each field is null whenever its screen has not been shown or has been removed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.model.NetBankingData;

/**
 * Shows and dismisses the payment options sheet and the payment verification fragment.
 */
public final class PaymentVerificationHelper extends BaseNavigator  {

    public final BaseActivity baseActivity;

    /**
     * Null until showVerificationSheet runs, and reset by dismissBottomSheet. While it is null,
     * submitNetBankingData does nothing.
     */
    public PaymentOptionsDialog bottomSheet;
    /**
     * Set by showVerificationFragment and cleared by removeVerificationFragment. getStatusListener
     * returns whatever it holds.
     */
    public PaymentVerificationFragment verificationFragment;

    public PaymentVerificationHelper(final BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        this.baseActivity = baseActivity;
    }

    public final void dismissBottomSheet() {
        PaymentOptionsDialog bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            // dismissAllowingStateLoss still works after the activity has saved its state, where
            // dismiss would fail.
            bottomSheet.dismissAllowingStateLoss();
        }
        // Cleared even when nothing was shown, so repeated calls are harmless.
        this.bottomSheet = null;
    }

    public final void showVerificationSheet() {
        // When the activity check fails, nothing is added and bottomSheet keeps its previous
        // value.
        if (isActivityInvalid()) {
            return;
        }
        PaymentOptionsDialog dialog = PaymentOptionsDialog.companion.create();
        // Added with no container id and a null tag, so it shows as a dialog. commit is
        // asynchronous, so the dialog attaches on a later frame.
        getBaseActivity().getSupportFragmentManager().beginTransaction().add(dialog, null).commit();

        bottomSheet = dialog;
    }

    public final void showVerificationFragment(final PriorityProvider vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        PaymentVerificationFragment fragment = PaymentVerificationFragment.Companion.newInstance(vm);
        this.verificationFragment = fragment;
        // The same literal is compared with the top back-stack entry's name in
        // removeVerificationFragment.
        context.addFragmentFromRight(fragment, android.R.id.content, true, true,
                "payment_verification_fragment");
    }

    public final void submitNetBankingData(final NetBankingData netBankingData,
                                           final BankSelectionListener actionListener) {
        Intrinsics.checkNotNullParameter(netBankingData, "netBankingData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        PaymentOptionsDialog bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            // Only forwards when the sheet is currently held; otherwise the data is dropped.
            bottomSheet.showNetBankingFragment(netBankingData, actionListener);
        }
    }

    public final void removeVerificationFragment() {
        // Proceeds only when a fragment is held and it is both added and active. Otherwise nothing
        // is removed and the field is left as it is.
        if (BooleanUtils.isTrue(this.verificationFragment == null ? null : Boolean.valueOf(this.verificationFragment.isAdded()))
                && BooleanUtils.isTrue(this.verificationFragment == null ? null : Boolean.valueOf(this.verificationFragment.isActive()))) {
            FragmentManager supportFragmentManager = context.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            PaymentVerificationFragment fragment = this.verificationFragment;
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commit();
            }
            // Only the topmost entry is inspected. For example, with 3 entries, index 2 is read.
            int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                FragmentManager.BackStackEntry backStackEntry = supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
                Intrinsics.checkNotNullExpressionValue(backStackEntry, "fragmentManager.getBackS\u2026(backStackEntryCount - 1)");
                // Pops only when the top entry carries the verification name and the state is not
                // saved, since popping after state save would throw.
                if (Intrinsics.areEqual("payment_verification_fragment", backStackEntry.getName()) && !supportFragmentManager.isStateSaved()) {
                    supportFragmentManager.popBackStack();
                }
            }
            // Cleared whether or not a pop happened, so a second call does nothing.
            this.verificationFragment = null;
        }
    }

    public final PaymentVerificationStatusListener getStatusListener() {
        // The fragment itself serves as the listener, so callers get null when no verification
        // fragment is held.
        final PaymentVerificationFragment item = verificationFragment;
        return item;
    }

    public final BaseActivity getBaseActivity() {
        return baseActivity;
    }
}
