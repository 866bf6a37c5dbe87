/*
 * Shows one rewards info row. The constructor makes the view a vertical linear layout and inflates
 * its layout into it. bind then fills the label as HTML, loads the icon from the config's link,
 * and shows or hides the root container according to the view model's divider flag.
 */
package com.lormevan.consumer.rewards.offers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.rewards.offers.viewmodel.RewardsInfoStateVM;
import com.lormevan.consumer.rewards.offers.widget.model.RewardInfoConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RewardInfoStateViewBinding;
import androidx.core.text.HtmlCompat;

public final class RewardsInfoStateView extends OyoLinearLayout {
    public final RewardInfoStateViewBinding binding;

    public /* synthetic */ RewardsInfoStateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
        // example, mask 6 gives (context, null, 0), and mask 0 keeps both arguments as passed.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RewardsInfoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(1);
        // Passing true attaches the inflated layout to this view, so its children become this
        // layout's children.
        RewardInfoStateViewBinding inflate = RewardInfoStateViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, this, true)");
        this.binding = inflate;
    }

    public final void bind(RewardsInfoStateVM vm) {
        Intrinsics.checkNotNullParameter(vm, "viewModel");
        RewardInfoConfig config = vm.getConfig();
        // bind always makes the view visible, so a view hidden earlier reappears when it is bound
        // again.
        setVisibility(View.VISIBLE);
        TextView textView = this.binding.infoText;
        String label = config.getLabel();
        if (label == null) {
            label = "";
        }
        // A null label shows as empty text; the label is read as HTML (63 =
        // HtmlCompat.FROM_HTML_MODE_COMPACT).
        textView.setText(HtmlCompat.fromHtml(label, 63));
        ImageRequestBuilder.with(getContext()).url(config.getIconLink()).imageView(this.binding.iconImage).into();
        // 0 is View.VISIBLE and 8 is View.GONE, so with the flag off the container takes no space.
        this.binding.rootContainer.setVisibility(vm.getShouldShowDivider() ? 0 : 8);
    }
}
