package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.model.ShakeAndWinWidgetsResponse;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.model.ShakeWinSeeMoreModel;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;

/**
 * The shake-and-win rewards grid plugin: a tapped reward is claimed through the page's callbacks,
 * and see-more fetches the next rewards from the see-more link, adds them to a copy of the grid's
 * config and hands that to the page to show; the view shows its progress meanwhile.
 */
public final class RewardsCollectionPresenter extends BaseEventWidget
        implements ShakeAndWinInteractor.ShakeAndWinCallback {

    public ShakeWinRewardWidgetConfig config;
    public final ShakeWinCallbacks callback;
    public final String previousWidgetType;
    public final ShakeAndWinInteractor interactor = new ShakeAndWinInteractor();
    public CorrectionListener view;
    public int widgetId;
    public String widgetType;

    public RewardsCollectionPresenter(ShakeWinRewardWidgetConfig config, ShakeWinCallbacks callback,
                                      String previousWidgetType) {
        this.config = config;
        this.callback = callback;
        this.previousWidgetType = previousWidgetType;
    }

    public void setWidgetInfo(int widgetId, String widgetType) {
        this.widgetId = widgetId;
        this.widgetType = widgetType;
    }

    public void attachView(CorrectionListener view) {
        this.view = view;
    }

    public void onRewardClick(ShakeWinRewardModel reward) {
        callback.onRewardClaimed(reward);
    }

    public void onSeeMoreClick() {
        ShakeWinSeeMoreModel seeMore = config.getSeeMoreModel();
        if (seeMore == null || StringUtils4.isEmpty(seeMore.getActionLink())) {
            return;
        }
        if (view != null) {
            view.onHide();
        }
        interactor.requestShakeAndWinWidgets(seeMore.getActionLink(), this);
    }

    @Override
    public void onWidgetsReceived(ShakeAndWinWidgetsResponse widgetsResponse) {
        if (view != null) {
            view.onShow();
        }
        for (OyoWidgetConfig widget : widgetsResponse.getWidgets()) {
            if (widget instanceof ShakeWinRewardWidgetConfig) {
                ShakeWinRewardWidgetConfig more = (ShakeWinRewardWidgetConfig) widget;
                ShakeWinRewardWidgetConfig updated = ConfigCopier.copy(config, ShakeWinRewardWidgetConfig.class);
                if (more.getData() != null && updated.getData() != null) {
                    updated.getData().addAll(more.getData());
                }
                updated.setSeeMoreModel(more.getSeeMoreModel());
                updated.setPlugin(this);
                config = updated;
                callback.onRewardWidgetShown(updated);
                return;
            }
        }
    }

    @Override
    public void onError(ServerErrorModel errorModel) {
        if (view != null) {
            view.onShow();
        }
        callback.onRetry();
    }

    @Override
    public void onRewardReceived(ShakeWinRewardModel rewardModel) {
        callback.onRewardClaimed(rewardModel);
    }
}
