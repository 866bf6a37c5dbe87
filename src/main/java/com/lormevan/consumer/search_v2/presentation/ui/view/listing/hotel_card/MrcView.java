/*
 * Shows an expandable list of room categories under a header and above an optional footer.
 * bindConfig stores the config, rebuilds one MrcItemView per category and starts collapsed.
 * Tapping the header calls toggleExpanded, which flips the container and swaps the header's label
 * and icon using the stored config. Taps on a row or on the footer go to
 * OnCategorySelectedListener: a row sends its category id as an int, and the footer sends -1. The
 * expanded flag has to match the container's state, so bindConfig resets both together.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.search_v2.network.model.MrcCategory;
import com.lormevan.consumer.search_v2.network.model.MrcHeader;
import com.lormevan.consumer.search_v2.network.model.RoomCategoryConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MrcViewListingV2Binding;

public final class MrcView extends OyoLinearLayout {

    /**
     * Holds the last config accepted by bindConfig or setConfig. toggleExpanded reads the header's
     * labels and icons from it on every tap.
     */
    public RoomCategoryConfig config;
    /**
     * True while the categories container is expanded. toggleExpanded branches on it and then
     * flips it.
     */
    public boolean expanded;
    public final MrcViewListingV2Binding binding;
    /**
     * Read when a tap happens, not when rows are built, so a listener set after bindConfig still
     * gets clicks. With no listener, row and footer taps do nothing.
     */
    public OnCategorySelectedListener mListener;

    public interface OnCategorySelectedListener {

        /**
         * Receives a category id, or -1 for the footer or for a category with no id.
         */
        void onCategorySelected(int i);
    }

    /**
     * Mask bit 2 nulls the attribute set and bit 4 zeroes defStyleAttr before delegating.
     */
    public MrcView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MrcView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MrcView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        MrcViewListingV2Binding inflate = MrcViewListingV2Binding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…ontext), this, true\n    )");
        this.binding = inflate;
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        setOrientation(VERTICAL);
    }

    /**
     * Takes the view as an explicit parameter so it can serve as a row's click handler. The id is
     * parsed with Integer.parseInt, so it must be a decimal integer such as "3"; any other text
     * throws NumberFormatException. A null category or null id sends -1, the same value the footer
     * sends.
     */
    public static final void onCategoryClicked(MrcView mrcView, MrcCategory mrcCategory,
            View view) {
        Intrinsics.checkNotNullParameter(mrcView, "this$0");
        OnCategorySelectedListener onCategorySelectedListener = mrcView.mListener;
        if (onCategorySelectedListener != null) {
            int i = -1;
            if (mrcCategory != null) {
                String id = mrcCategory.getId();
                if (id != null) {
                    i = Integer.parseInt(id);
                }
            }
            onCategorySelectedListener.onCategorySelected(i);
        }
    }

    public static final void onFooterClicked(MrcView mrcView, View view) {
        Intrinsics.checkNotNullParameter(mrcView, "this$0");
        OnCategorySelectedListener onCategorySelectedListener = mrcView.mListener;
        if (onCategorySelectedListener != null) {
            onCategorySelectedListener.onCategorySelected(-1);
        }
    }

    public static final void onHeaderClicked(MrcView mrcView, View view) {
        Intrinsics.checkNotNullParameter(mrcView, "this$0");
        mrcView.toggleExpanded();
    }

    public final void toggleExpanded() {
        MrcHeader header;
        Integer collapsedIcon;
        Integer expandedIcon;
        // Branches on the state before the tap. If the list is expanded, the container collapses
        // and the header shows the collapsed label and icon.
        if (this.expanded) {
            MrcViewListingV2Binding mrcViewListingBinding = this.binding;
            mrcViewListingBinding.expandableContainer.collapse();
            // With no config or no header the label is set to null, which clears the text.
            mrcViewListingBinding.headerView.setText(
                    (getConfig() == null || (header = getConfig().getHeader()) == null)
                            ? null : header.getCollapsedLabel());
            IconTextView iconTextView = mrcViewListingBinding.headerView;
            // Fallback icon code when the header has none
            int icon = 1104;
            if (!(getConfig() == null || (header = getConfig().getHeader()) == null
                    || (collapsedIcon = header.getCollapsedIcon()) == null)) {
                icon = collapsedIcon.intValue();
            }
            iconTextView.setIcons(null, null, IconUtils.getIcon(icon), null);
        } else {
            MrcViewListingV2Binding mrcViewListingBinding2 = this.binding;
            mrcViewListingBinding2.expandableContainer.expand();
            mrcViewListingBinding2.headerView.setText(
                    (getConfig() == null || (header = getConfig().getHeader()) == null)
                            ? null : header.getExpandedLabel());
            IconTextView iconTextView2 = mrcViewListingBinding2.headerView;
            // Fallback icon code when the header has none
            int icon = 1103;
            if (!(getConfig() == null || (header = getConfig().getHeader()) == null
                    || (expandedIcon = header.getExpandedIcon()) == null)) {
                icon = expandedIcon.intValue();
            }
            iconTextView2.setIcons(null, null, IconUtils.getIcon(icon), null);
        }
        // The flag is flipped only after either branch has run, so it stays in step with the
        // container.
        this.expanded = !this.expanded;
    }

    public final void bindConfig(RoomCategoryConfig roomCategoryConfig) {
        // Only a non-null config with at least one category is shown. Otherwise the view is
        // hidden, and config and expanded keep their old values.
        if (roomCategoryConfig != null) {
            if (!(roomCategoryConfig.getCategories() == null
                    || roomCategoryConfig.getCategories().isEmpty())) {
                setVisibility(VISIBLE);
                this.config = roomCategoryConfig;
                // A fresh bind always starts collapsed, which matches the collapse call at the end
                // of this branch.
                this.expanded = false;
                MrcViewListingV2Binding mrcViewListingBinding = this.binding;
                // Clears rows from any earlier bind, so binding a recycled view again does not
                // duplicate categories.
                mrcViewListingBinding.categoriesContainer.removeAllViews();
                mrcViewListingBinding.headerView.setText(
                        roomCategoryConfig.getHeader() == null ? null : roomCategoryConfig.getHeader().getCollapsedLabel());
                IconTextView iconTextView = mrcViewListingBinding.headerView;
                iconTextView.setIcons(null, null, IconUtils.getIcon(
                        BooleanUtils.toInt(roomCategoryConfig.getHeader() == null
                                ? null : roomCategoryConfig.getHeader().getCollapsedIcon())), null);
                iconTextView.setOnClickListener(view -> onHeaderClicked(this, view));
                TextView textView = mrcViewListingBinding.footerView;
                textView.setText(roomCategoryConfig.getFooter() == null ? null : roomCategoryConfig.getFooter().getLabel());
                textView.setOnClickListener(view -> onFooterClicked(this, view));
                TextView textView2 = mrcViewListingBinding.footerView;
                // The footer shows only when it exists and its label is non-empty. Its click
                // listener is set either way.
                boolean hideFooter = true;
                if (roomCategoryConfig.getFooter() != null) {
                    CharSequence label = roomCategoryConfig.getFooter().getLabel();
                    if (!(label == null || label.length() == 0)) {
                        hideFooter = false;
                    }
                }
                textView2.setVisibility(hideFooter ? GONE : VISIBLE);
                RoomCategoryConfig roomCategoryConfig2 = this.config;
                if (roomCategoryConfig2 != null && roomCategoryConfig2.getCategories() != null) {
                    for (MrcCategory mrcCategory : roomCategoryConfig2.getCategories()) {
                        Context context = getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        MrcItemView mrcItemView = new MrcItemView(context, null, 0, 6, null);
                        // Each row is added before it is bound. Its listener captures its own
                        // category, so a tap reports that category's id.
                        this.binding.categoriesContainer.addView(mrcItemView);
                        mrcItemView.bindCategory(mrcCategory);
                        mrcItemView.setOnClickListener(view -> onCategoryClicked(this, mrcCategory, view));
                    }
                }
                // Collapses the container so it agrees with expanded=false, even if an earlier
                // bind left it open.
                this.binding.expandableContainer.collapse();
                return;
            }
        }
        setVisibility(GONE);
    }

    public final RoomCategoryConfig getConfig() {
        return this.config;
    }

    public final OnCategorySelectedListener getMListener() {
        return this.mListener;
    }

    public final void setConfig(RoomCategoryConfig roomCategoryConfig) {
        this.config = roomCategoryConfig;
    }

    /**
     * Sets only the flag and leaves the container and header unchanged. The next toggleExpanded
     * acts on the new value.
     */
    public final void setExpanedHeader(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setMListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.mListener = onCategorySelectedListener;
    }
}
