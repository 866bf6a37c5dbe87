/*
 * Shows a hotel's guest restrictions, rule notes, guest rules and a restriction-less search entry,
 * and turns user actions into navigator calls and plugin events. bind fills the inflated layout
 * from a HotelRestrictionsConfig and adds one RestrictionNoteView per note. It then posts a step
 * that derives three restriction flags from the server list and shows or hides the guests row. The
 * flags are shared state: the dialog opened from onClick edits them through restrictionsCallback,
 * and its search action turns them into collection slugs for the plugin's showShareDialog. A
 * dropdown header toggles the rules section and nudges the enclosing scroll.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.LazyKt;

import unnamed.FontManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CancellationPolicy;
import com.lormevan.consumer.hotel_v2.model.CancellationPolicyModel;
import com.lormevan.consumer.hotel_v2.model.GuestRules;
import com.lormevan.consumer.hotel_v2.model.GuestTermsAndCondition;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig;
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsDataConfig;
import com.lormevan.consumer.hotel_v2.model.RestrictionNotes;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.view.custom.RestrictionNoteView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewExtensionsKt;
import unnamed.ArrayUtils2;
import java.util.Collections;
import unnamed.BackgroundExecutor;
import unnamed.BindableView;
import unnamed.CancellationPolicyListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HotelPageNavigator;
import unnamed.HotelRestrictionBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.RestrictionsChecklistDialog;
import unnamed.WeakRestrictionEventsForwarder;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.AppUtils2;
import unnamed.WidgetScrollListener;

public final class HotelRestrictionsWidgetView extends FrameLayout implements BindableView<HotelRestrictionsConfig>, View.OnClickListener {
    /**
     * Terms CTA taken from guestTermsAndCondition on each bind, null when absent; onPoliciesError
     * opens its actionUrl and does nothing while it is null.
     */
    public CTAData ctaData;
    public final Lazy<HotelPageNavigator> hotelNavigatorLazy;
    /**
     * Event sink taken from the config on bind; every use is null-checked, so a null plugin
     * silences events and the share dialog from submitRestrictions.
     */
    public WeakRestrictionEventsForwarder widgetPlugin;
    public final Lazy<HotelRestrictionBinding> bindingLazy;
    /**
     * The three flags are first set by applyRestrictions from the server list, then overwritten by
     * the dialog through restrictionsCallback; getRestrictionsList and showRatingDialog read them.
     */
    public boolean noUnmarriedCouples;
    public boolean noLocalIds;
    public boolean noForeignGuests;
    /**
     * Starts true. While true, the next toggleExpanded opens the rules section and bind applies
     * its dropdown-based initial visibility; after an opening toggle it is false, and bind then
     * leaves that visibility untouched.
     */
    public boolean expanded;
    public List<? extends CancellationPolicy> cancellationPolicies = new ArrayList<>();
    /**
     * Filled from the restriction-less search CTA title, but only once the posted pass finds at
     * least one restriction. Until then the checklist dialog gets an empty title.
     */
    public String restrictionLessTitle = "";
    /**
     * Copy of the last server restriction list; applyRestrictions clears and refills it each time
     * the posted bind step runs.
     */
    public List<String> restrictionList = new ArrayList<>();
    /**
     * Optional; only nudgeWidgetScroll uses it, and null disables the nudge.
     */
    public WidgetScrollListener scrollListener;
    /**
     * One instance shared by every RestrictionNoteView that bind adds.
     */
    public final CancellationPolicyListener restrictionNoteClickListener;
    public final RestrictionsChecklistDialog.RestrictionsListener restrictionsCallback;

    public HotelRestrictionsWidgetView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: bit 2 of the mask drops attrs to null and bit 4 drops
        // defStyleAttr to 0, so mask 6 calls (context, null, 0).
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    public HotelRestrictionsWidgetView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built on first use; HotelNavigatorProvider casts the context to BaseActivity, so this
        // view must sit in one before any navigation.
        this.hotelNavigatorLazy = LazyKt.lazy(new HotelNavigatorProvider(context));
        this.expanded = true;
        this.restrictionNoteClickListener = new CancellationPolicyListener() {
            @Override
            public void onPoliciesError(final String noteText) {
                final CTAData data = ctaData;
                if (data != null) {
                    final String actionUrl = data.getActionUrl();
                    if (actionUrl != null) {
                        getHotelNavigator().openWebview(actionUrl);
                        final WeakRestrictionEventsForwarder plugin = widgetPlugin;
                        if (plugin != null) {
                            plugin.onItemSelected(noteText);
                        }
                    }
                }
            }

            @Override
            public void onPoliciesLoaded(final String noteText, final List<? extends CancellationPolicy> policyInfoList) {
                final WeakRestrictionEventsForwarder plugin = widgetPlugin;
                if (plugin != null) {
                    plugin.onTextChanged(noteText);
                }
                getHotelNavigator().showCancellationPolicy(noteText, policyInfoList);
                final WeakRestrictionEventsForwarder plugin2 = widgetPlugin;
                if (plugin2 != null) {
                    plugin2.onItemSelected(noteText);
                }
            }
        };
        this.bindingLazy = LazyKt.lazy(new RestrictionsBindingProvider(context));
        // Match-parent width and wrap-content height (-1 and -2).
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // This first access to bindingLazy inflates the layout, so every later getter returns this
        // same binding.
        this.addView(this.getViewHotelRestrictionWidgetBinding().getRoot());
        final HotelRestrictionBinding viewHotelRestrictionWidgetBinding = this.getViewHotelRestrictionWidgetBinding();
        viewHotelRestrictionWidgetBinding.guestsLayout.setOnClickListener(this);
        viewHotelRestrictionWidgetBinding.dropdownContainer.setOnClickListener(this);
        // The dialog writes its checkbox states straight into the flags, so the next
        // submitRestrictions or dialog opening sees the user's choices rather than the server's.
        this.restrictionsCallback = new RestrictionsChecklistDialog.RestrictionsListener() {
            @Override
            public void onForeignerChanged(boolean checked) {
                noForeignGuests = checked;
            }

            @Override
            public void onLocalIdChanged(boolean checked) {
                noLocalIds = checked;
            }

            @Override
            public void onCoupleChanged(boolean checked) {
                noUnmarriedCouples = checked;
            }

            @Override
            public void onSearchClicked() {
                submitRestrictions();
            }
        };
    }

    private final HotelPageNavigator getHotelNavigator() {
        return this.hotelNavigatorLazy.getValue();
    }

    /**
     * Maps each set flag to its collection slug in the fixed order couple, localite,
     * international; e.g. noLocalIds and noForeignGuests give [android-app-localite-collection,
     * android-app-international-collection], and no flags give an empty list.
     */
    private final ArrayList<String> getRestrictionsList() {
        final ArrayList<String> list = new ArrayList<String>();
        if (this.noUnmarriedCouples) {
            list.add("android-app-couple-collection");
        }
        if (this.noLocalIds) {
            list.add("android-app-localite-collection");
        }
        if (this.noForeignGuests) {
            list.add("android-app-international-collection");
        }
        return list;
    }

    private final HotelRestrictionBinding getViewHotelRestrictionWidgetBinding() {
        return this.bindingLazy.getValue();
    }

    /**
     * Scrolls the listener by 32 dp converted to pixels; only toggleExpanded calls it, 50 ms after
     * the rules open.
     */
    private void nudgeWidgetScroll() {
        final WidgetScrollListener scrollListener = this.scrollListener;
        if (scrollListener != null) {
            scrollListener.scrollBy(AppUtils2.dpToPx(32.0F));
        }
    }

    /**
     * False for an empty list, otherwise an exact string match against its entries.
     */
    public final boolean hasRestriction(final String restriction) {
        return !AppUtils2.isNullOrEmptyCollection(this.restrictionList) && this.restrictionList.contains(restriction);
    }

    /**
     * Replaces restrictionList with the server list, where null counts as empty, and derives the
     * three flags from it. It returns true if any known restriction is present. For example,
     * ["no_local_ids"] sets only noLocalIds and returns true. This runs on the main thread, in a
     * step bind posts, as the click handlers and the checklist callback use the same fields.
     */
    public final boolean applyRestrictions(final HotelRestrictionsDataConfig config) {
        this.restrictionList.clear();
        List<String> restrictions = config.getRestrictionList();
        if (restrictions == null) {
            restrictions = Collections.emptyList();
        }
        this.restrictionList.addAll(restrictions);
        this.noUnmarriedCouples = this.hasRestriction("no_unmarried_couples");
        this.noLocalIds = this.hasRestriction("no_local_ids");
        this.noForeignGuests = this.hasRestriction("no_foreign_guests");
        return this.noUnmarriedCouples || this.noLocalIds || this.noForeignGuests;
    }

    /**
     * Passes the slug list plus the couple flag on its own to the plugin; nothing happens without
     * a plugin.
     */
    public final void submitRestrictions() {
        final ArrayList<String> restrictionsList = this.getRestrictionsList();
        final WeakRestrictionEventsForwarder widgetPlugin = this.widgetPlugin;
        if (widgetPlugin != null) {
            final Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            widgetPlugin.showShareDialog(context, restrictionsList, this.noUnmarriedCouples);
        }
    }

    /**
     * Acts on the flag's current value, then flips it: with true the rules show with an up arrow
     * and the scroll nudge is posted 50 ms later, with false they hide with a down arrow. Two
     * calls return to the starting state.
     */
    public final void toggleExpanded() {
        final HotelRestrictionBinding viewHotelRestrictionWidgetBinding = this.getViewHotelRestrictionWidgetBinding();
        if (this.expanded) {
            viewHotelRestrictionWidgetBinding.restrictionsLayout.setIcon(ResourceUtils.getString(R.string.icon_up_arrow));
            ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.ruleLayout, true);
            viewHotelRestrictionWidgetBinding.ruleLayout.postDelayed(() -> nudgeWidgetScroll(), 50L);
        }
        else {
            viewHotelRestrictionWidgetBinding.restrictionsLayout.setIcon(ResourceUtils.getString(R.string.icon_down_arrow));
            ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.ruleLayout, false);
        }
        this.expanded ^= true;
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, which matches neither branch, so the click is ignored.
        final Integer value = (view == null) ? null : view.getId();
        if (value == null || value != R.id.find_oyos_wt_rest__ll) {
            // Dropdown id: reports the fixed text Dropdown, then toggles the rules section.
            if (value != null && value == R.id.dropdown_tv) {
                final WeakRestrictionEventsForwarder widgetPlugin = this.widgetPlugin;
                if (widgetPlugin != null) {
                    widgetPlugin.onTextChanged("Dropdown");
                }
                this.getViewHotelRestrictionWidgetBinding();
                this.toggleExpanded();
            }
        }
        else {
            // Other branch: reports the title text, then calls showRatingDialog with the current
            // flags and restrictionsCallback, so the dialog starts from whatever applyRestrictions
            // or an earlier dialog left.
            final String titleText = this.getViewHotelRestrictionWidgetBinding().titleView.getText().toString();
            final WeakRestrictionEventsForwarder widgetPlugin2 = this.widgetPlugin;
            if (widgetPlugin2 != null) {
                widgetPlugin2.onTextChanged(titleText);
            }
            this.getHotelNavigator().showRatingDialog(this.restrictionLessTitle, this.restrictionsCallback, this.noUnmarriedCouples, this.noLocalIds, this.noForeignGuests);
        }
    }

    @Override
    public void bind(HotelRestrictionsConfig c) {
        // A null config or null data skips all binding; only the divider hiding at the end still
        // runs.
        if (c != null) {
            final HotelRestrictionsDataConfig d = c.getData();
            if (d != null) {
                final HotelRestrictionBinding viewHotelRestrictionWidgetBinding = this.getViewHotelRestrictionWidgetBinding();
                FontManager.applyBoldTypeface(viewHotelRestrictionWidgetBinding.subtitleView);
                // The cast throws ClassCastException for a plugin of another type; null passes
                // through.
                this.widgetPlugin = (WeakRestrictionEventsForwarder)c.getWidgetPlugin();
                final WeakRestrictionEventsForwarder widgetPlugin = this.widgetPlugin;
                if (widgetPlugin != null) {
                    // Called on every bind that has data, before any views change.
                    widgetPlugin.onCancel();
                }
                final HotelRestrictionsDataConfig thisApply = c.getData();
                final String title = c.getTitle();
                String title2;
                if (thisApply.getRestrictionLessSearchCta() == null) {
                    title2 = null;
                }
                else {
                    title2 = thisApply.getRestrictionLessSearchCta().getTitle();
                }
                // The CTA title is null when the restriction-less CTA is absent.
                final HotelRestrictionBindingModel restrictionBindingModel = new HotelRestrictionBindingModel(title, title2, c.getData().getDropdown());
                viewHotelRestrictionWidgetBinding.setModel(restrictionBindingModel);
                // Cleared first so a rebind does not stack a second set of note views.
                this.getViewHotelRestrictionWidgetBinding().ruleLayout.removeAllViews();
                if (this.expanded) {
                    // Only a dropdown value of exactly TRUE hides the rules behind the header;
                    // false or null show the rules directly and hide the header.
                    if (Intrinsics.areEqual(restrictionBindingModel.getDropdown(), Boolean.TRUE)) {
                        ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.restrictionsLayout, true);
                        ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.ruleLayout, false);
                    }
                    else {
                        ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.restrictionsLayout, false);
                        ViewExtensionsKt.setVisible(viewHotelRestrictionWidgetBinding.ruleLayout, true);
                    }
                }
                final GuestTermsAndCondition guestTermsAndCondition = d.getGuestTermsAndCondition();
                // Replaced on each bind, so a config without terms clears the earlier CTA.
                this.ctaData = guestTermsAndCondition == null ? null : guestTermsAndCondition.getData();
                List<RestrictionNotes> notes = thisApply.getNotes();
                if (notes == null) {
                    notes = Collections.emptyList();
                }
                // Each note gets its own full-width view wired to the shared click listener; a
                // null or empty notes list adds none.
                for (final RestrictionNotes data2 : notes) {
                    final Context context = this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // attrs and defStyle at their defaults.
                    final RestrictionNoteView restrictionNoteView = new RestrictionNoteView(context, null, 0);
                    restrictionNoteView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    restrictionNoteView.setData(data2);
                    restrictionNoteView.setClickListener(this.restrictionNoteClickListener);
                    this.getViewHotelRestrictionWidgetBinding().ruleLayout.addView(restrictionNoteView);
                }
                // policyView shows the guest rules when present and is hidden otherwise.
                final GuestRules guestRules = thisApply.getGuestRules();
                GuestRules guestRules2;
                if (guestRules == null) {
                    guestRules2 = null;
                }
                else {
                    final HotelRestrictionsWidgetView hotelRestrictionsWidgetView = this;
                    ViewExtensionsKt.setVisible(hotelRestrictionsWidgetView.getViewHotelRestrictionWidgetBinding().policyView, true);
                    hotelRestrictionsWidgetView.getViewHotelRestrictionWidgetBinding().policyView.setData(thisApply.getGuestRules());
                    guestRules2 = guestRules;
                }
                if (guestRules2 == null) {
                    ViewExtensionsKt.setVisible(this.getViewHotelRestrictionWidgetBinding().policyView, false);
                }
                final CancellationPolicyModel cancellationPolicy = thisApply.getCancellationPolicy();
                // Without a policy model the earlier list is kept; a model with a null list stores
                // an empty one.
                if (cancellationPolicy != null) {
                    List<CancellationPolicy> cancellationPolicies = cancellationPolicy.getCancellationPolicies();
                    if (cancellationPolicies == null) {
                        cancellationPolicies = Collections.emptyList();
                    }
                    this.cancellationPolicies = cancellationPolicies;
                }
                // Restrictions are evaluated on the main thread, then the restriction-less search CTA is updated
                BackgroundExecutor.getInstance().post(() -> {
                    // The flags and restrictionList change only here, after the rest of bind, so
                    // until this step runs they hold the previous values.
                    final boolean showRestrictions = applyRestrictions(thisApply);
                    // The guests row shows only when the CTA has a title and at least one
                    // restriction was found; otherwise it is hidden.
                    final CTA restrictionLessSearchCta = thisApply.getRestrictionLessSearchCta();
                    String title3 = null;
                    if (restrictionLessSearchCta != null) {
                        title3 = restrictionLessSearchCta.getTitle();
                        if (title3 != null) {
                            if (showRestrictions) {
                                ViewExtensionsKt.setVisible(this.getViewHotelRestrictionWidgetBinding().guestsLayout, true);
                                // The title is stored only when restrictions were found; a later
                                // bind without any hides the row but leaves the earlier title in
                                // place.
                                this.restrictionLessTitle = thisApply.getRestrictionLessSearchCta().getTitle();
                            }
                            else {
                                ViewExtensionsKt.setVisible(this.getViewHotelRestrictionWidgetBinding().guestsLayout, false);
                            }
                        }
                    }
                    // Reached when the CTA or its title is null.
                    if (title3 == null) {
                        ViewExtensionsKt.setVisible(this.getViewHotelRestrictionWidgetBinding().guestsLayout, false);
                    }
                });
            }
        }
        // Runs on every call, including with null config or data, so the divider is hidden after
        // any bind.
        ViewExtensionsKt.setVisible(this.getViewHotelRestrictionWidgetBinding().divider, false);
    }

    @Override
    public void bind(HotelRestrictionsConfig c, Object o) {
        // The extra argument is ignored.
        this.bind(c);
    }

    public final WidgetScrollListener getWidgetScrollListener() {
        return this.scrollListener;
    }

    public final void setWidgetScrollListener(final WidgetScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
