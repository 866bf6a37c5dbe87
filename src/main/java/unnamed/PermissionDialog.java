/*
 * A dialog fragment that shows permission description data and reports when the user accepts.
 * Companion.newInstance stores the data in the arguments under "permission_dialog" and keeps the
 * listener in a plain field. onCreateView inflates the binding lazily, and onViewCreated reads the
 * data back and binds it, or dismisses at once if it is missing. bindData fills the texts and
 * image, shows or hides the two CTA buttons and wires their clicks. A positive click calls the
 * listener and then dismisses, while a negative click only dismisses. Because the listener is not
 * kept in the arguments, a recreated instance has none, and its positive click just dismisses.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.CTA;
import com.lormevan.consumer.core.api.model.PermissionDialogData;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class PermissionDialog extends BaseDialogFragment {

    public interface CompleteListener {
        public void onComplete();
    }

    public static final Companion Companion = new Companion();

    /**
     * Set only by newInstance and otherwise null, which is why onPositiveClick checks it before
     * calling.
     */
    public CompleteListener onCompleteListener;

    /**
     * The first getBinding call inflates the layout through the fragment's own inflater, and later
     * calls return that same binding, so onCreateView and bindData share one view tree.
     */
    public final Lazy<PermissionDescBinding> binding;

    @Override
    public String getScreenName() {
        return "Permission Description Dialog";
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    public PermissionDialog() {
        binding = LazyKt.lazy(
                () -> (PermissionDescBinding.inflate(getLayoutInflater())));
    }

    public static final class Companion {

        public Companion() {
        }

        public final PermissionDialog newInstance(
                PermissionDialogData dialogData,
                CompleteListener onCompleteListener) {
            // Both arguments must be non-null, and a null one throws here before any fragment is
            // built.
            Intrinsics.checkNotNullParameter(dialogData, "dialogData");
            Intrinsics.checkNotNullParameter(onCompleteListener, "onCompleteListener");
            PermissionDialog f = new PermissionDialog();
            f.onCompleteListener = onCompleteListener;
            Bundle bundle = new Bundle();
            // This key must match the one onViewCreated reads, or the dialog finds no data and
            // dismisses itself.
            bundle.putParcelable("permission_dialog", dialogData);
            f.setArguments(bundle);
            return f;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PermissionDescBinding binding = this.getBinding();
        return binding.getRoot();
    }

    public final PermissionDescBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stays null unless both the arguments and the parcelable data are present and bound.
        kotlin.Unit it = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            PermissionDialogData dialogData =
                    (PermissionDialogData) arguments.getParcelable("permission_dialog");
            if (dialogData != null) {
                this.bindData(dialogData);
                it = kotlin.Unit.INSTANCE;
            }
        }
        // Dismisses rather than showing an empty dialog when there is nothing to bind.
        if(it == null) {
            this.dismissAllowingStateLoss();
        }
    }

    static final class DialogClickListener
            implements
            android.view.View.OnClickListener {
        final PermissionDialog this$0;

        DialogClickListener(PermissionDialog $receiver) {
            this.this$0 = $receiver;
        }

        @Override
        public void onClick(View it) {
            onPositiveClick(this.this$0, it);
        }
    }

    /**
     * The listener runs before the dismiss, while the dialog is still attached.
     */
    public static final void onPositiveClick(PermissionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CompleteListener onCompleteListener = this$0.onCompleteListener;
        if(onCompleteListener != null) {
            onCompleteListener.onComplete();
        }

        this$0.dismissAllowingStateLoss();
    }


    static final class DialogClickListenerNegative
            implements
            android.view.View.OnClickListener {
        final PermissionDialog this$0;

        DialogClickListenerNegative(PermissionDialog $receiver) {
            this.this$0 = $receiver;
        }

        @Override
        public void onClick(View it) {
            onNegativeClick(this.this$0, it);
        }
    }

    /**
     * Dismisses without notifying the listener, so declining leaves the caller unaware.
     */
    public static final void onNegativeClick(PermissionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    public final void bindData(PermissionDialogData dialogData) {
        PermissionDescBinding it = this.getBinding();

        this.bindImage(it, dialogData.getImageUrl());

        // The view names differ from the data getters: the title goes to footerText and the
        // subtitle to secondaryButtonText.
        it.titleText.setText(dialogData.getHeading());
        it.footerText.setText(dialogData.getTitle());
        it.secondaryButtonText.setText(dialogData.getSubtitle());

        // The positive CTA is drawn in primaryButtonText and the negative one in subtitleText. The
        // click listeners below are attached even when bindCta hides a view.
        OyoTextView positiveBtn = it.primaryButtonText;
        Intrinsics.checkNotNullExpressionValue(positiveBtn, "positiveBtn");
        this.bindCta(positiveBtn, dialogData.getPositiveCta());

        OyoTextView negativeBtn = it.subtitleText;
        Intrinsics.checkNotNullExpressionValue(negativeBtn, "negativeBtn");
        this.bindCta(negativeBtn, dialogData.getNegativeCta());

        it.primaryButtonText.setOnClickListener(new DialogClickListener(this));
        it.subtitleText.setOnClickListener(new DialogClickListenerNegative(this));
    }

    public final void bindImage(PermissionDescBinding binding, String imageUrl) {
        // The image view is shown and loaded only when emptyToNull returns a non-null URL, and it
        // is hidden otherwise.
        String image = BooleanUtils.emptyToNull(imageUrl);
        kotlin.Unit it = null;
        if (image != null) {
            ViewExtensionsKt.setVisible(binding.imageView, true);
            ImageRequestBuilder.with(this.getContext()).skipCache(true).url(image).imageView(binding.imageView).into();
            it = kotlin.Unit.INSTANCE;
        }
        if (it == null) {
            ViewExtensionsKt.setVisible(binding.imageView, false);
        }
    }


    public final void bindCta(OyoTextView view, CTA cta) {
        boolean blank;
        // A null CTA, null text or blank text such as "  " hides the button, so a missing negative
        // CTA leaves only the positive one.
        String ctaText = cta != null ? cta.getCtaText() : null;
        if (ctaText == null || StringUtils.isBlank(ctaText)) {
            blank = true;
        } else {
            blank = false;
        }

        if (blank) {
            ViewExtensionsKt.setVisible(view, false);
        } else {
            ViewExtensionsKt.setVisible(view, true);
            CTA it = cta;
            view.setText(it.getCtaText());
            // Colors come from the CTA, with the button_red background and white text resources
            // used when parseColorOrDefault cannot use the given value.
            view.setSheetColor(AppUtils2.parseColorOrDefault(it.getBgColor(), ResourceUtils.getColor(this.getContext(), R.color.button_red)));
            view.setTextColor(AppUtils2.parseColorOrDefault(it.getTextColor(), ResourceUtils.getColor(this.getContext(), R.color.white)));
        }
    }
}
