package unnamed;

import android.app.Activity;

/**
 * Builds an activity's dependency component from the application's component, through a new
 * retained component.
 */
public final class ActivityComponentHolder implements ComponentProvider<Object> {
    public final Activity activity;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        AppComponentBase appComponent = (AppComponentBase) ((ComponentProvider<?>) activity.getApplication()).getComponent();
        return appComponent.retainedComponentBuilder().build().activityComponentBuilder().activity(activity).build();
    }
}
