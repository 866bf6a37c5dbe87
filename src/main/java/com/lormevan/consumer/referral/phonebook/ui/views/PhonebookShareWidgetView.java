/*
 * Shows a phonebook sharing widget: an optional header with title, subtitle and icon, an optional
 * search bar, a contacts list backed by ContactsAdapter, a call-to-action, and a looping sync
 * animation while more contacts load. The host sets the callback and binds a config; bind fills
 * the header, decides whether the search bar appears, and loads contacts, appending them when
 * pagination is on and replacing the list when it is off. A scroll listener watches for a drag at
 * the bottom of the list: with pagination on, it bumps pageNo and asks the callback for that page,
 * guarded by wait and searchInProgress, and applyShareData adds the returned contacts and count.
 * With pagination off and no header, that drag turns pagination on and sends the same event as a
 * header tap.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookCta;
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData;
import com.lormevan.consumer.referral.phonebook.domain.configs.SearchBarData;
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.ContactsAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import unnamed.FontManager;
import unnamed.IconUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralPhonebookShareBinding;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.AppUtils2;

public final class PhonebookShareWidgetView extends OyoLinearLayout implements BindableView<PhoneBookShareConfig> {

    public final ReferralPhonebookShareBinding binding;

    /**
     * Created once with an empty list and the contact listener; both the list and the search
     * filter go through it.
     */
    public final ContactsAdapter contactsAdapter;
    /**
     * Sends a tapped contact to the callback with code 7.
     */
    public final ContactView.ContactClickListener contactListener;

    public PhoneBookShareConfig config;
    /**
     * Set true when a page request is sent; while it is true the scroll listener requests no
     * further page, and in this view only setWait sets it back.
     */
    public boolean wait;
    public EventBus3 callback;
    /**
     * True when the bound data had no label and the header is hidden; it opens the first-drag path
     * in the scroll listener.
     */
    public boolean headerAbsent;
    /**
     * Parsed from the data's total string; pages are requested only while contactsFetched is below
     * it.
     */
    public int totalContacts;
    /**
     * Running sum of each batch's fetched count: two batches of 20 give 40, so with a total of 50
     * another drag at the bottom still requests a page.
     */
    public int contactsFetched;
    /**
     * Starts at 1 and is increased before each request, so the first page request sends 2.
     */
    public int pageNo;
    /**
     * False until the scroll listener or a caller turns it on. It switches bind between appending
     * and replacing contacts, and switches setupSearchBar between live filtering and a tap that
     * sends an event.
     */
    public boolean paginationEnabled;
    /**
     * True while the search text is not blank; it blocks page requests while the list is filtered.
     */
    public boolean searchInProgress;

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public PhonebookShareWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                    DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PhonebookShareWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ReferralPhonebookShareBinding.inflate(LayoutInflater.from(context), PhonebookShareWidgetView.this, true);
        contactListener = new ContactView.ContactClickListener() {
            @Override
            public void onContactClick(ContactData data) {
                if (callback != null) {
                    callback.accept(7, data);
                }
            }
        };
        contactsAdapter = new ContactsAdapter(new ArrayList<>(), contactListener);
        pageNo = 1;
        init();
    }

    public final ContactsAdapter getContactsAdapter() {
        return contactsAdapter;
    }

    public final PhoneBookShareConfig getConfig() {
        return config;
    }

    public final void setConfig(PhoneBookShareConfig phoneBookShareConfig) {
        config = phoneBookShareConfig;
    }

    public final ReferralPhonebookShareBinding getBinding() {
        return binding;
    }

    public final boolean getWait() {
        return wait;
    }

    public final void setWait(boolean wait) {
        this.wait = wait;
    }

    public final EventBus3 getCallback() {
        return callback;
    }

    public final void setCallback(EventBus3 eventBus3) {
        callback = eventBus3;
    }

    public final boolean getHeaderAbsent() {
        return headerAbsent;
    }

    public final void setHeaderAbsent(boolean absent) {
        headerAbsent = absent;
    }

    public final int getTotalContacts() {
        return totalContacts;
    }

    public final void setTotalContacts(int total) {
        totalContacts = total;
    }

    public final int getContactsFetched() {
        return contactsFetched;
    }

    public final void setContactsFetched(int fetched) {
        contactsFetched = fetched;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final void setPageNo(int page) {
        pageNo = page;
    }

    public final boolean getPaginationEnabled() {
        return paginationEnabled;
    }

    public final void setPaginationEnabled(boolean enabled) {
        paginationEnabled = enabled;
    }

    public final boolean getSearchInProgress() {
        return searchInProgress;
    }

    public final void setSearchInProgress(boolean inProgress) {
        searchInProgress = inProgress;
    }

    private void init() {
        setOrientation(VERTICAL);
        // Full width, with height wrapping the content.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        final RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getContactsAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                super.onScrollStateChanged(recyclerView2, newState);
                // State 1 is RecyclerView's dragging state, and canScrollVertically(1) is false
                // only at the bottom, so a drag at the bottom with contacts still unfetched is the
                // load-more trigger.
                if (newState == 1 && getContactsFetched() < getTotalContacts() && !recyclerView2.canScrollVertically(1)) {
                    if (getPaginationEnabled()) {
                        boolean wait = getWait();
                        // Stops duplicate requests, both while a page is in flight and while the
                        // user is filtering.
                        if (!wait && !getSearchInProgress()) {
                            setWait(true);
                            // The increased page number is the one sent, e.g. 1 becomes 2.
                            setPageNo(getPageNo() + 1);
                            // Shows the looping loader without the divider; hideLoader in the next
                            // bind stops it.
                            startSyncAnimation(getBinding().lottieView, false);
                            EventBus3 callback = getCallback();
                            if (callback != null) {
                                callback.accept(8, Integer.valueOf(getPageNo()));
                            }
                        }
                    } else if (getHeaderAbsent()) {
                        setPaginationEnabled(true);
                        EventBus3 callback2 = getCallback();
                        if (callback2 != null) {
                            PhoneBookShareConfig config2 = getConfig();
                            callback2.accept(4, config2 == null ? null : config2.getData());
                        }
                    }
                }
            }
        });
        binding.titleView.setTypeface(FontManager.boldTypeface);
        binding.actionView.setOnClickListener(view -> onHeaderClicked(this, view));
    }

    public final void setupSearchBar(SearchBarData searchBarData) {
        this.binding.rootLayout.setVisibility(VISIBLE);
        // Falls back to the search string resource when there is no hint, and to icon code 0 when
        // there is no icon code.
        this.binding.editText.setHint(BooleanUtils.stringOrDefault(searchBarData == null ? null : searchBarData.getHint(), ResourceUtils.getString(R.string.search)));
        this.binding.iconView.setIcon(IconUtils.getIcon(BooleanUtils.intOrZero(searchBarData != null ? searchBarData.getIconCode() : null)));
        // The mode is fixed at setup time from paginationEnabled: when it is off, the field can't
        // take focus by touch and a tap sends code 4; when it is on, typing filters the adapter
        // directly.
        if (!getPaginationEnabled()) {
            this.binding.editText.setFocusableInTouchMode(false);
            this.binding.editText.setOnClickListener(view -> onSearchFieldClicked(this, view));
        } else {
            this.binding.editText.setFocusableInTouchMode(true);
            this.binding.editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    String queryString = String.valueOf(getBinding().editText.getText());
                    getContactsAdapter().getFilter().filter(queryString);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    // Text that is not blank marks a search in progress, which pauses pagination
                    // in the scroll listener; clearing the text lifts the pause.
                    setSearchInProgress(!StringUtils.isBlank(s));
                    // The query is read from the field itself, so both callbacks filter with the
                    // same full text.
                    String queryString = String.valueOf(getBinding().editText.getText());
                    getContactsAdapter().getFilter().filter(queryString);
                }
            });
        }
    }

    public static final void onSearchFieldClicked(PhonebookShareWidgetView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventBus3 eventBus3 = this$0.callback;
        // With no callback the tap does nothing; otherwise code 4 goes out with the config's data,
        // or with null before any bind.
        if (eventBus3 == null) {
            return;
        }
        PhoneBookShareConfig phoneBookShareConfig = this$0.config;
        PhonebookShareData phonebookShareData = null;
        if (phoneBookShareConfig != null) {
            phonebookShareData = phoneBookShareConfig.getData();
        }
        eventBus3.accept(4, phonebookShareData);
    }

    public final void setEventManager(EventBus3 eventBus3) {
        // Unlike setCallback, this rejects null through the Kotlin intrinsic.
        Intrinsics.checkNotNullParameter(eventBus3, "callBack");
        callback = eventBus3;
    }

    public final void hideLoader(LottieAnimationView lottieAnimationView) {
        // A null view is ignored; otherwise the animation is cancelled and both it and the divider
        // are hidden.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
            this.binding.divider.setVisibility(View.GONE);
        }
    }

    public final void applyShareData(PhonebookShareData phonebookShareData, boolean replace) {
        if (phonebookShareData != null) {
            String totalContacts = phonebookShareData.getTotalContacts();
            // The total is updated only when the data carries one, and the count and list change
            // only when contacts are present.
            if (totalContacts != null) {
                setTotalContacts(BooleanUtils.stringToInt(totalContacts));
            }
        }
        if (phonebookShareData != null && phonebookShareData.getContacts() != null) {
            // Adds the batch's count: 20 fetched so far plus a batch of 15 makes 35.
            setContactsFetched(getContactsFetched() + phonebookShareData.getContactsFetched());
            // The replace flag decides whether the batch replaces the list or is added to it.
            getContactsAdapter().updateContacts(phonebookShareData.getContacts(), replace);
        }
    }

    public final void showCta(PhonebookCta phonebookCta) {
        // Null leaves the action view as it was, hidden or showing an earlier label.
        if (phonebookCta == null) {
            return;
        }
        OyoTextView oyoTextView = getBinding().actionView;
        ViewExtensionsKt.setVisible(oyoTextView, true);
        oyoTextView.setText(phonebookCta.getLabel());
        oyoTextView.setTextColor(AppUtils2.parseColorOrNegative(phonebookCta.getLabelColor()));
    }

    /**
     * Same event as a search tap: code 4 with the config's data, or with null before any bind.
     */
    public static final void onHeaderClicked(PhonebookShareWidgetView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventBus3 eventBus3 = this$0.callback;
        if (eventBus3 != null) {
            PhoneBookShareConfig phoneBookShareConfig = this$0.config;
            PhonebookShareData phonebookShareData = null;
            if (phoneBookShareConfig != null) {
                phonebookShareData = phoneBookShareConfig.getData();
            }
            eventBus3.accept(4, phonebookShareData);
        }
    }

    public final void startSyncAnimation(LottieAnimationView lottieAnimationView, boolean showDivider) {
        if (lottieAnimationView == null) {
            return;
        }
        if (showDivider) {
            getBinding().divider.setVisibility(View.VISIBLE);
        }
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(R.raw.contact_sync_anim);
        lottieAnimationView.setCacheComposition(false);
        // A count of -1 repeats without end, so the animation runs until hideLoader cancels it.
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void bind(PhoneBookShareConfig data) {
        // Stays null unless the config carries data; the widget is hidden in that case.
        Unit unit2 = null;
        if (data != null && data.getData() != null) {
            setVisibility(VISIBLE);
            setConfig(data);
            PhonebookShareData shareData = data.getData();
            // Any sync animation started by a page request stops when new data is bound.
            hideLoader(getBinding().lottieView);
            Unit unit;
            // A null label hides the whole header and marks it absent, which opens the first-drag
            // pagination path; a label shows the header and loads its icon, skipping the cache.
            if (shareData.getLabel() == null) {
                unit = null;
            } else {
                binding.containerLayout.setVisibility(View.VISIBLE);
                setHeaderAbsent(false);
                this.binding.titleView.setText(shareData.getLabel());
                this.binding.subtitleView.setText(shareData.getSubtitle());
                ImageRequestBuilder.with(getContext())
                        .url(shareData.getIconLink()).imageView(this.binding.imageView)
                        .skipCache(true).into();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                setHeaderAbsent(true);
                this.binding.containerLayout.setVisibility(View.GONE);
            }
            SearchBarData search = shareData.getSearch();
            if (BooleanUtils.booleanOrFalse(search == null ? null : Boolean.valueOf(search.getShouldShow()))) {
                setupSearchBar(shareData.getSearch());
            }
            // Only the first non-zero total is kept; later binds leave an earlier total, including
            // one set by applyShareData, unchanged.
            if (getTotalContacts() == 0) {
                setTotalContacts(BooleanUtils.stringToInt(shareData.getTotalContacts()));
            }
            Collection<ContactData> contacts = shareData.getContacts();
            // Reset first, so a list that becomes non-empty hides the empty message from an
            // earlier bind.
            this.binding.noContactsView.setVisibility(View.GONE);
            // Null and empty lists both show the empty-state message and leave the adapter's
            // contents as they were.
            if (contacts == null ? true : contacts.isEmpty()) {
                this.binding.noContactsView.setVisibility(View.VISIBLE);
                this.binding.noContactsView.setText(R.string.no_contacts_or_permission);
            } else if (getPaginationEnabled()) {
                setContactsFetched(getContactsFetched() + shareData.getContactsFetched());
                getContactsAdapter().updateContacts(shareData.getContacts(), true);
            } else {
                getContactsAdapter().replaceContacts(shareData.getContacts());
            }
            showCta(shareData.getCta());
            String boundaryVisibility = shareData.getBoundaryVisibility();
            if (boundaryVisibility != null) {
                // Applied only when a boundary string is present, using a new helper made for this
                // call.
                new ReferralMilestoneHelper().applyBackgroundStroke(PhonebookShareWidgetView.this, boundaryVisibility, this.binding.spaceTop, this.binding.spaceBottom);
            }
            unit2 = Unit.INSTANCE;
        }
        // A null config, or one without data, hides the whole widget.
        if (unit2 == null) {
            setVisibility(GONE);
        }
    }

    @Override
    public void bindWithPayload(PhoneBookShareConfig data, Object payload) {
        // The payload is ignored, so a partial update rebinds everything.
        bind(data);
    }
}
