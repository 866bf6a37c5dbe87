/*
 * A FrameLayout that renders a MemberDetailWidgetConfig. bind stores the config, pushes its data
 * into a lazily inflated data binding and shows the first tag. It then attaches a matching widget
 * plugin, sets the icon and its color, and rebuilds one inflated row per bottom detail item. The
 * layout is inflated on the first getBinding call, which only bind makes, and only when its config
 * is non-null. Each bind removes and re-adds all detail rows, so the same view can be bound again
 * with new data.
 */
package com.lormevan.consumer.widgets.memberdetails;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.widgets.shared.configs.Tag;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BaseWizardMemberDetailBinding;
import unnamed.BindableView;
import unnamed.BaseEventWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.MemberWidgetViewBinding;
import unnamed.MemberDetailWidgetPlugin;

public final class MemberDetailWidgetView extends FrameLayout implements BindableView<MemberDetailWidgetConfig> {
    public MemberDetailWidgetConfig config;
    public MemberDetailWidgetPlugin plugin;
    /**
     * Kotlin lazy holder built from BindingInitializer. Read it only through getBinding so the
     * layout is inflated once.
     */
    public final Lazy binding$delegate;

    private final MemberWidgetViewBinding getBinding() {
        return (MemberWidgetViewBinding) this.binding$delegate.getValue();
    }

    @Override
    public void bind(MemberDetailWidgetConfig config) {
        MemberDetailWidgetPlugin memberDetailWidgetPlugin;
        Integer iconCode;
        // A null config leaves the view, the stored config and the plugin as they were.
        if (config != null) {
            this.config = config;
            getBinding().setMemberDetailData(config.getData());
            MemberDetailWidgetData data = config.getData();
            List<Tag> tags = data == null ? null : data.getTags();
            // Only the first tag is shown; when the list is null or empty the previously bound tag
            // is cleared.
            if (tags != null && !tags.isEmpty()) {
                MemberWidgetViewBinding binding = getBinding();
                MemberDetailWidgetData data2 = config.getData();
                List<Tag> tags2;
                Tag tag = null;
                if (data2 != null && (tags2 = data2.getTags()) != null) {
                    tag = tags2.get(0);
                }
                binding.setTag(tag);
            } else {
                getBinding().setTag(null);
            }
            BaseEventWidget widgetPlugin = config.getWidgetPlugin();
            // Any plugin that is not a MemberDetailWidgetPlugin sets the field to null, so a
            // plugin from an earlier bind is not kept.
            if (widgetPlugin instanceof MemberDetailWidgetPlugin) {
                memberDetailWidgetPlugin = (MemberDetailWidgetPlugin) widgetPlugin;
            } else {
                memberDetailWidgetPlugin = null;
            }
            this.plugin = memberDetailWidgetPlugin;
            if (memberDetailWidgetPlugin != null) {
                memberDetailWidgetPlugin.setConfig(config);
            }
            MemberDetailWidgetData data4 = config.getData();
            OyoIcon oyoIcon = null;
            if (data4 != null && (iconCode = data4.getIconCode()) != null) {
                oyoIcon = IconUtils.getIcon(iconCode.intValue());
            }
            // When there is no icon code, or IconUtils returns null, the icon from an earlier bind
            // stays on iconView.
            if (oyoIcon != null) {
                getBinding().iconView.setIcon(oyoIcon);
            }
            MemberDetailWidgetData data5 = config.getData();
            int iconColor = AppUtils2.parseColorOrNegative(data5 == null ? null : data5.getIconColor());
            // A parsed result of -1 is skipped, and the previous icon color is kept.
            if (iconColor != -1) {
                getBinding().iconView.setIconColor(iconColor);
            }
            MemberDetailWidgetData data6 = config.getData();
            List<WizardMemberDetail> bottomInfoList = data6 == null ? null : data6.getBottomInfoList();
            // With no bottom items the divider is hidden and old item views are removed.
            if (bottomInfoList == null || bottomInfoList.isEmpty()) {
                getBinding().dottedLine.setVisibility(View.GONE);
                getBinding().detailsLayout.removeAllViews();
                return;
            }
            getBinding().dottedLine.setVisibility(View.VISIBLE);
            // Starts from the screen width minus 32 dp converted to pixels.
            int screenWidth = AppUtils2.getScreenWidth(getContext()) - AppUtils2.dpToPx(32.0f);
            MemberDetailWidgetData data7 = config.getData();
            List<WizardMemberDetail> bottomInfoList2 = data7 == null ? null : data7.getBottomInfoList();
            Integer itemCount = bottomInfoList2 == null ? null : Integer.valueOf(bottomInfoList2.size());
            // One item takes the full width, two split it, more get slightly under half each.
            if (itemCount == null || itemCount.intValue() != 1) {
                if (itemCount == null || itemCount.intValue() != 2) {
                    // Example with 1000 px available: one item keeps 1000, two get 1000 / 2 = 500
                    // each, and three or more get (1000 / 2) * 0.95 = 475 each, truncated to int.
                    screenWidth = (int) ((float) screenWidth / 2 * 0.95);
                } else {
                    screenWidth /= 2;
                }
            }
            // Old rows are cleared before new ones are added, so a rebind does not stack rows from
            // earlier data.
            getBinding().detailsLayout.removeAllViews();
            MemberDetailWidgetData data8 = config.getData();
            // These checks cannot fail here, because the empty check above already returned when
            // data or its bottom list was null.
            Intrinsics.checkNotNull(data8);
            List<WizardMemberDetail> bottomInfoList3 = data8.getBottomInfoList();
            Intrinsics.checkNotNull(bottomInfoList3);
            for (WizardMemberDetail wizardMemberDetail : bottomInfoList3) {
                BaseWizardMemberDetailBinding itemBinding = BaseWizardMemberDetailBinding.inflate(LayoutInflater.from(getContext()));
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.from(context))");
                // Each row gets the computed pixel width and a wrap-content height (-2).
                itemBinding.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, -2));
                itemBinding.setDetail(wizardMemberDetail);
                getBinding().detailsLayout.addView(itemBinding.getRoot());
            }
        }
    }

    @Override
    public void bind(MemberDetailWidgetConfig memberDetailWidgetConfig, Object obj) {
    }

    /**
     * The view sets its own layout params to match parent width (-1) and wrap content height (-2).
     * The binding is only registered as a lazy here, not inflated.
     */
    public MemberDetailWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new BindingInitializer(context, this));
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MemberDetailWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults attributeSet to null and bit 4 defaults defStyleAttr to 0; context has no
        // default.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
