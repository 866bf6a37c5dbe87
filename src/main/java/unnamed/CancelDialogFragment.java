/*
 * Shows a two-button confirmation dialog whose texts come from an optional model, with a string
 * resource used for any blank field. onCreateView inflates the binding, onViewCreated fills the
 * texts and wires the buttons through bindTexts, and the two static click handlers report to a
 * lazily created view model before either notifying the listener or dismissing. setModel has to be
 * called before the view is created, since bindTexts reads the model once per view creation. The
 * binding field stays null until onCreateView runs, and each access throws an
 * uninitialized-property exception if it is still null.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;

/**
 * Generic Confirmation dialog used to confirm the intent to cancel.
 **/
public final class CancelDialogFragment extends BaseDialogFragment {

    /**
     * Optional; when it is null, a confirm click only shows the progress state and notifies no
     * one.
     */
    public CancelDialogListener dialogListener;
    public CancelDialogModel model;
    /**
     * The factory's invoke runs on the first getViewModel call, and the same view model is
     * returned after that.
     */
    public final Lazy<CancelDialogViewModel> viewModel = LazyKt.lazy(
            CancelDialogViewModelFactory.INSTANCE
    );
    public CancelDialogBinding binding;

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public int getTheme() {
        return R.style.Oyo_Dialog_Theme;
    }

    public final CancelDialogViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final void setModel(CancelDialogModel model) {
        this.model = model;
    }

    public final void setDialogListener(CancelDialogListener dialogListener) {
        // Throws on null; a listener that was never set stays null and is skipped on confirm.
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");

        this.dialogListener = dialogListener;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        CancelDialogBinding inflate = CancelDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View rootView = inflate.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");

        bindTexts();
        // Tracks the screen view after the texts are bound, once per view creation.
        getViewModel().trackView(getScreenName());
    }

    /**
     * Each of the four texts comes from the model when non-empty and from a resource otherwise:
     * title to footerView, subtitle to subtitleView, positive text to titleView, negative text to
     * actionView. For example, a model with title "Leave?" and an empty subtitle shows "Leave?"
     * along with the default removal message.
     */
    public final void bindTexts() {
        boolean blankDesc;
        CancelDialogBinding binding = this.binding;
        CancelDialogBinding cancelDialogBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        CancelDialogModel cancelDialogModel = model;
        CharSequence title = cancelDialogModel != null ? cancelDialogModel.getTitle() : null;
        // A null model, a null title and an empty title all count as blank.
        boolean blankTitle = title == null || title.length() == 0;
        if (blankTitle) {
            binding.footerView.setText(ResourceUtils.getString(R.string.are_you_sure));
        } else {
            TextView textView = binding.footerView;
            CancelDialogModel cancelDialogModel2 = model;
            textView.setText(cancelDialogModel2 != null ? cancelDialogModel2.getTitle() : null);
        }
        CancelDialogModel cancelDialogModel3 = model;
        CharSequence desc = cancelDialogModel3 != null ? cancelDialogModel3.getSubTitle() : null;

        blankDesc = desc == null || desc.length() == 0;
        if (blankDesc) {
            binding.subtitleView.setText(ResourceUtils.getString(R.string.once_cancelled_this_booking_will_be_removed));
        } else {
            TextView textView2 = binding.subtitleView;
            CancelDialogModel cancelDialogModel4 = model;
            textView2.setText(cancelDialogModel4 != null ? cancelDialogModel4.getSubTitle() : null);
        }
        CancelDialogModel cancelDialogModel5 = model;
        CharSequence yesText = cancelDialogModel5 != null ? cancelDialogModel5.getPositiveText() : null;
        // The blankDesc variable is reused here for the positive text.
        blankDesc = yesText == null || yesText.length() == 0;
        if (blankDesc) {
            binding.titleView.setText(ResourceUtils.getString(R.string.Yes_cancel));
        } else {
            TextView textView3 = binding.titleView;
            CancelDialogModel cancelDialogModel6 = model;
            textView3.setText(cancelDialogModel6 != null ? cancelDialogModel6.getPositiveText() : null);
        }
        CancelDialogModel cancelDialogModel7 = model;
        CharSequence noText = cancelDialogModel7 != null ? cancelDialogModel7.getNegativeText() : null;
        boolean blankNoText = (noText == null) || noText.length() == 0;
        if (blankNoText) {
            binding.actionView.setText(ResourceUtils.getString(R.string.do_not_cancel));
        } else {
            TextView textView4 = binding.actionView;
            CancelDialogModel cancelDialogModel8 = model;
            textView4.setText(cancelDialogModel8 != null ? cancelDialogModel8.getNegativeText() : null);
        }
        CancelDialogBinding cancelDialogBinding3 = this.binding;
        if (cancelDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cancelDialogBinding3 = null;
        }
        // titleView serves as the confirm button and actionView as the cancel button.
        cancelDialogBinding3.titleView.setOnClickListener(it -> onConfirmClick(this, it));
        CancelDialogBinding cancelDialogBinding2 = this.binding;
        if (cancelDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cancelDialogBinding = cancelDialogBinding2;
        }
        cancelDialogBinding.actionView.setOnClickListener(it -> onCancelClick(this, it));
    }

    @Override
    public String getScreenName() {
        return "Cancel Dialog";
    }

    /**
     * Hides the confirm button with INVISIBLE (4), which keeps its layout space, and shows the
     * progress bar with VISIBLE (0) before tracking and calling onConfirm. This handler does not
     * dismiss the dialog.
     */
    public static final void onConfirmClick(CancelDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CancelDialogBinding cancelDialogBinding = this$0.binding;
        CancelDialogBinding cancelDialogBinding2 = null;
        if (cancelDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cancelDialogBinding = null;
        }
        cancelDialogBinding.titleView.setVisibility(4);
        CancelDialogBinding cancelDialogBinding3 = this$0.binding;
        if (cancelDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cancelDialogBinding2 = cancelDialogBinding3;
        }
        cancelDialogBinding2.progressBar.setVisibility(0);
        this$0.getViewModel().trackConfirm(this$0.getScreenName());
        CancelDialogListener cancelDialogListener = this$0.dialogListener;
        if (cancelDialogListener != null) {
            cancelDialogListener.onConfirm();
        }
    }

    /**
     * Tracks the cancel and dismisses the dialog if one exists; no listener callback is made.
     */
    public static final void onCancelClick(CancelDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.getViewModel().trackCancel(this$0.getScreenName());
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
