/*
 * Displays invite records, each a row of phone, progress and date text, from a list that only
 * grows. addInviteDetails appends each batch and then redraws the whole list. Rows share one
 * layout and one holder type, so binding casts every holder to ItemViewHolder.
 */
package com.symerel.module.utility.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.hotel.loginmodule.R;
import com.symerel.consumer.api.model.invite.InviteDetailResp;
import unnamed.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 before any batch arrives.
     */
    private List<InviteDetailResp.InviteDetailsBean> inviteDetails = new ArrayList<>();

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public InviteListAdapter.ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // position is below inviteDetails.size(), since RecyclerView binds only positions under
        // getItemCount.
        InviteDetailResp.InviteDetailsBean data = inviteDetails.get(position);
        holder.phoneView.setText(data.getPhone());
        holder.progressView.setText(data.getProgress());
        holder.dateView.setText(data.getDate());
    }

    /**
     * Color and a 12 sp text size are applied once here because they are the same for every row,
     * so binding only has to set text.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView phoneView, progressView, dateView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            phoneView = itemView.findViewById(R.id.friendTextView);
            progressView = itemView.findViewById(R.id.progressTextView);
            dateView = itemView.findViewById(R.id.timeTextView);

            phoneView.setTextColor(ResourceUtils.getColor(R.color.color_535148));
            progressView.setTextColor(ResourceUtils.getColor(R.color.color_535148));
            dateView.setTextColor(ResourceUtils.getColor(R.color.color_535148));
            phoneView.setTextSize(12F);
            progressView.setTextSize(12F);
            dateView.setTextSize(12F);
        }
    }

    public interface ItemClickListener {
    }

    /**
     * Null or empty batches append nothing but still trigger a full refresh; e.g. adding 3 entries
     * to 10 gives 13 rows.
     */
    public void addInviteDetails(List<InviteDetailResp.InviteDetailsBean> inviteDetails) {
        if (inviteDetails != null && inviteDetails.size() > 0) {
            this.inviteDetails.addAll(inviteDetails);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return inviteDetails.size();
    }

}
