/*
 * Navigator bound to a BaseActivity that adds nothing to BaseNavigator.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

public class ActivityPresenter extends BaseNavigator {
    public ActivityPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }
}
