package unnamed;

import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Home referral rewards widget: hands its view a copy of the config whose plugin forwards the shown
 * reward's index here, and sends the referral widget viewed event once for each reward shown.
 */
public class ReferralRewardPresenter extends BaseEventWidget implements
        ConfigurableWidget<ReferralRewardConfig>, ConfigHost, IndexListener {

    public final ReferralRewardConfig config;
    public final HomePageTracker tracker = new HomePageTracker();
    public final Set<Integer> viewedIndices = new HashSet<>();
    public IntMapper positionProvider;

    public ReferralRewardPresenter(ReferralRewardConfig config) {
        this.config = config;
    }

    @Override
    public void onIndexChanged(int index) {
        if (viewedIndices.add(index)) {
            int widgetPosition = positionProvider != null ? positionProvider.map(config.getId()) : -1;
            tracker.trackReferralWidgetViewed(String.valueOf(index), String.valueOf(widgetPosition),
                    config.getId(), config.getTitle(), config.getType());
        }
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public ReferralRewardConfig copyWithPlugin(ReferralRewardConfig config) {
        ReferralRewardConfig copy = ConfigCopier.copy(config, ReferralRewardConfig.class);
        copy.setPlugin(new WeakEventForwarder(new WeakReference<IndexListener>(this)));
        return copy;
    }
}
