/*
 * Shows a titled pager of hotel cards with a see-all link, and reports taps, page changes and
 * image changes to a WizardListener. The constructor finds the views and wires the see-all click
 * and a page-change listener. bind then fills the pager from a HotelListItem2, or, when the held
 * list has a pending refresh position, keeps the adapter and jumps to that page.
 * WizardHotelCallbacks turns card events from the adapter into listener calls, and each listener
 * call is skipped while the listener is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.ui.view.HotelItemView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;

public class WizardsViewHolder extends WizardViewHolder {

    public OyoTextView titleView;
    public OyoViewPager viewPager;
    /**
     * hotelList and adapter persist between bind calls so that the refresh path can reuse them.
     */
    public HotelListResponse hotelList;
    public HotelPagerAdapter adapter;
    public Context context;
    public WizardListener listener;
    public PageChangeHelper.PageChangeListener pageChangeListener;

    public WizardsViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
        this.listener = listener;
        this.context = context;

        OyoTextView seeAllView = (OyoTextView) view.findViewById(R.id.see_all_wizards);
        titleView = (OyoTextView) view.findViewById(R.id.wizard_home_title);
        viewPager = (OyoViewPager) view.findViewById(R.id.view_pager);

        seeAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WizardsViewHolder.this.listener != null) {
                    WizardsViewHolder.this.listener.onSeeAllClicked();
                }
            }
        });

        // Created once per holder and handed to each PageChangeHelper that bind attaches.
        pageChangeListener = new PageChangeHelper.PageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                if (WizardsViewHolder.this.listener != null) {
                    WizardsViewHolder.this.listener.onWizardPageChanged(position);
                }
            }
        };
    }

    @Override
    public void bind(ViewTypeProvider item) {
        // Null items and view types other than 4 return early, leaving whatever the pager showed
        // before.
        if (item == null || item.getViewType() != 4) {
            return;
        }

        final HotelListItem2 mHotelListItem = (HotelListItem2) item;
        boolean newHotelList = true;

        // A pending refresh position means the current list is kept and only the page is restored
        if (adapter != null && hotelList != null && hotelList.refreshPosition != -1) {
            adapter.refresh();
            viewPager.setCurrentItem(hotelList.refreshPosition);

            // Clearing the position to -1 makes the next bind rebuild from the item; for example,
            // a pending 3 restores page 3 only once.
            hotelList.refreshPosition = -1;
            newHotelList = false;
        }

        if (newHotelList) {
            if (mHotelListItem.hotelList != null) {
                viewPager.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                hotelList = mHotelListItem.hotelList;
                adapter = new HotelPagerAdapter(context, hotelList.hotels);
                HotelItemView.ItemConfig itemConfig = new HotelItemView.ItemConfig();
                itemConfig.hideEarlyCheckIn = true;
                itemConfig.hideRating = true;
                itemConfig.hideUrgency = true;
                itemConfig.hideOneLiner = true;
                itemConfig.hideMatchScore = true;
                itemConfig.hideBadges = false;

                adapter.setItemConfig(itemConfig);

                // A single hotel keeps the adapter's default scale but still gets peek enabled.
                if (hotelList.hotels.size() > 1) {
                    adapter.setScale(0.9f);
                }

                adapter.setShowPeek(true);
                // The int cast drops any fractional part; for example, 12.7 becomes 12.
                adapter.setSlasherPercentage((int) hotelList.slasherPercentage, hotelList.shouldShowFullPercentage());
                adapter.setCallbacks(new WizardHotelCallbacks());

                viewPager.setPageMargin(ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_12));
                // With saving disabled, the view system does not restore the pager's page; here a
                // page is restored only through refreshPosition.
                viewPager.setSaveEnabled(false);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);

                new PageChangeHelper().attach(viewPager, pageChangeListener);
            } else {
                // A null list hides the pager and title but leaves hotelList and adapter from an
                // earlier bind in place.
                viewPager.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the outer listener field at call time, so a listener assigned later still receives the
     * events.
     */
    public class WizardHotelCallbacks extends HotelEventAdapter {
        public WizardHotelCallbacks() {
        }

        /**
         * hotelCardType is dropped; only the hotel and position reach the listener.
         */
        @Override
        public void onHotelClicked(Hotel hotel, int position, int hotelCardType) {
            if (listener != null) {
                listener.onHotelClicked(hotel, position);
            }
        }

        /**
         * An image change is reported to the listener as the hotel's details being opened.
         */
        @Override
        public void onHotelImageChanged(Hotel hotel, int position) {
            if (listener != null) {
                listener.onHotelDetailsOpened(hotel);
            }
        }
    }
}
