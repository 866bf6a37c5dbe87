/*
 * Lists shareable apps in a RecyclerView, diffing AppInfo items with AppInfo.DIFF_CALLBACK. Each
 * row is a ShareAppPluginView built from the adapter's context. A row tap looks up the item at the
 * holder's current position and hands it to the OnAppSelectedListener, if one is set.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;

import unnamed.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAppAdapter extends ListAdapter<AppInfo, ShareAppAdapter.ShareAppViewHolder> {

    public final Context context;

    /**
     * May be null, in which case row taps are ignored.
     */
    public OnAppSelectedListener listener;

    public ShareAppAdapter(Context context) {
        super(AppInfo.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final OnAppSelectedListener getListener() {
        return listener;
    }

    public final void setListener(OnAppSelectedListener onAppSelectedListener) {
        this.listener = onAppSelectedListener;
    }

    @Override
    public void onBindViewHolder(ShareAppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppInfo item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    @Override
    public ShareAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is only null-checked; rows are built in code rather than inflated into it.
        return new ShareAppViewHolder(new ShareAppPluginView(context));
    }

    public interface OnAppSelectedListener {
        void onAppSelected(AppInfo appInfo);
    }

    public final class ShareAppViewHolder extends RecyclerView.ViewHolder {

        public ShareAppViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            final ShareAppViewHolder viewHolder = this;
            // Registered once per holder, and the item is looked up at click time, so a recycled
            // holder reports whatever it currently shows.
            view.setOnClickListener(view1 -> handleClick(ShareAppAdapter.this, viewHolder, view1));
        }

        private void handleClick(ShareAppAdapter adapter, ShareAppViewHolder holder, View view) {
            OnAppSelectedListener selectedListener = adapter.getListener();
            if (selectedListener != null) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is not currently bound to an adapter item, for
                // example during a removal, so there is nothing to report.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AppInfo info = adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(info, "getItem(adapterPosition)");
                selectedListener.onAppSelected(info);
            }
        }

        public final void bind(AppInfo appInfo) {
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            // An entry whose package name matches this app's own package shows its string icon
            // with the black_with_opacity_70 tint; every other app shows its own icon.
            if (StringUtils.equals(appInfo.packageName, context.getPackageName(), true)) {
                ((ShareAppPluginView) itemView).setAppWithStringIcon("", appInfo.stringIcon);
                ((ShareAppPluginView) itemView).setTint(R.color.black_with_opacity_70);
            } else {
                ((ShareAppPluginView) itemView).setAppWithIcon("", appInfo.icon, "");
            }
        }

    }
}
