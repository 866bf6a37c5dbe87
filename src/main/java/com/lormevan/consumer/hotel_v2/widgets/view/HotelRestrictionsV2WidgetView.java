/*
 * Renders a hotel-page restrictions widget. bind takes a config, builds one child view per
 * supported policy type into an expandable section, and treats the first "cta_list" item as the
 * source of guest restrictions. Those restrictions set three flags (couples, local IDs, foreign
 * guests). The flags decide whether the restriction-less search row shows, what the restrictions
 * dialog opens with, and which collection tags go out when the dialog's search is pressed. Header
 * taps come back through onClick, policy taps go through one shared listener to the page
 * navigator, and an optional plugin gets tracking and refresh calls.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CancellationPolicy;
import com.lormevan.consumer.hotel_v2.model.BulletListData;
import com.lormevan.consumer.hotel_v2.model.CicoData;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config;
import com.lormevan.consumer.hotel_v2.model.LinkData;
import com.lormevan.consumer.hotel_v2.model.PolicyItemBulletList;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCancellation;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCico;
import com.lormevan.consumer.hotel_v2.model.PolicyItemCtaList;
import com.lormevan.consumer.hotel_v2.model.PolicyItemLink;
import com.lormevan.consumer.hotel_v2.model.PolicyItems;
import com.lormevan.consumer.hotel_v2.model.TreeData;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.view.custom.CICOPolicyView;
import com.lormevan.consumer.hotel_v2.view.custom.CancellationPolicyView;
import com.lormevan.consumer.hotel_v2.view.custom.RestrictionBulletView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.BindableView;
import kotlin.jvm.internal.Ref.BooleanRef;
import unnamed.BooleanUtils;
import unnamed.CancellationPolicyListener2;
import unnamed.CollectionUtils3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableTextSpan;
import unnamed.DrawableUtils;
import unnamed.EmptyLists;
import unnamed.FontManager;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PluginEventsBridge;
import unnamed.PolicyLinkBinding;
import unnamed.ResourceUtils;
import unnamed.RestrictionWidgetBinding;
import unnamed.RestrictionsChecklistDialog;
import unnamed.ViewExtensionsKt;
import unnamed.WidgetScrollListener;

public final class HotelRestrictionsV2WidgetView extends FrameLayout implements BindableView<HotelRestrictionsV2Config>, View.OnClickListener {

    /**
     * Restriction codes looked up in the cta_list item's restriction list; applyRestrictionList
     * maps each one to one of the three flags.
     */
    private static final String NO_LOCAL_IDS = "no_local_ids";
    private static final String NO_UNMARRIED_COUPLES = "no_unmarried_couples";
    private static final String NO_FOREIGN_GUESTS = "no_foreign_guests";
    /**
     * Resolved on the first getHotelNavigator call rather than in the constructor, so the
     * BaseActivity cast runs only when navigation or a dialog is actually needed.
     */
    public final Lazy hotelNavigatorLazy;
    /**
     * Forced during construction by addView, so every later getter call returns that same inflated
     * binding.
     */
    public final Lazy bindingLazy;
    /**
     * Handed to the restrictions dialog in onClick; its callbacks write the flags back into this
     * view and call notifyPlugin on search.
     */
    public final RestrictionsChecklistDialog.RestrictionsListener viewStateListener;
    /**
     * Starts true. bind only sets section visibility while it is true, and toggleExpanded shows
     * the section when it is true before flipping it.
     */
    public boolean expanded;
    /**
     * These three flags are set from the config in applyRestrictionList and may later be changed
     * by the dialog; getRestrictionsList and showRatingDialog read whatever values are current.
     */
    public boolean coupleRestriction;
    public boolean localIdRestriction;
    public boolean foreignGuestRestriction;
    /**
     * Passed to the restrictions dialog as its title. It is only overwritten when restrictions are
     * found, so otherwise it keeps its earlier value.
     */
    public String restrictionLessTitle;
    /**
     * Holds the first policy item typed "cta_list" from the last bind, or null. It also marks
     * which bind's posted restriction step is still current.
     */
    public PolicyItemCtaList ctaListItem;
    /**
     * Holds the codes copied from ctaListItem; cleared and refilled on each applyRestrictionList
     * call.
     */
    public List<String> restrictionList;
    public WidgetScrollListener scrollListener;
    public PluginEventsBridge widgetPlugin;
    /**
     * Shared by every bullet view and every link view, so all policy taps end in the same tracking
     * and navigator calls.
     */
    public final CancellationPolicyListener2 restrictionClickListener;

    public HotelRestrictionsV2WidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.hotelNavigatorLazy = LazyKt.lazy(new HotelNavigatorFactory(context));
        this.restrictionLessTitle = "";
        this.restrictionList = new ArrayList<>();
        this.expanded = true;
        this.restrictionClickListener = new CancellationPolicyListener2() {
            // Tracks the click, opens the cancellation-policy screen with the given policies, then
            // tracks the policy view; both tracking calls are skipped when no plugin is bound.
            @Override
            public void onPoliciesLoaded(String title, List<? extends CancellationPolicy> policies) {
                PluginEventsBridge pluginEventsBridge = HotelRestrictionsV2WidgetView.this.widgetPlugin;
                if (pluginEventsBridge != null) {
                    pluginEventsBridge.trackClick(title);
                }
                HotelRestrictionsV2WidgetView.this.getHotelNavigator().showCancellationPolicy(title, policies);
                PluginEventsBridge pluginEventsBridge2 = HotelRestrictionsV2WidgetView.this.widgetPlugin;
                if (pluginEventsBridge2 != null) {
                    pluginEventsBridge2.trackPolicyView(title);
                }
            }

            // A null url does nothing at all, not even tracking. Otherwise the deeplink opens
            // first and the view is tracked after.
            @Override
            public void onPolicyTitleChanged(String title, String url) {
                if (url != null) {
                    HotelRestrictionsV2WidgetView.this.getHotelNavigator().openDeeplink(url);
                    PluginEventsBridge pluginEventsBridge = HotelRestrictionsV2WidgetView.this.widgetPlugin;
                    if (pluginEventsBridge != null) {
                        pluginEventsBridge.trackPolicyView(title);
                    }
                }
            }
        };
        this.bindingLazy = LazyKt.lazy(new WidgetBindingFactory(context));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Adding the root here forces the binding to inflate during construction. The two click
        // registrations that follow route both header taps into onClick.
        addView(getViewHotelRestrictionV2WidgetBinding().getRoot());
        getViewHotelRestrictionV2WidgetBinding().secondContainer.setOnClickListener(this);
        getViewHotelRestrictionV2WidgetBinding().firstContainer.setOnClickListener(this);
        this.viewStateListener = new RestrictionsChecklistDialog.RestrictionsListener() {
            // Each change callback only stores the new value without re-rendering; the stored
            // flags take effect on the next dialog open or search.
            @Override
            public void onCoupleChanged(boolean restricted) {
                HotelRestrictionsV2WidgetView.this.coupleRestriction = restricted;
            }

            @Override
            public void onForeignerChanged(boolean restricted) {
                HotelRestrictionsV2WidgetView.this.foreignGuestRestriction = restricted;
            }

            @Override
            public void onLocalIdChanged(boolean restricted) {
                HotelRestrictionsV2WidgetView.this.localIdRestriction = restricted;
            }

            // Search sends the flags as they stand after the user's edits in the dialog, not the
            // ones derived from the config.
            @Override
            public void onSearchClicked() {
                HotelRestrictionsV2WidgetView.this.notifyPlugin();
            }
        };
    }

    /**
     * Default-argument entry point. Bit 2 of mask replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0; for example, mask 6 gives (context, null, 0).
     */
    public /* synthetic */ HotelRestrictionsV2WidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final HotelPageNavigator getHotelNavigator() {
        return (HotelPageNavigator) this.hotelNavigatorLazy.getValue();
    }

    /**
     * Returns false for a null or empty list rather than searching it.
     */
    public final boolean isRestrictionPresent(String restriction) {
        if (AppUtils2.isNullOrEmptyCollection(this.restrictionList)) {
            return false;
        }
        return this.restrictionList.contains(restriction);
    }

    /**
     * Maps the set flags to collection tags in a fixed order: couple, local, international. With
     * only the couple and foreign-guest flags set, the result is the couple tag then the
     * international tag; with no flags set, the list is empty.
     */
    private final ArrayList<String> getRestrictionsList() {
        ArrayList<String> restrictions = new ArrayList<>();
        if (this.coupleRestriction) {
            restrictions.add("android-app-couple-collection");
        }
        if (this.localIdRestriction) {
            restrictions.add("android-app-localite-collection");
        }
        if (this.foreignGuestRestriction) {
            restrictions.add("android-app-international-collection");
        }
        return restrictions;
    }

    private final RestrictionWidgetBinding getViewHotelRestrictionV2WidgetBinding() {
        return (RestrictionWidgetBinding) this.bindingLazy.getValue();
    }

    /**
     * The list is cleared first, so codes from an earlier bind never carry over; a null item or
     * null list leaves it empty and all three flags false. For a list holding only no_local_ids,
     * localIdRestriction becomes true, the other two false, and the result is true.
     */
    public final boolean applyRestrictionList(PolicyItemCtaList policyItemCtaList) {
        List<String> restrictionList;
        this.restrictionList.clear();
        List<String> restrictions = this.restrictionList;
        if (policyItemCtaList == null) {
            restrictionList = null;
        } else {
            restrictionList = policyItemCtaList.getRestrictionList();
        }
        if (restrictionList == null) {
            restrictionList = EmptyLists.emptyList();
        }
        restrictions.addAll(restrictionList);
        this.coupleRestriction = isRestrictionPresent(NO_UNMARRIED_COUPLES);
        this.localIdRestriction = isRestrictionPresent(NO_LOCAL_IDS);
        boolean isRestrictionPresent = isRestrictionPresent(NO_FOREIGN_GUESTS);
        this.foreignGuestRestriction = isRestrictionPresent;
        if (this.coupleRestriction || this.localIdRestriction || isRestrictionPresent) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no plugin is bound. The couple flag is passed alongside the list as well
     * as being encoded in it.
     */
    public final void notifyPlugin() {
        ArrayList<String> restrictionsList = getRestrictionsList();
        PluginEventsBridge pluginEventsBridge = this.widgetPlugin;
        if (pluginEventsBridge != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            pluginEventsBridge.showRestrictionsDialog(context, restrictionsList, this.coupleRestriction);
        }
    }

    /**
     * When expanded is true, this shows the section with an up arrow, shows the restriction-less
     * row whenever a cta_list item exists, and queues a scroll on the section 50 ms later. When
     * expanded is false, it hides both containers and the arrow points down.
     */
    public final void toggleExpanded() {
        RestrictionWidgetBinding viewHotelRestrictionV2WidgetBinding = getViewHotelRestrictionV2WidgetBinding();
        if (this.expanded) {
            viewHotelRestrictionV2WidgetBinding.iconView.setIcon(ResourceUtils.getString(R.string.icon_up_arrow));
            viewHotelRestrictionV2WidgetBinding.thirdContainer.setVisibility(View.VISIBLE);
            if (this.ctaListItem != null) {
                viewHotelRestrictionV2WidgetBinding.secondContainer.setVisibility(View.VISIBLE);
            } else {
                viewHotelRestrictionV2WidgetBinding.secondContainer.setVisibility(View.GONE);
            }
            viewHotelRestrictionV2WidgetBinding.thirdContainer.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    HotelRestrictionsV2WidgetView.scrollByOffset(HotelRestrictionsV2WidgetView.this);
                }
            }, 50L);
        } else {
            viewHotelRestrictionV2WidgetBinding.iconView.setIcon(ResourceUtils.getString(R.string.icon_down_arrow));
            viewHotelRestrictionV2WidgetBinding.thirdContainer.setVisibility(View.GONE);
            viewHotelRestrictionV2WidgetBinding.secondContainer.setVisibility(View.GONE);
        }
        // expanded holds the state the next toggle applies
        this.expanded ^= true;
    }

    /**
     * Scrolls the host by 32dp converted to pixels; if no scroll listener is set, nothing scrolls.
     */
    public static final void scrollByOffset(HotelRestrictionsV2WidgetView hotelRestrictionsV2WidgetView) {
        Intrinsics.checkNotNullParameter(hotelRestrictionsV2WidgetView, "this$0");
        WidgetScrollListener widgetScrollListener = hotelRestrictionsV2WidgetView.scrollListener;
        if (widgetScrollListener != null) {
            widgetScrollListener.scrollBy(AppUtils2.dpToPx(32.0f));
        }
    }

    public final WidgetScrollListener getWidgetScrollListener() {
        return this.scrollListener;
    }

    public final void setWidgetScrollListener(WidgetScrollListener widgetScrollListener) {
        this.scrollListener = widgetScrollListener;
    }

    /**
     * Sets the title right away, then resolves the restrictions in a step posted to the main
     * thread. Always returns null.
     */
    public final View bindRestrictionLessCta(PolicyItemCtaList policyItemCtaList) {
        CTA restrictionLessSearchCta;
        TextView textView = getViewHotelRestrictionV2WidgetBinding().titleView;
        String title = null;
        // A null item or a missing restriction-less CTA passes null to setText, leaving the title
        // empty.
        if (policyItemCtaList != null && (restrictionLessSearchCta = policyItemCtaList.getRestrictionLessSearchCta()) != null) {
            title = restrictionLessSearchCta.getTitle();
        }
        textView.setText(title);
        // Written and read in the posted step, so it carries the result into the CTA update.
        final BooleanRef showRestrictions = new BooleanRef();
        // restrictions are evaluated on the main thread, then the CTA is updated; a newer bind wins
        BackgroundExecutor.getInstance().post(() -> {
            // ctaListItem must already hold this item for the step to run; bind guarantees that by
            // assigning it before calling here.
            if (policyItemCtaList != this.ctaListItem) {
                return;
            }
            computeRestrictions(showRestrictions, this, policyItemCtaList);
            applyRestrictionLessCta(showRestrictions, this, policyItemCtaList);
        });
        return null;
    }

    /**
     * Runs on the main thread in the posted step, since it mutates restrictionList and the flags
     * that click handlers read.
     */
    public static final void computeRestrictions(BooleanRef showRestrictions, HotelRestrictionsV2WidgetView hotelRestrictionsV2WidgetView, PolicyItemCtaList policyItemCtaList) {
        Intrinsics.checkNotNullParameter(showRestrictions, "$showRestrictions");
        Intrinsics.checkNotNullParameter(hotelRestrictionsV2WidgetView, "this$0");
        // The boolean result, true when any flag is set, is what applyRestrictionLessCta reads
        // next through the shared ref.
        showRestrictions.element = hotelRestrictionsV2WidgetView.applyRestrictionList(policyItemCtaList);
    }

    /**
     * If restrictions were found, it shows the restriction-less row and stores the CTA title,
     * possibly null, for the dialog. If none were found, it hides the row and leaves
     * restrictionLessTitle as it was.
     */
    public static final void applyRestrictionLessCta(BooleanRef showRestrictions, HotelRestrictionsV2WidgetView hotelRestrictionsV2WidgetView, PolicyItemCtaList policyItemCtaList) {
        CTA restrictionLessSearchCta;
        Intrinsics.checkNotNullParameter(showRestrictions, "$showRestrictions");
        Intrinsics.checkNotNullParameter(hotelRestrictionsV2WidgetView, "this$0");
        if (showRestrictions.element) {
            hotelRestrictionsV2WidgetView.getViewHotelRestrictionV2WidgetBinding().secondContainer.setVisibility(View.VISIBLE);
            String title = null;
            if (!(policyItemCtaList == null || (restrictionLessSearchCta = policyItemCtaList.getRestrictionLessSearchCta()) == null)) {
                title = restrictionLessSearchCta.getTitle();
            }
            hotelRestrictionsV2WidgetView.restrictionLessTitle = title;
        } else {
            hotelRestrictionsV2WidgetView.getViewHotelRestrictionV2WidgetBinding().secondContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a titled block with one RestrictionBulletView per bullet, each wired to
     * restrictionClickListener. A null item still yields the block, with an empty title and no
     * bullets.
     */
    public final View createBulletView(PolicyItemBulletList policyItemBulletList) {
        PolicyLinkBinding inflate = PolicyLinkBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        TextView textView = inflate.titleView;
        List<BulletListData> bulletList = null;
        textView.setText(policyItemBulletList == null ? null : policyItemBulletList.getTitle());
        inflate.titleView.setVisibility(View.VISIBLE);
        if (policyItemBulletList != null) {
            bulletList = policyItemBulletList.getBulletListData();
        }
        if (bulletList == null) {
            bulletList = EmptyLists.emptyList();
        }
        for (BulletListData bulletListData : bulletList) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            RestrictionBulletView restrictionBulletView = new RestrictionBulletView(context, null, 0, 6, null);
            restrictionBulletView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            restrictionBulletView.setData(bulletListData);
            restrictionBulletView.setClickListener(this.restrictionClickListener);
            inflate.container.addView(restrictionBulletView);
        }
        return inflate.getRoot();
    }

    /**
     * Uses the same layout as the bullet block, but each tree entry becomes a
     * CancellationPolicyView and no click listener is attached.
     */
    public final View createCancellationView(PolicyItemCancellation policyItemCancellation) {
        PolicyLinkBinding inflate = PolicyLinkBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        TextView textView = inflate.titleView;
        List<TreeData> cancellationList = null;
        textView.setText(policyItemCancellation == null ? null : policyItemCancellation.getTitle());
        inflate.titleView.setVisibility(View.VISIBLE);
        if (policyItemCancellation != null) {
            cancellationList = policyItemCancellation.getCancellationData();
        }
        if (cancellationList == null) {
            cancellationList = EmptyLists.emptyList();
        }
        for (TreeData treeData : cancellationList) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            CancellationPolicyView cancellationPolicyView = new CancellationPolicyView(context, null, 0, 6, null);
            cancellationPolicyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            cancellationPolicyView.setData(treeData);
            inflate.container.addView(cancellationPolicyView);
        }
        return inflate.getRoot();
    }

    /**
     * Unlike the other builders, it neither sets the title text nor makes the title visible, so
     * the block holds only the check-in/check-out entries.
     */
    public final View createCicoView(PolicyItemCico policyItemCico) {
        PolicyLinkBinding inflate = PolicyLinkBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        // Check-in and check-out blocks sit side by side at wrap-content width.
        inflate.container.setOrientation(LinearLayout.HORIZONTAL);
        List<CicoData> cicoList = null;
        if (policyItemCico != null) {
            cicoList = policyItemCico.getCicoData();
        }
        if (cicoList == null) {
            cicoList = EmptyLists.emptyList();
        }
        for (CicoData cicoData : cicoList) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            CICOPolicyView cicoPolicyView = new CICOPolicyView(context, null, 0, 6, null);
            cicoPolicyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            cicoPolicyView.setData(cicoData);
            inflate.container.addView(cicoPolicyView);
        }
        return inflate.getRoot();
    }

    /**
     * Only the first LinkData is kept for the click. The title is parsed as HTML and followed by a
     * space that carries the info-icon span.
     */
    public final View createLinkView(PolicyItemLink policyItemLink) {
        final PolicyLinkBinding inflate = PolicyLinkBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        LinkData firstLinkData = null;
        List<LinkData> linkDataList = policyItemLink == null ? null : policyItemLink.getLinkData();
        if (linkDataList != null) {
            firstLinkData = CollectionUtils3.firstOrNull(linkDataList);
        }
        final LinkData linkData = firstLinkData;
        DrawableTextSpan drawableTextSpan = new DrawableTextSpan();
        int color = ContextCompat.getColor(getContext(), R.color.text_red);
        int dpToPx = AppUtils2.dpToPx(18.0f);
        int dpToPx2 = AppUtils2.dpToPx(4.0f);
        // The trailing space makes the text at least one character long, so length - 1 below is a
        // valid span start even for an empty title.
        SpannableStringBuilder append = new SpannableStringBuilder().append((CharSequence) AppUtils.fromHtmlCompat(policyItemLink != null ? policyItemLink.getTitle() : null)).append((CharSequence) " ");
        drawableTextSpan.configure(getContext().getString(R.string.icon_info), ColorStateList.valueOf(color), dpToPx, 0, dpToPx2, dpToPx2);
        int length = append.length();
        // Over the final character only.
        append.setSpan(drawableTextSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        inflate.titleView.setText(append);
        inflate.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        inflate.titleView.setVisibility(View.VISIBLE);
        // Both linkData and the binding are captured here, so the click can report the text
        // actually displayed.
        inflate.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HotelRestrictionsV2WidgetView.onLinkClicked(linkData, HotelRestrictionsV2WidgetView.this, inflate, view);
            }
        });
        return inflate.getRoot();
    }

    /**
     * A link item with no LinkData makes the title inert. Otherwise the displayed text, trailing
     * space included, is the title sent to both tracking and the cancellation-policy screen.
     */
    public static final void onLinkClicked(LinkData linkData, HotelRestrictionsV2WidgetView hotelRestrictionsV2WidgetView, PolicyLinkBinding policyLinkBinding, View view) {
        Intrinsics.checkNotNullParameter(hotelRestrictionsV2WidgetView, "this$0");
        Intrinsics.checkNotNullParameter(policyLinkBinding, "$linkViewBinding");
        if (linkData != null) {
            CancellationPolicyListener2 cancellationPolicyListener = hotelRestrictionsV2WidgetView.restrictionClickListener;
            CharSequence text = policyLinkBinding.titleView.getText();
            cancellationPolicyListener.onPoliciesLoaded(text == null ? null : text.toString(), linkData.getPolicyInfoList());
        }
    }

    /**
     * Dispatches by view id, ignoring a null view or any other id. A find_oyos_wt_rest__ll tap
     * tracks the current title text and opens the dialog with the stored title, the listener and
     * all three flags. A dropdown_tv tap tracks "Dropdown" and toggles the section.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null && valueOf.intValue() == R.id.find_oyos_wt_rest__ll) {
            String title = getViewHotelRestrictionV2WidgetBinding().titleView.getText().toString();
            PluginEventsBridge pluginEventsBridge = this.widgetPlugin;
            if (pluginEventsBridge != null) {
                pluginEventsBridge.trackClick(title);
            }
            getHotelNavigator().showRatingDialog(this.restrictionLessTitle, this.viewStateListener, this.coupleRestriction, this.localIdRestriction, this.foreignGuestRestriction);
        } else if (valueOf != null && valueOf.intValue() == R.id.dropdown_tv) {
            PluginEventsBridge pluginEventsBridge = this.widgetPlugin;
            if (pluginEventsBridge != null) {
                pluginEventsBridge.trackClick("Dropdown");
            }
            toggleExpanded();
        }
    }

    /**
     * A null config or null data returns without touching the view, so whatever was bound before
     * stays on screen.
     */
    @Override
    public void bind(HotelRestrictionsV2Config hotelRestrictionsV2Config) {
        if (!(hotelRestrictionsV2Config == null || hotelRestrictionsV2Config.getData() == null)) {
            FontManager.applyBoldTypeface(getViewHotelRestrictionV2WidgetBinding().textView);
            // The plugin is replaced on every bind, even with null, and is refreshed before
            // anything is rendered.
            PluginEventsBridge pluginEventsBridge = (PluginEventsBridge) hotelRestrictionsV2Config.getWidgetPlugin();
            this.widgetPlugin = pluginEventsBridge;
            if (pluginEventsBridge != null) {
                pluginEventsBridge.refresh();
            }
            HotelRestrictionBindingModel hotelRestrictionBindingModel = new HotelRestrictionBindingModel(hotelRestrictionsV2Config.getTitle(), null, hotelRestrictionsV2Config.getData().getDropdown());
            RestrictionWidgetBinding viewHotelRestrictionV2WidgetBinding = getViewHotelRestrictionV2WidgetBinding();
            viewHotelRestrictionV2WidgetBinding.setBindingModel(hotelRestrictionBindingModel);
            // Clearing first keeps repeated binds from stacking duplicate policy blocks.
            getViewHotelRestrictionV2WidgetBinding().thirdContainer.removeAllViews();
            // Visibility is applied only while expanded is true. A true dropdown flag hides the
            // icon and shows the section; anything else shows the icon and hides the section.
            // After a toggle has flipped the flag, the current state is left alone.
            if (this.expanded) {
                if (!BooleanUtils.isTrue(hotelRestrictionBindingModel.getDropdown())) {
                    ViewExtensionsKt.setVisible(viewHotelRestrictionV2WidgetBinding.iconView, true);
                    ViewExtensionsKt.setVisible(viewHotelRestrictionV2WidgetBinding.thirdContainer, false);
                } else {
                    ViewExtensionsKt.setVisible(viewHotelRestrictionV2WidgetBinding.iconView, false);
                    ViewExtensionsKt.setVisible(viewHotelRestrictionV2WidgetBinding.thirdContainer, true);
                }
            }
            PolicyItems policyItems = null;
            List<PolicyItems> allPolicies = hotelRestrictionsV2Config.getData().getPolicies();
            if (allPolicies != null) {
                // Only the first "cta_list" entry counts and later ones are ignored. If that
                // entry's class is not PolicyItemCtaList, ctaListItem stays null.
                for (PolicyItems candidate : allPolicies) {
                    String type = candidate == null ? null : candidate.getType();
                    if (Intrinsics.areEqual(type, "cta_list")) {
                        policyItems = candidate;
                        break;
                    }
                }
            }
            this.ctaListItem = policyItems instanceof PolicyItemCtaList ? (PolicyItemCtaList) policyItems : null;
            List<PolicyItems> policies = hotelRestrictionsV2Config.getData().getPolicies();
            if (policies == null) {
                policies = EmptyLists.emptyList();
            }
            // Types map to builders as tree_display, bullet_list, checkin_checkout and link;
            // cta_list, unknown and null types add nothing. If an item's class does not match its
            // type, the builder receives null and still adds a block with no entries.
            for (PolicyItems policyItem : CollectionUtils3.safeCopy(policies)) {
                View view;
                String type2 = policyItem == null ? null : policyItem.getType();
                if (type2 != null) {
                    switch (type2) {
                        case "tree_display":
                            view = createCancellationView(policyItem instanceof PolicyItemCancellation ? (PolicyItemCancellation) policyItem : null);
                            break;
                        case "bullet_list":
                            view = createBulletView(policyItem instanceof PolicyItemBulletList ? (PolicyItemBulletList) policyItem : null);
                            break;
                        case "checkin_checkout":
                            view = createCicoView(policyItem instanceof PolicyItemCico ? (PolicyItemCico) policyItem : null);
                            break;
                        case "link":
                            view = createLinkView(policyItem instanceof PolicyItemLink ? (PolicyItemLink) policyItem : null);
                            break;
                        default:
                            view = null;
                            break;
                    }
                } else {
                    view = null;
                }
                if (view != null) {
                    getViewHotelRestrictionV2WidgetBinding().thirdContainer.addView(view);
                }
            }
            // Must run after ctaListItem is assigned, because the posted step drops itself unless
            // the item still matches.
            bindRestrictionLessCta(this.ctaListItem);
            getViewHotelRestrictionV2WidgetBinding().divider.setVisibility(View.GONE);
        }
    }

    /**
     * The payload is ignored, so every update is a full rebind.
     */
    @Override
    public void bindWithPayload(HotelRestrictionsV2Config hotelRestrictionsV2Config, Object payload) {
        bind(hotelRestrictionsV2Config);
    }
}
