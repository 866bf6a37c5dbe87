/*
 * Renders the search-results header row that shows check-in, check-out, night count, room count
 * and guest count, and turns taps on the check-in, check-out and room sections into slot codes
 * sent to a listener. It is filled in one of three ways: from a date-room selection view model
 * (date range or micro stay), from server text config through bind, or by setDefaultConfig, which
 * makes every section visible and fills gaps with empty or zero values. Visibility is shared state
 * across these paths: each path hides sections, but only setDefaultConfig, showDateRange and the
 * visibility setters show them again.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.DateRoomSelectionVm;
import unnamed.ResourceUtils;
import unnamed.ViewSearchResultsHeaderDateGuestV2Binding;

public class SearchResultsHeaderDateGuestViewV2 extends OyoConstraintLayout
        implements BindableView<SearchResultsHeaderDateGuestConfig> {

    /**
     * Each container's click handler reads this field when the tap happens, so it can be set or
     * replaced at any time after construction; while it is null, taps are dropped.
     */
    public OnSectionClickListener sectionClickListener;
    public final ViewSearchResultsHeaderDateGuestV2Binding binding;

    public SearchResultsHeaderDateGuestViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultsHeaderDateGuestViewV2(@NonNull Context context, @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching with true makes this view the parent, so the inflated sections are direct
        // children of this layout.
        binding = ViewSearchResultsHeaderDateGuestV2Binding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        // Full width and content height, so the header spans its container and grows with its
        // text.
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ResourceUtils.getCompatColor(context, R.color.white));
        // The handlers are attached once, here; each sends a fixed code for its section, so no
        // rebind is needed when the listener changes.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.checkInContainer.setOnClickListener(view -> {
            if (sectionClickListener != null) {
                sectionClickListener.onSlotClicked(OnSectionClickListener.CHECK_IN_CLICKED);
            }
        });
        binding.checkOutContainer.setOnClickListener(view -> {
            if (sectionClickListener != null) {
                sectionClickListener.onSlotClicked(OnSectionClickListener.CHECK_OUT_CLICKED);
            }
        });
        binding.roomContainer.setOnClickListener(view -> {
            if (sectionClickListener != null) {
                sectionClickListener.onSlotClicked(OnSectionClickListener.ROOM_CLICKED);
            }
        });
    }

    /**
     * Shows check-out and the separator again, because showMicroStay hides them and a reused view
     * may switch from one mode back to the other; it also overwrites the icon names that
     * showMicroStay sets.
     */
    public final void showDateRange(DateRoomSelectionVm dateRoomSelectionVm) {
        setCheckOutVisibility(VISIBLE);
        setSeparatorVisibility(VISIBLE);
        binding.checkInTitle.setIconNames("", "", "", "");
        binding.checkInSubtitle.setText(dateRoomSelectionVm.subtitle);
        binding.checkOutSubtitle.setText(dateRoomSelectionVm.checkOutSubtitle);

    }

    /**
     * Micro stay collapses the header into one slot: the title, subtitle and check-out subtitle
     * are formatted together into the check-in title, check-out and separator are hidden, and the
     * check-in subtitle shows powerBreakText.
     */
    public final void showMicroStay(DateRoomSelectionVm dateRoomSelectionVm) {
        setCheckOutVisibility(GONE);
        setSeparatorVisibility(GONE);
        binding.checkInTitle.setText(
                ResourceUtils.getFormattedString(R.string.micro_stay_slot,
                        dateRoomSelectionVm.title,
                        dateRoomSelectionVm.subtitle,
                        dateRoomSelectionVm.checkOutSubtitle
                )
        );
        binding.checkInTitle.setIconNames(
                ResourceUtils.getString(R.string.icon_power_break),
                null,
                null,
                null
        );
        binding.checkInSubtitle.setText(dateRoomSelectionVm.powerBreakText);
    }

    public final void bindDateRoomSelection(DateRoomSelectionVm dateRoomSelectionVm) {
        if (dateRoomSelectionVm != null) {
            // The titles are set before the mode branch on purpose: in micro-stay mode this
            // check-in title is then replaced by the formatted slot text.
            binding.checkInTitle.setText(dateRoomSelectionVm.title);
            binding.checkOutTitle.setText(dateRoomSelectionVm.checkOutTitle);

            if (!dateRoomSelectionVm.microStay) {
                showDateRange(dateRoomSelectionVm);
            } else {
                showMicroStay(dateRoomSelectionVm);
            }

            // Night text is written even in micro-stay mode, where the separator is hidden, so it
            // is already correct if the separator is shown again.
            binding.separatorText.setText(getContext().getString(
                    R.string.night_symbol,
                    dateRoomSelectionVm.nightCount
            ));
            // roomCount both picks the plural form and is shown as digits; for example, 2 rooms
            // selects the plural form for 2 and shows "2" inside it.
            binding.roomCountText.setText(ResourceUtils.getQuantityString(R.plurals.room_count_cap,
                    dateRoomSelectionVm.roomCount,
                    String.valueOf(dateRoomSelectionVm.roomCount)));
            setGuestCount(dateRoomSelectionVm.adultCount, dateRoomSelectionVm.childCount);
        }
    }

    public final void setGuestCount(int adultCount, int childCount) {
        // Adults and children are summed, and the singular text is used only for exactly 1; for
        // example, 2 adults and 1 child give 3 with the multiple-guest text, and 0 guests also use
        // the multiple-guest text.
        int guestCount = adultCount + childCount;
        int guestText = guestCount == 1 ? R.string.single_guest : R.string.multiple_guest;
        binding.guestCountText.setText(ResourceUtils.getFormattedString(getContext(),
                guestText, guestCount));
    }


    public final void setCheckInVisibility(int visibility) {
        binding.checkInContainer.setVisibility(visibility);
    }

    public final void setCheckOutVisibility(int visibility) {
        binding.checkOutContainer.setVisibility(visibility);
    }

    public final void setSeparatorVisibility(int visibility) {
        binding.separatorText.setVisibility(visibility);
    }

    public final void setRoomVisibility(int visibility) {
        binding.roomContainer.setVisibility(visibility);
    }

    /**
     * Sets all four sections visible and fills every field, so this call restores sections that
     * bind or micro-stay mode hid; with a null view model each text falls back to empty or zero.
     */
    public final void setDefaultConfig(DateRoomSelectionVm dateRoomSelectionVm) {
        setCheckInVisibility(VISIBLE);
        binding.checkInTitle.setText(dateRoomSelectionVm != null && dateRoomSelectionVm.title != null ?
                dateRoomSelectionVm.title : "");
        binding.checkInSubtitle.setText(dateRoomSelectionVm != null && dateRoomSelectionVm.subtitle != null ?
                dateRoomSelectionVm.subtitle : "");

        setSeparatorVisibility(VISIBLE);
        binding.separatorText.setText(dateRoomSelectionVm != null ? getContext().getString(
                R.string.night_symbol,
                dateRoomSelectionVm.nightCount
        ) : "");

        setCheckOutVisibility(VISIBLE);
        binding.checkOutTitle.setText(dateRoomSelectionVm != null ? dateRoomSelectionVm.checkOutTitle : null);
        binding.checkOutSubtitle.setText(dateRoomSelectionVm != null ? dateRoomSelectionVm.checkOutSubtitle : null);

        setRoomVisibility(VISIBLE);
        // With a null vm, the plural picks the 0 form and the shown text is "0".
        final int roomCount = BooleanUtils.unboxIntOrZero(dateRoomSelectionVm != null ?
                dateRoomSelectionVm.roomCount : null);
        binding.roomCountText.setText(ResourceUtils.getQuantityString(R.plurals.room_count_cap,
                roomCount, String.valueOf(roomCount)));
        // Each count is unboxed on its own, so a null view model gives 0 + 0 and the
        // multiple-guest text.
        setGuestCount(BooleanUtils.unboxIntOrZero(
                        dateRoomSelectionVm != null ? dateRoomSelectionVm.adultCount : null),
                BooleanUtils.unboxIntOrZero(dateRoomSelectionVm != null ?
                        dateRoomSelectionVm.childCount : null));
    }


    public final void setListener(OnSectionClickListener listener) {
        this.sectionClickListener = listener;
    }

    // --------------------- OnSectionClickListener ----------------------------------------------
    public interface OnSectionClickListener {
        /**
         * Codes passed to onSlotClicked, one per tappable section; the room section uses
         * ROOM_CLICKED.
         */
        int CHECK_IN_CLICKED = 0;
        int CHECK_OUT_CLICKED = 1;
        int ROOM_CLICKED = 2;

        void onSlotClicked(int clicked);
    }

    @Override
    public void bind(SearchResultsHeaderDateGuestConfig config) {
        // A null config changes nothing; a config with a view model takes precedence and returns
        // early, so its data block is then ignored.
        if (config != null) {
            if (config.hasDateRoomSelectionVm()) {
                bindDateRoomSelection(config.getDateRoomSelectionVm());
                return;
            }
            SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData data = config.getData();
            if (data != null) {
                SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date checkIn = data.getCheckIn();

                if (checkIn != null) {
                    binding.checkInTitle.setText(checkIn.getTitle());
                    binding.checkInSubtitle.setText(checkIn.getSubTitle());
                } else {
                    // Each absent part is hidden with GONE, and this method never sets a section
                    // visible, so an earlier hidden section stays hidden on later binds.
                    setCheckInVisibility(GONE);
                }

                String separatorText = data.getSeparatorText();
                if (separatorText != null) {
                    binding.separatorText.setText(separatorText);
                } else {
                    setSeparatorVisibility(GONE);
                }

                SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date checkOut = data.getCheckOut();
                if (checkOut != null) {
                    binding.checkOutTitle.setText(checkOut.getTitle());
                    binding.checkOutSubtitle.setText(checkOut.getSubTitle());
                } else {
                    setCheckOutVisibility(GONE);
                }

                SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Room room = data.getRoom();
                if (room != null) {
                    // Room title and subtitle are shown as given in the room and guest texts, with
                    // none of the plural or guest-count formatting the view-model path applies.
                    binding.roomCountText.setText(room.getTitle());
                    binding.guestCountText.setText(room.getSubTitle());
                } else {
                    setRoomVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void bind(SearchResultsHeaderDateGuestConfig config, Object payload) {
        // The payload is ignored, so every partial update is a full rebind.
        bind(config);
    }

}
