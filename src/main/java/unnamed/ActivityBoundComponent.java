/*
 * Passes a BaseActivity straight to BaseNavigator's constructor and adds nothing more.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

public class ActivityBoundComponent extends BaseNavigator
{
    public ActivityBoundComponent(BaseActivity activity) {
        super(activity);
    }
}
