/*
 * Inflates and drives a corporate wallet header whose texts depend on the item's selected flag.
 * The constructor inflates the layout, looks up the two texts and the info icon, tags the root
 * with this object and calls bind. bind can be called again to put new data on the same views. One
 * listener handles clicks on the action text and the icon and reports them to the item's callback.
 * The icon click also opens a tooltip built from the item's wallet info, and whether that tooltip
 * is showing is what isCancelled returns.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CorporateRoomNightInfo;
import com.lormevan.consumer.api.model.CorporateWalletInfo;

import java.util.ArrayList;

/**
 * View for Corporate Wallet Header
 */
public class CorporateHeaderView implements ViewProvider, Cancellable {

    public View rootView;
    public Context context;

    public TextView limitsText;
    public TextView limitsAction;
    public View infoIcon;

    public CorporateWalletItem headerData;

    public CorporateHeaderView(Context context, ViewGroup container, CorporateWalletItem headerData) {
        this.context = context;

        // Inflated without attaching, so the caller owns adding rootView to a parent; the
        // LinearLayout params set next assume that parent is a LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.corporate_header_v1, container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);

        limitsText = rootView.findViewById(R.id.tv_corporateheader_info);
        limitsAction = rootView.findViewById(R.id.tv_corporateheader_limits);
        infoIcon = rootView.findViewById(R.id.iv_corporateheader_info);

        this.headerData = headerData;

        // Tagging the root with this object lets code holding only the view get back to its
        // header.
        rootView.setTag(this);

        bind(headerData);
    }

    /**
     * Replaces headerData first, so later clicks and the tooltip read the newest item, not the one
     * from construction.
     */
    public final void bind(CorporateWalletItem headerData) {
        this.headerData = headerData;
        int actionResId;
        if (headerData.selected) {
            limitsText.setText(R.string.within_limits_header_text);
            limitsAction.setText(R.string.within_limits_header_action_text);
            // The action view is tagged with -3 when selected and -2 otherwise.
            actionResId = -3;
        } else {
            limitsText.setText(R.string.outside_limits_header_text);
            limitsAction.setText(R.string.outside_limits_header_action_text);
            actionResId = -2;
        }

        // The callback is optional here: without one, bind still sets the texts and listeners but
        // reports no view event.
        if (null != headerData.callback) {
            headerData.callback.onCorporateInfoViewed(headerData.selected);
        }

        limitsAction.setTag(actionResId);
        limitsAction.setOnClickListener(clickListener);
        infoIcon.setOnClickListener(clickListener);
    }

    /**
     * Tapping the limits text asks the callback to flip the current selected flag; tapping the
     * info icon notifies the callback and then opens the tooltip.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_corporateheader_limits:
                    headerData.callback.onHotelFilterToggled(!headerData.selected);
                    break;

                case R.id.iv_corporateheader_info:
                    headerData.callback.onInfoIconClicked();
                    showLimitsTooltip();
                    break;
            }
        }
    };

    public FilterOption2 tooltip;

    /**
     * Does nothing without wallet info. The booked count is the sum over all room-night entries,
     * so entries of 2 and 3 nights give 5; an empty or null list gives 0.
     */
    public final void showLimitsTooltip() {
        CorporateWalletInfo walletInfo = headerData.info;
        if (null == walletInfo) {
            return;
        }

        int totalNightsBooked = 0;

        if (!AppUtils2.isNullOrEmptyCollection(walletInfo.roomNightsBooked)) {
            for (CorporateRoomNightInfo roomNight : walletInfo.roomNightsBooked) {
                totalNightsBooked += roomNight.nightsBooked;
            }
        }

        int totalNightsAllowed = walletInfo.totalRoomNightsAllowed;

        final String title = ResourceUtils.getString(R.string.corporate_limit);
        final String subTitle = ResourceUtils.getFormattedString(R.string.limit_per_room_night,
                StringUtils4.formatAmount(walletInfo.currencySymbol, walletInfo.allowedSingleOccupancyPrice));

        ArrayList<FilterOption2.Item> items = new ArrayList<>();
        items.add(new FilterOption2.Item(infoIcon, title, subTitle));

        // A new tooltip is built on every call and replaces the previous reference, so isCancelled
        // reflects only the latest one.
        tooltip = new FilterOption2(context, items);
        tooltip.setCounts(totalNightsBooked, totalNightsAllowed, true);
        tooltip.show();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isCancelled() {
        // True only while a tooltip exists and is showing; false before the first tap.
        return tooltip != null && tooltip.isShowing();
    }
}
