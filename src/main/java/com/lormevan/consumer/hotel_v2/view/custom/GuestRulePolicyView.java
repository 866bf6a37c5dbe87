/*
 * Shows guest rules as an optional title over a RecyclerView fed by a GuestPolicyAdapter. setData
 * shows or hides the title and passes the policies to setPolicies. setPolicies keeps only the
 * non-null policies for which AppUtils2 returns a non-zero icon, stores that icon on each kept
 * policy and hands the filtered list to the adapter. The binding comes lazily from
 * GuestRuleBindingInitializer; the constructor inflates it, attaches the adapter and adds a
 * divider decoration.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.model.GuestPolicy;
import com.lormevan.consumer.hotel_v2.model.GuestRules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.EmptyLists;
import unnamed.GuestPolicyAdapter;
import unnamed.GuestRulePolicyBinding;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

public final class GuestRulePolicyView extends LinearLayout {
    /**
     * Created in the constructor and reused by every setPolicies call.
     */
    public GuestPolicyAdapter adapter;

    public final Lazy binding$delegate;

    public GuestRulePolicyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GuestRulePolicyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new GuestRuleBindingInitializer(context));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(getGuestRulePolicyViewBinding().getRoot());
        this.adapter = new GuestPolicyAdapter();
        getGuestRulePolicyViewBinding().recyclerView.setAdapter(this.adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 0);
        // The divider uses a transparent color, so items are separated without a visible line.
        GradientDrawable horizontalDividerDrawable = DrawableUtils.createDividerDrawable(context, 12, R.color.transparent);
        Intrinsics.checkNotNullExpressionValue(horizontalDividerDrawable, "getHorizontalDividerDraw\u2026 12, R.color.transparent)");
        dividerItemDecoration.setDivider(horizontalDividerDrawable);
        getGuestRulePolicyViewBinding().recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public /* synthetic */ GuestRulePolicyView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final GuestRulePolicyBinding getGuestRulePolicyViewBinding() {
        return (GuestRulePolicyBinding) this.binding$delegate.getValue();
    }

    public final void setPolicies(List<? extends GuestPolicy> policies) {
        ArrayList<GuestPolicy> visiblePolicies = new ArrayList<>();
        // A null list returns before the adapter is touched, so the policies shown before stay; an
        // empty list instead clears the adapter.
        if (policies == null) {
            return;
        }
        // Walks the indices of policies and reads each element by index.
        Iterator iterator = EmptyLists.withIndices(policies).iterator();
        while (iterator.hasNext()) {
            GuestPolicy guestPolicy = policies.get(((IntIterator) iterator).nextInt());
            if (guestPolicy != null) {
                // An icon result of 0 drops the policy from the shown list.
                int guestTypeIcon = AppUtils2.getGuestTypeIcon(guestPolicy.iconCode, guestPolicy.isActive());
                if (guestTypeIcon != 0) {
                    // The icon id is written into the caller's GuestPolicy object itself, so the
                    // items of the input list are changed.
                    guestPolicy.drawableId = guestTypeIcon;
                    visiblePolicies.add(guestPolicy);
                }
            }
        }
        this.adapter.setPolicies(visiblePolicies);
    }

    public final void setData(GuestRules guestRules) {
        if (guestRules != null) {
            // A null title hides the title view with GONE, so it takes no space; any non-null
            // title shows it.
            if (guestRules.getTitle() == null) {
                getGuestRulePolicyViewBinding().title.setVisibility(View.GONE);
            } else {
                getGuestRulePolicyViewBinding().title.setVisibility(View.VISIBLE);
                getGuestRulePolicyViewBinding().title.setText(guestRules.getTitle());
            }
            // Policies are set for every non-null GuestRules, also when the title is hidden.
            setPolicies(guestRules.getGuestPolicy());
        }
    }
}
