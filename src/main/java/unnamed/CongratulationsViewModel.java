package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lormevan.consumer.softcheckin.model.SoftCheckInScreenResponse;
import com.lormevan.consumer.softcheckin.model.ViewTermClickEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetData;

import kotlin.Pair;

/**
 * State of the rewards screen shown once the soft check-in offer is unlocked: the rewards, the
 * screen's theme and page name, and the bus its offer cards post their clicks to.
 */
public final class CongratulationsViewModel extends BaseViewModel {
    public final MutableLiveData<Resource<RewardsOffersWidgetData>> rewardsData = new MutableLiveData<>();
    public final MutableLiveData<Pair<Boolean, RewardsOfferItem>> openViewTerms = new MutableLiveData<>();
    public String theme;
    public String pageName;

    /** Event 4 is a click on an offer's terms: the terms of its item are to be opened. */
    public final EventBus3 actionDispatcher = new EventBus3() {
        @Override
        public <T> void postValue(int type, T value) {
            if (type == 4 && value instanceof ViewTermClickEventObject) {
                openViewTerms.setValue(new Pair<>(true, ((ViewTermClickEventObject) value).getRewardsData()));
            }
        }
    };

    /** A response without rewards is shown as an error, so the screen keeps its views. */
    public final void setRewards(SoftCheckInScreenResponse response, String theme) {
        this.theme = theme;
        RewardsOffersWidgetData data = response == null ? null : response.getRewardsData();
        rewardsData.setValue(data == null ? new Resource.Error(null, null) : new Resource.Success<>(data));
    }

    public final MutableLiveData<Resource<RewardsOffersWidgetData>> getRewardsData() {
        return rewardsData;
    }

    public final MutableLiveData<Pair<Boolean, RewardsOfferItem>> getOpenViewTerms() {
        return openViewTerms;
    }

    public final EventBus3 getActionDispatcher() {
        return actionDispatcher;
    }

    public final String getTheme() {
        return theme;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void trackScreen(String screenName) {
        GaEventTracker.sendScreenView(screenName);
    }
}
