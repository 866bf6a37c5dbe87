/*
 * A custom vertical LinearLayout that inflates the search results header and routes taps on the
 * search bar, back icon, shortlist icon and speech icon to an ActionListener through one shared
 * click listener. It also shows or hides the date/room selector and the toolbar icons, and it
 * keeps a local shortlist count in step with the count badge. setActionListener both stores the
 * listener and looks up the speech icon, separator and search text views. It therefore has to run
 * before updateSpeechIcon or setSearchText, and before any tap reaches the shared listener.
 */
package com.lormevan.consumer.search.results.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.ActionGuard;
import unnamed.DateRoomSelectionData;
import unnamed.HeaderIconState;
import unnamed.IconUtils;
import unnamed.PromoInfo;
import unnamed.ResourceUtils;

public class SearchResultsHeader extends LinearLayout {
    public DateRoomSelectionViewV1 dateRoomSelectionView;
    public View searchBar;
    public View backIcon;
    public View toolbarIcons;
    public OyoTextView shortlistCountView;
    public IconTextView shortlistIcon;
    public IconTextView shareIcon;
    public IconTextView searchTextView;
    public SimpleIconView speechIcon;
    public View speechSeparator;
    public ActionListener actionListener;
    public ActionGuard actionGuard;
    public boolean showingShortlisted;
    public int shortlistCount;
    /**
     * One listener serves every clickable child and dispatches on view id. The shortlist case
     * chooses remove or add from showingShortlisted, which setUpHeaderIcons sets. Ids not listed
     * here are ignored.
     */
    public OnClickListener clickListener = new OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.hotel_listing_search_bar:
                    actionListener.onSearchBarClicked();
                    return;
                case R.id.icon_search_header_back:
                    actionListener.onBackClicked();
                    return;
                case R.id.icon_search_header_shortlist:
                    if (showingShortlisted) {
                        actionListener.onRemoveFromShortlist();
                        return;
                    } else {
                        actionListener.onAddToShortlist();
                        return;
                    }
                case R.id.siv_speech_icon:
                    requestSpeech();
                    return;
                default:
                    return;
            }
        }
    };

    public interface ActionListener {
        void onAddToShortlist();

        void onBackClicked();

        void onRemoveFromShortlist();

        void onSearchBarClicked();

        void onSpeechRequested();
    }

    public SearchResultsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_header_search_results, this, true);
        // Child lookups below need the inflate to happen first.
        setOrientation(VERTICAL);
        this.dateRoomSelectionView = findViewById(R.id.drsv_searchresultsheader);
        this.searchBar = findViewById(R.id.hotel_listing_search_bar);
        this.backIcon = findViewById(R.id.icon_search_header_back);
        this.toolbarIcons = findViewById(R.id.view_search_header_toolbar_icons);
        this.shortlistCountView = findViewById(R.id.tv_search_header_shortlist_count);
        this.shortlistIcon = findViewById(R.id.icon_search_header_shortlist);
        this.shareIcon = findViewById(R.id.icon_search_header_share);
        // The speech icon is not wired here. It gets this listener only when updateSpeechIcon
        // shows it.
        this.searchBar.setOnClickListener(this.clickListener);
        this.shortlistIcon.setOnClickListener(this.clickListener);
        this.backIcon.setOnClickListener(this.clickListener);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden selector takes no layout space.
     */
    public void hideDateRoomSelection() {
        this.dateRoomSelectionView.setVisibility(View.GONE);
    }

    public void hideToolbarIcons() {
        this.toolbarIcons.setVisibility(View.GONE);
    }

    /**
     * The guard is created on the first speech tap and then kept, so whatever it tracks for the
     * speech tag carries over between taps. The listener is called only when allow returns true.
     */
    public final void requestSpeech() {
        if (this.actionGuard == null) {
            this.actionGuard = new ActionGuard();
        }
        if (this.actionGuard.allow("SPEECH_TAG")) {
            this.actionListener.onSpeechRequested();
        }
    }

    public void showDateRoomSelection() {
        this.dateRoomSelectionView.setVisibility(View.VISIBLE);
    }

    public void showToolbarIcons() {
        this.toolbarIcons.setVisibility(View.VISIBLE);
    }

    public void setDateRoomSelectionData(DateRoomSelectionData dateRoomSelectionData) {
        this.dateRoomSelectionView.bind(dateRoomSelectionData);
    }

    public void setSearchText(String searchText) {
        this.searchTextView.setText(searchText);
    }

    /**
     * For example, a count of 1 with remove 0 drops to 0 and hides the badge. A count of 0 with
     * remove 0 drops to -1, which is then reset to 0, so the stored count never stays negative.
     */
    public void updateShortlistCount(int remove) {
        // 1 and 2 add one to the count, any other value takes one away
        if (remove == 1 || remove == 2) {
            this.shortlistCount++;
        } else {
            this.shortlistCount--;
        }
        if (this.shortlistCount > 0) {
            // 8 and 0 are View.GONE and View.VISIBLE. The badge stays hidden while shortlisted
            // items are showing, but the count is still updated.
            this.shortlistCountView.setVisibility(this.showingShortlisted ? 8 : 0);
            this.shortlistCountView.setText(String.valueOf(this.shortlistCount));
            return;
        }
        this.shortlistCount = 0;
        this.shortlistCountView.setVisibility(View.GONE);
    }

    public void updateSpeechIcon(boolean showSpeechIcon, int searchType) {
        if (showSpeechIcon) {
            this.speechSeparator.setVisibility(View.VISIBLE);
            this.speechIcon.setVisibility(View.VISIBLE);
            // The icon resource is chosen by search type through IconUtils.
            this.speechIcon.setIcon(ResourceUtils.getString(getContext(), IconUtils.getIcon(searchType).iconId));
            this.speechIcon.setOnClickListener(this.clickListener);
            return;
        }
        this.speechSeparator.setVisibility(View.GONE);
        this.speechIcon.setVisibility(View.GONE);
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
        this.speechIcon = findViewById(R.id.siv_speech_icon);
        this.speechSeparator = findViewById(R.id.speech_seperator);
        this.searchTextView = findViewById(R.id.tv_search_text);
    }

    public void setDateRoomSelectionListener(DateRoomSelectionViewV1.DateSelectionListener itemClickListener) {
        this.dateRoomSelectionView.setDateSelectionItemClickListener(itemClickListener);
    }

    /**
     * Takes the shortlist state and count from the passed object, replacing any count built up by
     * updateShortlistCount. While shortlisted items are showing, the icon is activated with a
     * filled heart and the label for all items, and the badge is hidden. Otherwise it shows the
     * saved label and an outline heart, and shows the badge only for a positive count.
     */
    public void setUpHeaderIcons(PromoInfo headerIconState) {
        this.showingShortlisted = headerIconState.showShortlisted;
        this.shortlistCount = headerIconState.shortlistCount;
        this.shortlistIcon.setActivated(this.showingShortlisted);
        String text;
        String icon;
        if (this.showingShortlisted) {
            this.shortlistCountView.setVisibility(View.GONE);
            text = ResourceUtils.getString(R.string.all);
            icon = ResourceUtils.getString(R.string.icon_heart_filled);
        } else {
            text = ResourceUtils.getString(R.string.saved_hotel);
            icon = ResourceUtils.getString(R.string.icon_heart);
            if (this.shortlistCount > 0) {
                this.shortlistCountView.setVisibility(View.VISIBLE);
                this.shortlistCountView.setText(String.valueOf(this.shortlistCount));
            } else {
                this.shortlistCountView.setVisibility(View.GONE);
            }
        }
        this.shortlistIcon.setText(text);
        this.shortlistIcon.setIconNames(null, icon, null, null);
    }
}
