/*
 * Feeds the invite-and-earn widget list to a RecyclerView. The presenter owns the data: it
 * supplies the count, the view type of each position and the binding, while the adapter only maps
 * each view type to a holder and layout. Holders for clickable widgets receive the presenter's
 * WidgetClickListener.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.LinkWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

import unnamed.BaseWidgetViewHolder;
import unnamed.EmptyViewHolder;
import unnamed.ImageWidgetViewHolder;
import unnamed.InviteOyoMoneyViewHolder;
import unnamed.LinkViewHolder;
import unnamed.RecentJoinedViewHolder;
import unnamed.ReferralCodeHolder;
import unnamed.ShareAppsViewHolder;
import unnamed.TextWidgetViewHolder;

public class ReferralWidgetAdapter extends RecyclerView.Adapter<BaseWidgetViewHolder> {

    public LayoutInflater inflater;
    public WidgetClickListener listener;
    public ReferralWidgetPresenter presenter;

    public ReferralWidgetAdapter(Context context, ReferralWidgetPresenter presenter) {
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(context);
        // The listener is read once, here; if the presenter later returns a different listener,
        // holders that already exist keep the old one.
        this.listener = presenter.getAdapterListener();
    }

    @Override
    public void onBindViewHolder(BaseWidgetViewHolder holder, int position) {
        presenter.bindViewHolder(holder, position);
    }

    @Override
    public BaseWidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseWidgetViewHolder viewHolder;

        // Each view type number selects a holder and its layout; types 5, 2 and 6 are the only
        // ones given the click listener, and unknown types fall back to an empty holder so the
        // method never returns null.
        switch (viewType) {
            case 1:
                viewHolder = new ImageWidgetViewHolder(inflater.inflate(R.layout.invitenearn_widget_image, parent, false));
                break;

            case 7:
                viewHolder = new TextWidgetViewHolder(inflater.inflate(R.layout.invitenearn_widget_text, parent, false));
                break;

            case 3:
                viewHolder = new InviteOyoMoneyViewHolder(inflater.inflate(R.layout.invitenearn_widget_oyomoney, parent, false));
                break;

            case 5:
                viewHolder = new ReferralCodeHolder(inflater.inflate(R.layout.invitenearn_widget_referralcode, parent, false));
                viewHolder.setListener(listener);
                break;

            case 2:
                // Link widgets reuse the text widget layout but use their own holder, which takes
                // the click listener.
                viewHolder = new LinkViewHolder(inflater.inflate(R.layout.invitenearn_widget_text, parent, false));
                viewHolder.setListener(listener);
                break;

            case 6:
                viewHolder = new ShareAppsViewHolder(inflater.inflate(R.layout.invitenearn_widget_shareapps, parent, false));
                viewHolder.setListener(listener);
                break;

            case 4:
                viewHolder = new RecentJoinedViewHolder(inflater.inflate(R.layout.invitenearn_widget_recentjoined, parent, false));
                break;

            default:
                viewHolder = new EmptyViewHolder(inflater.inflate(R.layout.empty_layout, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return presenter.getWidgetCount();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getWidgetViewType(position);
    }

    /**
     * Implemented by the presenter and handed to holders that contain share-app, code-copy or link
     * actions.
     */
    public interface WidgetClickListener {
        void onShareAppClick(ShareAppsWidgetsConfig shareAppsWidgetsConfig);
        void onCodeCopy(String label);
        void onLinkClick(LinkWidgetConfig linkWidgetConfig);
    }
}
