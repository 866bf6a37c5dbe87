/*
 * Shows account fields as rows of a label and a detail text. The row's position, not its data,
 * decides special formatting: row 0 shows a head-portrait image when empty, row 3 shows real-name
 * status from the logged-in user, row 4 translates gender, and rows 0 and 2 hide the right arrow.
 * The list passed to the constructor is held by reference. updateInfo replaces entries in that
 * list by name and asks RecyclerView to rebind the changed row. Clicks go to the listener given
 * through setItemClickListener, which must be set before any row is tapped.
 */
package com.symerel.module.utility.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.symerel.android.core.AppContext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lormevan.hotel.loginmodule.R;
import com.symerel.consumer.adapter.BaseRecyclerAdapter;
import com.symerel.consumer.api.model.AccountInfo;
import com.symerel.consumer.managers.UserData;

import java.util.List;

public class InfoListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; updateInfo writes into this same list, and getItemCount
     * treats null as empty.
     */
    private List<AccountInfo> infos;

    public InfoListAdapter(Context context, List<AccountInfo> infos) {
        super(context);
        this.mContext = context;

        this.infos = infos;
    }

    /**
     * Maps only the exact values "Female" and "Male" to localized strings; any other value, such
     * as "female", is returned unchanged. source must be non-null.
     */
    private String translateGender(String source) {
        if (source.equals("Female")) {
            source = mContext.getString(R.string.female);
        } else if (source.equals("Male")) {
            source = mContext.getString(R.string.male);
        }

        return source;
    }

    /**
     * Replaces the first row whose name equals info.name and rebinds only that row. If no name
     * matches nothing changes, and if names repeat only the first is updated.
     */
    public void updateInfo(AccountInfo info) {
        for (int i = 0; i < infos.size(); i++) {
            if (info.name.equals(infos.get(i).name)) {
                infos.set(i, info);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_myaccount_info, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ViewItemHolder)) {
            return;
        }
        final ViewItemHolder itemHolder = (ViewItemHolder) holder;

        // Every branch below sets text and compound drawables, because holders are recycled and a
        // row would otherwise keep the icon of the row it last showed.
        AccountInfo info = infos.get(position);
        itemHolder.nameView.setText(info.name);
        if (TextUtils.isEmpty(info.value)) {
            if (position == 0) { //头像
                // The avatar row's image loads asynchronously; when ready it is sized to its
                // minimum bounds, placed right of the detail text, and the text is cleared so only
                // the icon shows.
                Glide.with(AppContext.instance.getContext()).load(R.mipmap.icon_head_portrait).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        itemHolder.detailView.setCompoundDrawables(null, null, resource, null);
                        itemHolder.detailView.setText("");
                    }
                });
            } else if (position == 3) {
                itemHolder.detailView.setText(mContext.getString(R.string.no_real_name));
                itemHolder.detailView.setCompoundDrawables(null, null, null, null);
            } else {
                itemHolder.detailView.setText(mContext.getString(R.string.no_setting));
                itemHolder.detailView.setCompoundDrawables(null, null, null, null);
            }
            itemHolder.detailView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            // Gray is the default for filled rows; only the verified real-name case below
            // overrides it.
            itemHolder.detailView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            if (position == 4) { //性别
                itemHolder.detailView.setText(translateGender(info.value));
                itemHolder.detailView.setCompoundDrawables(null, null, null, null);
            } else if (position == 3) { //实名认证
                // Status comes from the current user, not from info.value; any non-empty value
                // only routes here. E.g. value "x" with validIDCard false still shows the
                // not-verified text.
                if (UserData.get().getUser().validIDCard) {
                    itemHolder.detailView.setText(mContext.getResources().getString(R.string.already_real_name));
                    itemHolder.detailView.setTextColor(mContext.getResources().getColor(R.color.color_FEA410));
                    Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.already_real_name);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    // 6 pixels of padding separate the verified icon from the text on its right.
                    itemHolder.detailView.setCompoundDrawablePadding(6);
                    itemHolder.detailView.setCompoundDrawables(leftDrawable, null, null, null);
                } else {
                    itemHolder.detailView.setText(mContext.getResources().getString(R.string.no_real_name));
                    itemHolder.detailView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    itemHolder.detailView.setCompoundDrawables(null, null, null, null);
                }
            } else {
                itemHolder.detailView.setText(info.value);
                itemHolder.detailView.setCompoundDrawables(null, null, null, null);
            }
        }
        // Rows 0 and 2 show no right arrow; every other row shows one.
        if (position == 2 || position == 0) {
            itemHolder.naviView.setVisibility(View.GONE);
        } else {
            itemHolder.naviView.setVisibility(View.VISIBLE);
        }

        // Hides the divider on the final row only, e.g. position 5 when there are 6 rows.
        if (position == infos.size() - 1) {
            itemHolder.bottomLineView.setVisibility(View.GONE);
        } else {
            itemHolder.bottomLineView.setVisibility(View.VISIBLE);
        }
        // position and info are captured at bind time, and the listener is set again on every bind
        // so a recycled view reports its current row.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, info);
            }
        });
    }

    /**
     * Holds the four views of one view_myaccount_info row, looked up once when the holder is
     * created.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView detailView;

        ImageView naviView;
        View bottomLineView;

        public ViewItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.info_name);
            detailView = (TextView) itemView.findViewById(R.id.info_detail);

            naviView = (ImageView) itemView.findViewById(R.id.navi_right);
            bottomLineView = itemView.findViewById(R.id.bottomLine);
        }
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    OnInfoItemClickListener itemClickListener;

    public interface OnInfoItemClickListener {
        void onItemClick(int position, AccountInfo info);
    }

    public void setItemClickListener(OnInfoItemClickListener listener) {
        itemClickListener = listener;
    }
}
