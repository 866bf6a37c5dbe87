package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ShareAppsWidgetViewHolder extends BaseViewHolder2 {

    public final SearchPresenter callback;
    public ReferralShareAppController.ShareAppClickListener shareAppsListener;

    public ShareAppsWidgetViewHolder(ReferralShareAppController shareAppController, SearchPresenter callback) {
        super(shareAppController);
        shareAppController.setShareAppClickListener(
                shareAppsListener = shareAppsWidgetsConfig -> {
                    if (ShareAppsWidgetViewHolder.this.callback != null)
                        ShareAppsWidgetViewHolder.this.callback.onShareAppClick(shareAppsWidgetsConfig);
                }
        );
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        shareAppController.getView().setLayoutParams(params);
        this.callback = callback;
    }
}
