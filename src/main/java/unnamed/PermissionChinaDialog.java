/*
 * Shows a non-cancelable permission description dialog built from PermissionDialogData passed in
 * its arguments. Companion.newInstance stores the data under a fixed key and sets the listener.
 * onViewCreated reads the data back, prepares the subtitle and calls bindData, or dismisses at
 * once if there is no data. bindData fills the title, the subtitle and both buttons; each button
 * calls the matching listener method, if a listener is set, and then dismisses.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.core.api.model.CTA;
import com.lormevan.consumer.core.api.model.PermissionDialogData;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class PermissionChinaDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public PermissionDialogListener listener;
    /**
     * Inflated on first access through getBinding, so onCreateView and bindData share one view
     * tree.
     */
    public final Lazy<PermissionDialogBinding> binding = LazyKt.lazy(new Function0<PermissionDialogBinding>() {
        @Override
        public final PermissionDialogBinding invoke() {
            return PermissionDialogBinding.inflate(PermissionChinaDialog.this.getLayoutInflater());
        }
    });

    public PermissionChinaDialog() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor.
     */
    public PermissionChinaDialog(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Permission Description Dialog";
    }

    public interface PermissionDialogListener {
        void onPositive();

        void onNegative();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blocks dismissal by back press or outside touch, so the user closes the dialog through
        // its buttons.
        setCancelable(false);
        Bundle bundle = this.getArguments();
        // Stays null unless the arguments hold non-null data; null here means nothing was bound,
        // so the dialog is dismissed.
        Unit result = null;
        if (bundle != null) {
            PermissionDialogData data = (PermissionDialogData) bundle.getParcelable("permission_privacy_china");
            if (data != null) {
                MessageHelper.setupTextView(this.getContext(), this.getBinding().subtitleView);
                this.bindData(data);
                result = Unit.INSTANCE;
            }
        }

        if (result == null) {
            // The state-loss variant lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }

    }

    public final PermissionDialogBinding getBinding() {
        return this.binding.getValue();
    }

    public final void bindData(PermissionDialogData data) {
        PermissionDialogBinding binding = this.getBinding();
        OyoTextView positiveBtn = binding.positiveBtn;
        OyoTextView negativeBtn = binding.negativeBtn;
        // Resource labels are set first; bindCta then replaces each one with its CTA's text when
        // that CTA is non-null.
        this.bindCtaLabels(positiveBtn, negativeBtn);
        this.bindCta(binding.positiveBtn, data.getPositiveCta());
        this.bindCta(binding.negativeBtn, data.getNegativeCta());
        binding.titleView.setText(data.getTitle());
        // Bold is applied only for a non-empty style that StringUtils.equals matches to
        // FontStyle.BOLD's style; otherwise the typeface is left as it is.
        if (!StringUtils4.isEmpty(data.getTitleStyle()) && StringUtils.equals(FontStyle.BOLD.getStyle(), data.getTitleStyle(), true)) {
            binding.titleView.setTypeface(FontManager.boldTypeface);
        }

        // When AppFlags.enabled is true, the subtitle keeps whatever text it already had.
        if (!AppFlags.enabled) {
            this.getBinding().subtitleView.setText(data.getSubtitle());
        }

        final PermissionChinaDialog context = this;
        binding.positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // The listener is read at click time, so a listener set after binding is used, and
                // a null listener still lets the dialog dismiss.
                PermissionDialogListener currentListener = context.listener;
                if (currentListener != null) {
                    currentListener.onPositive();
                }

                context.dismissAllowingStateLoss();
            }
        });
        binding.negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                PermissionDialogListener currentListener = context.listener;
                if (currentListener != null) {
                    currentListener.onNegative();
                }

                context.dismissAllowingStateLoss();
            }
        });
    }

    public final void bindCtaLabels(OyoTextView positiveBtn, OyoTextView negativeBtn) {
        positiveBtn.setText(ResourceUtils.getString(positiveBtn.getContext(), com.lormevan.consumer.R.string.permission_china_popup_pos_cta_text));
        negativeBtn.setText(ResourceUtils.getString(negativeBtn.getContext(), com.lormevan.consumer.R.string.permission_china_popup_neg_cta_text));
    }

    /**
     * A null CTA leaves the button unchanged, keeping the label from bindCtaLabels.
     */
    public final void bindCta(OyoTextView view, CTA data) {
        if (data != null) {
            view.setText(data.getCtaText());
            // Text colors that are missing or fail to parse keep the current color; background
            // colors fall back to 0.
            view.setTextColor(AppUtils2.parseColorOrDefault(data.getTextColor(), view.getCurrentTextColor()));
            view.setSheetColor(AppUtils2.parseColorOrDefault(data.getBgColor(), 0));
        }
    }

    public static final class Companion {
        public final PermissionChinaDialog newInstance(PermissionDialogData dialogData, PermissionDialogListener onClickListener) {
            PermissionChinaDialog dialog = new PermissionChinaDialog(null);
            dialog.listener = onClickListener;
            Bundle bundle = new Bundle();
            // This key must match the one onViewCreated reads, or the dialog dismisses itself on
            // creation.
            bundle.putParcelable("permission_privacy_china", dialogData);
            dialog.setArguments(bundle);
            return dialog;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
