package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.ConsentCustomView;

/**
 * What the consent view is built with: the view, its activity and the presenter it is given.
 */
public class ConsentModule {
    public final ConsentCustomView view;
    public final BaseActivity activity;

    public ConsentModule(ConsentCustomView view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public ConsentPresenter providePresenter() {
        return new ConsentPresenter();
    }
}
