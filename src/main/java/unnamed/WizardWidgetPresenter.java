/*
 * Presenter for the wizard widget that sets visibility and loading state from the hotel list
 * before the base bind runs: a null list means loading with the widget shown, an empty list hides
 * it, and any hotels show it without loading. showBookButton is copied into each config on every
 * bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.saved_hotels_v2.model.WizardWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.widgets.wizard.WizardWidgetView;

public class WizardWidgetPresenter extends BaseWidget<WizardWidgetView, WizardWidgetConfig> {

    public boolean showBookButton;

    public WizardWidgetPresenter(Context context, SavedHotelActionListener listener) {
        super(context);
        getView().setListener(listener);
    }

    public void setShowBookButton(boolean showBookButton) {
        this.showBookButton = showBookButton;
    }

    @Override
    public void bind(WizardWidgetConfig object) {
        // Read at bind time, so setShowBookButton must be called before bind for it to apply.
        object.setShowBookButton(showBookButton);
        // getData() must not be null, or this throws a NullPointerException.
        if (object.getData().getHotels() == null) {
            getView().setVisibility(View.VISIBLE);
            object.setShowLoading(true);
        } else if (object.getData().getHotels().size() == 0) {
            getView().setVisibility(View.GONE);
            object.setShowLoading(false);
        } else {
            getView().setVisibility(View.VISIBLE);
            object.setShowLoading(false);
        }
        // Runs last, so the base class binds the config with the flags already updated.
        super.bind(object);
    }

    @Override
    public WizardWidgetView createView(Context context) {
        return new WizardWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "wizard";
    }
}
