package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * What an OptinView's presenter is built from: the view itself, and a navigator on its activity.
 */
public final class OptinViewModule implements OptinDependencies {
    private final ValueResult view;
    private final BaseActivity activity;

    public OptinViewModule(ValueResult view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public ValueResult getValue() {
        return view;
    }

    @Override
    public ActivityPresenter providePresenter() {
        return new ActivityPresenter(activity);
    }
}
