/*
 * Shows a referral milestone summary row. The constructor makes the view a vertical linear layout
 * and inflates the summary layout into it. bind sets the HTML title, passes the achievement data
 * to the milestone widget, and shows or hides the container according to the divider flag.
 */
package com.lormevan.consumer.rewards.offers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lormevan.consumer.rewards.offers.viewmodel.RewardsRefMilestoneStateVM;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralMilestoneStateConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RewardsReferralMilestoneSummaryBinding;
import androidx.core.text.HtmlCompat;

public final class RewardsRefMilestoneStateView extends OyoLinearLayout {
    public final RewardsReferralMilestoneSummaryBinding binding;

    public /* synthetic */ RewardsRefMilestoneStateView(Context context, AttributeSet attrs, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 replaces attrs with null, and bit 4 replaces i with 0. For example, mask 4
        // keeps attrs and uses a default style of 0.
        this(context, (i2 & 2) != 0 ? null : attrs, (i2 & 4) != 0 ? 0 : i);
    }

    public RewardsRefMilestoneStateView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(1);
        // Passing true attaches the inflated summary layout as this view's children.
        RewardsReferralMilestoneSummaryBinding inflate = RewardsReferralMilestoneSummaryBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, this, true)");
        this.binding = inflate;
    }

    /**
     * Unlike the info row view, bind leaves this view's own visibility as it is and changes only
     * the inner container.
     */
    public final void bind(RewardsRefMilestoneStateVM vm) {
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        ReferralMilestoneStateConfig config = vm.getConfig();
        TextView textView = this.binding.title;
        String label = config.getLabel();
        if (label == null) {
            label = "";
        }
        // A null label shows as empty text; the label is read as HTML (63 = FROM_HTML_MODE_COMPACT).
        textView.setText(HtmlCompat.fromHtml(label, 63));
        // The milestone widget receives the config's achievement data and does its own display.
        this.binding.milestoneState.setMilestoneAchievementData(config.getAchievement());
        // 0 is View.VISIBLE and 8 is View.GONE, so with the flag off the container takes no space.
        this.binding.container.setVisibility(vm.getShouldShowDivider() ? 0 : 8);
    }
}
