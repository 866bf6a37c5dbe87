/*
 * Shows a prepaid warning, a description and a restrictions link, all filled from booking payment
 * data. bind sets or hides each optional section, decides whether the separator shows, and wires
 * the action and dismiss buttons. The click handlers read the HotelDetailListener when the click
 * happens and do nothing while it is null, so setListener may come before or after bind. The
 * binding is lazy but is first read in the constructor, so inflation happens during construction.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.booking.model.PrepaidWarning;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;

public final class PrepaidWarningView extends FrameLayout {
    public HotelDetailListener listener;
    /**
     * Holds the ViewCancelDataBinding2 made on the first getBinding call. All reads go through
     * getBinding, which casts the lazy value.
     */
    public final Lazy binding;

    public PrepaidWarningView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Lazily inflates the binding with this view's layout inflater
        final class BindingInitializer extends Lambda<ViewCancelDataBinding2> implements Function0<ViewCancelDataBinding2> {
            @Override
            public final ViewCancelDataBinding2 invoke() {
                // Inflates without a parent view; the constructor then adds the root as a child of
                // this layout.
                return ViewCancelDataBinding2.inflate(PrepaidWarningView.getInflater(PrepaidWarningView.this));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
        addView(getBinding().getRoot());
    }

    /**
     * Static bridge that lets the inner initializer reach the private getLayoutInflater.
     */
    public static final LayoutInflater getInflater(PrepaidWarningView owner) {
        return owner.getLayoutInflater();
    }

    /**
     * Handler for the restrictions link. It calls onExpand only when a listener is set.
     */
    public static final void onHelpClick(PrepaidWarningView warningView, View view) {
        Intrinsics.checkNotNullParameter(warningView, "this$0");
        HotelDetailListener listener = warningView.listener;
        if(listener != null) {
             listener.onExpand();
        };
    }

    /**
     * Handler for the action button. It passes the hero images and position from the viewData of
     * the bind call that installed it.
     */
    public static final void onActionClick(PrepaidWarningView warningView, BookingPaymentInfo viewData, View view) {
        Intrinsics.checkNotNullParameter(warningView, "this$0");
        Intrinsics.checkNotNullParameter(viewData, "$viewData");
        HotelDetailListener listener = warningView.listener;
        if(listener != null) {
             listener.showHeroImages(viewData.heroImages, viewData.heroImagePosition);
        };
    }

    private final ViewCancelDataBinding2 getBinding() {
        return (ViewCancelDataBinding2)binding.getValue();
    }

    private final LayoutInflater getLayoutInflater() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        return layoutInflater;
    }

    /**
     * Handler for the dismiss button. It does nothing while no listener is set.
     */
    public static final void onDismissClick(PrepaidWarningView warningView, View view) {
        Intrinsics.checkNotNullParameter(warningView, "this$0");
        HotelDetailListener listener = warningView.listener;
        if(listener != null) {
             listener.onDismiss();
        };
    }

    public final void bind(BookingPaymentInfo viewData) {
        // Each marker is set to Unit when its section is filled. A marker that stays null means
        // that section is hidden below.
        Object restrictionsShown = null;
        Object warningShown = null;
        Intrinsics.checkNotNullParameter(viewData, "viewData");
       ViewCancelDataBinding2 viewCancelDataBinding2 = getBinding();
        PrepaidWarning prepaidWarning = viewData.prepaidWarning;
        if(prepaidWarning != null) {
            viewCancelDataBinding2.titleText.setText(prepaidWarning.getTitle());
            viewCancelDataBinding2.titleText.setTextColor(AppUtils2.parseColorOrNegative(prepaidWarning.getTitleColor()));
            viewCancelDataBinding2.subtitleText.setText(prepaidWarning.getSubtitle());
            viewCancelDataBinding2.subtitleText.setTextColor(AppUtils2.parseColorOrNegative(prepaidWarning.getSubtitleColor()));
            // 0 is View.VISIBLE. The 8 below is View.GONE, so a bind without a warning also hides
            // a block that an earlier bind showed.
            viewCancelDataBinding2.warningLayout.setVisibility(0);
            warningShown = Unit.INSTANCE;
        }
        if(warningShown == null) {
            viewCancelDataBinding2.warningLayout.setVisibility(8);
        }
        viewCancelDataBinding2.descriptionText.setText(viewData.description);
        TextView textView = viewCancelDataBinding2.restrictionsText;
        HotelRestrictionsConfig restrictionsConfig = viewData.restrictionsConfig;
        // The restrictions text is shown and made clickable only when a restrictions config
        // exists. Its content is not read here.
        if(restrictionsConfig != null) {
            ViewExtensionsKt.setVisible(textView, true);
            textView.setOnClickListener(v -> PrepaidWarningView.onHelpClick(this, v));
            restrictionsShown = Unit.INSTANCE;
        }
        if(restrictionsShown == null) {
            ViewExtensionsKt.setVisible(textView, false);
        }
        // The separator is shown only when both neighbouring views are visible
        boolean visibility = true;
        // bind never changes infoText, so the separator follows the visibility infoText already
        // has. For example, with restrictions shown but infoText gone, the separator is hidden.
        if(viewCancelDataBinding2.infoText.getVisibility() != 0 || viewCancelDataBinding2.restrictionsText.getVisibility() != 0) {
            visibility = false;
        }
        ViewExtensionsKt.setVisible(viewCancelDataBinding2.separatorView, visibility);
        // Each bind replaces these listeners, so the action button reports the latest viewData.
        viewCancelDataBinding2.actionButton.setOnClickListener(v -> PrepaidWarningView.onActionClick(this, viewData, v));
        viewCancelDataBinding2.dismissButton.setOnClickListener(v -> PrepaidWarningView.onDismissClick(this, v));
    }

    public final void setListener(HotelDetailListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
