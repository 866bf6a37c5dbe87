/*
 * FrameLayout that renders one wizard plan tab. setData applies the tab's properties, adds a
 * SubtitleView for each non-null content item and styles the CTA button, whose clicks go to the
 * ClickListener. The binding is inflated lazily on the first getBinding call, which the
 * constructor makes when it sets the CTA font.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;
import com.lormevan.consumer.widgets.shared.views.SubtitleView;
import com.lormevan.consumer.widgets.wizardPlans.TabData;

import java.util.List;

public final class WizardPlanView extends FrameLayout {
    /**
     * The first getValue inflates WizardPlansDataBinding attached to this view; later calls return
     * the same binding.
     */
    public final Lazy bindingDelegate;
    public Properties properties;
    public ClickListener clickListener;

    public WizardPlanView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        bindingDelegate = LazyKt.lazy(
                () -> WizardPlansDataBinding.inflate(LayoutInflater.from(context), this, true));
        // Default properties, used until a tab supplies its own; subtitles are bound with
        // whichever properties are current.
        properties = new Properties(null, null, null, null, 0, null, null, null, 255, null);
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        // This is the first getBinding call, so the layout is inflated during construction.
        getBinding().wizardPlanCta.setTypeface(FontManager.regularTypeface);
    }

    public final WizardPlansDataBinding getBinding() {
        return (WizardPlansDataBinding) bindingDelegate.getValue();
    }

    public final void setData(TabData tabData) {
        if (tabData != null) {
            WizardPlansDataBinding binding = getBinding();
            Properties tabProperties = tabData.getProperties();
            // Null tab properties keep the previous ones.
            if (tabProperties != null) {
                properties = tabProperties;
            }
            List<SubtitleItem> list = tabData.getContentList();
            if (list != null) {
                // Null entries are skipped, and views are appended to contentLayout without
                // removing existing children.
                for (SubtitleItem it : CollectionsKt.filterNotNull(list)) {
                    Context context = getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    SubtitleView subtitleView = new SubtitleView(context, null, 0, 6, null);
                    subtitleView.bindSubtitle(it, properties);
                    getBinding().contentLayout.addView(subtitleView);
                }
            }
            CTA cta = tabData.getCta();
            if (cta != null) {
                final CTA it = cta;
                OyoTextView wizardPlanCta = binding.wizardPlanCta;
                Intrinsics.checkNotNullExpressionValue(wizardPlanCta, "wizardPlanCta");
                ViewExtensionsKt.setTextOrEmpty(wizardPlanCta, it.getTitle());
                OyoTextView oyoTextView = binding.wizardPlanCta;
                String titleColor = it.getTitleColor();
                // Null colours become empty strings, so parseColorOrNegative always receives a
                // non-null string.
                if (titleColor == null) {
                    titleColor = "";
                }
                oyoTextView.setTextColor(
                        AppUtils2.parseColorOrNegative(titleColor));
                OyoTextView oyoTextView1 = binding.wizardPlanCta;
                String bgColor = it.getBgColor();
                if (bgColor == null) {
                    bgColor = "";
                }
                oyoTextView1.setSheetColor(
                        AppUtils2.parseColorOrNegative(bgColor));
                // The listener captures this CTA; a click before setClickListener has been called
                // is ignored.
                binding.wizardPlanCta.setOnClickListener(v -> notifyCtaClick(this, it, v));
            }
            // The button is hidden only when the tab has no CTA; setData never sets it back to
            // visible.
            if (cta == null) {
                binding.wizardPlanCta.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the CTA click lambda; a null clickListener makes the click do nothing.
     */
    public static final void notifyCtaClick(WizardPlanView this$0, CTA it,
            View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        ClickListener clickListener = this$0.clickListener;
        if (clickListener != null) {
            clickListener.onClick(it);
        }
    }

    public final void setClickListener(ClickListener clickListener) {
        // The listener must be non-null, and it replaces any previous one.
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(CTA cta);
    }
}
