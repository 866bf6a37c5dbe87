/*
 * RecyclerView adapter for a list of ViewTypeProvider items. Each item reports a view type,
 * onCreateViewHolder turns that number into a matching holder and view, and onBindViewHolder hands
 * the item to the holder's bind. Every holder gets the same context and listener. setItems swaps
 * the list and redraws every row, while refreshHotelItem and onVideoDismissed redraw just the rows
 * of one type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowizard.ui.WizardBenefitsCardView;
import com.lormevan.consumer.oyowizard.ui.WizardPrivilegeView;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class WizardAdapter extends RecyclerView.Adapter<WizardViewHolder> {

    /**
     * Used both to inflate layouts and to build the views made in code, and each holder receives
     * it along with the listener.
     */
    public Context context;
    /**
     * Held by reference and may be null; getItemCount and getItemViewType treat null as an empty
     * list.
     */
    public List<ViewTypeProvider> items;
    public WizardListener listener;

    public WizardAdapter(Context context, List<ViewTypeProvider> items, WizardListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(WizardViewHolder holder, int position) {
        // The item at this position goes to bind as is, and the holder was created for this item's
        // view type.
        holder.bind(items.get(position));
    }

    @Override
    public WizardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with the parent but not attached, so they get the parent's layout
        // parameters while RecyclerView adds them itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        WizardViewHolder holder;
        switch (viewType) {
            case 5:
                View hotelView = inflater.inflate(R.layout.wizard_base_hotel_vh, parent, false);
                holder = new WizardBaseHotelViewHolder(hotelView, context, listener);
                break;
            case 3:
                View benefitView = inflater.inflate(R.layout.avail_benefit_view_holder, parent, false);
                holder = new BenefitGuideViewHolder(benefitView, context, listener);
                break;
            case 2:
                View view4 = inflater.inflate(R.layout.wizard_benefit_view_holder, parent, false);
                holder = new WizardBenefitViewHolder(view4, context, listener);
                break;
            // Some types, such as this one, build their view in code instead of inflating a
            // layout.
            case 9:
                WizardBenefitsCardView benefitsCardView = new WizardBenefitsCardView(context);
                holder = new WizardBenefitsViewHolder(benefitsCardView, context, listener);
                break;
            case 10:
                WizardPrivilegeView privilegeView = new WizardPrivilegeView(context);
                holder = new WizardPrivilegeViewHolder(privilegeView, context, listener);
                break;
            case 4:
                View view3 = inflater.inflate(R.layout.wizard_exclusive_hotel_layout, parent, false);
                holder = new WizardsViewHolder(view3, context, listener);
                break;
            case 7:
                View offerView = inflater.inflate(R.layout.wizard_offers_vh, parent, false);
                holder = new WizardOffersViewHolder(offerView, context, listener);
                break;
            case 8:
                View view6 = inflater.inflate(R.layout.wizard_tutorial_view, parent, false);
                holder = new WizardTutorialViewHolder(view6, context, listener);
                break;
            case 1:
                View view7 = inflater.inflate(R.layout.faqs_section_view_holder, parent, false);
                holder = new FaqsViewHolder(view7, context, listener);
                break;
            case 17:
                View membershipDetailView = inflater.inflate(R.layout.wizard_membership_detail_layout, parent, false);
                holder = new WizardMembershipDetailViewHolder(membershipDetailView, context, listener);
                break;
            case 11:
                View tierInfo = inflater.inflate(R.layout.wizard_tier_info_layout, parent, false);
                holder = new WizardTierInfoViewHolder(tierInfo, context, listener);
                break;
            case 12:
                View inviteFriends = inflater.inflate(R.layout.wizard_invite_friends_vh, parent, false);
                holder = new WizardInviteFriendsViewHolder(inviteFriends, context, listener);
                break;
            case 6:
                OyoTextView textView = new OyoTextView(context);
                holder = new OyoTextViewHolder(textView, context, listener);
                break;
            case 13:
                View dealBannerView = inflater.inflate(R.layout.wizard_deal_banner, parent, false);
                holder = new WizardDealBannerViewHolder(dealBannerView, context, listener);
                break;
            case 14:
                View expiryView = inflater.inflate(R.layout.wizard_expiry, parent, false);
                holder = new WizardExpiryViewHolder(expiryView, context, listener);
                break;
            case 15:
                View liteBenefits = inflater.inflate(R.layout.wizard_lite_benefits, parent, false);
                holder = new WizardLiteBenefitsViewHolder(liteBenefits, context, listener);
                break;
            case 16:
                View liteMissingOut = inflater.inflate(R.layout.wizard_lite_missing_out, parent, false);
                holder = new WizardLiteMissingOutViewHolder(liteMissingOut, context, listener);
                break;
            // Any unlisted type, including the 0 returned when items is null, falls back to a
            // plain text holder.
            default:
                OyoTextView defaultTextView = new OyoTextView(context);
                holder = new DefaultTextViewHolder(defaultTextView, context, listener);
        }
        return holder;
    }

    public void refreshHotelItem() {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            // Only the first row of type 4, the exclusive hotel layout, is refreshed; later rows
            // of that type are left as they are.
            if (items.get(i).getViewType() == 4) {
                notifyItemChanged(i);
                return;
            }
        }
    }


    /** The tutorial video was closed: the tutorial rows show their play button again. */
    public void onVideoDismissed() {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            // Each tutorial row of type 8 is rebound; rows of other types are untouched.
            if (items.get(i).getViewType() == 8) {
                notifyItemChanged(i);
            }
        }
    }

    public void setItems(List<ViewTypeProvider> items) {
        // The list is not copied, so later changes the caller makes to it need their own notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts zero rows when no list is set, so RecyclerView creates no holders.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The null branch returns 0, which onCreateViewHolder treats as the default text holder.
        if (items != null) {
            return items.get(position).getViewType();
        }
        return 0;
    }
}
