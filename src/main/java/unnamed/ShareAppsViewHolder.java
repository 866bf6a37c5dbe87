package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.ui.ShareAppWidgetView;

/**
 * Shows the share row and passes the picked app to the adapter's listener.
 */
public class ShareAppsViewHolder extends BaseWidgetViewHolder<ShareAppsWidget> {
    public final ShareAppWidgetView shareAppsView;

    public ShareAppsViewHolder(View view) {
        super(view);
        shareAppsView = view.findViewById(R.id.share_apps_view);
        shareAppsView.setOnShareAppViewsClickListener(config -> {
            if (listener != null) {
                listener.onShareAppClick(config);
            }
        });
    }

    @Override
    public void bindItem(ShareAppsWidget item) {
        bind(item);
        shareAppsView.setData(item);
    }
}
