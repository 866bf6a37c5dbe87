/*
 * Event widget that relays each arrival-time plugin callback to a wrapped listener and does
 * nothing while that listener is null.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.home_checkout.model.widgetconfigs.ArrivalTimeItem;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class WidgetEventForwarder extends BaseEventWidget implements ModifyArrivalTimePlugin.Callbacks {
  public ModifyArrivalTimePlugin.Callbacks listener;

  public WidgetEventForwarder(ModifyArrivalTimePlugin.Callbacks widgetEvents) {
    super();
    this.listener = widgetEvents;
  }

  @Override
  public void onWidgetClicked() {
    // The field is read once into a local, so the null check and the call use the same reference
    // even if the field is reassigned.
    ModifyArrivalTimePlugin.Callbacks callbacks = this.listener;
    if (callbacks != null) {
      callbacks.onWidgetClicked();
    }
  }

  @Override
  public LiveData<String> observeErrorMessage() {
    ModifyArrivalTimePlugin.Callbacks callbacks = this.listener;
    // Returns null instead of LiveData when no listener is set, so callers have to check the
    // result.
    return callbacks == null ? null : callbacks.observeErrorMessage();
  }

  @Override
  public void onTimeSelected(CTA cta, ArrivalTimeItem arrivalTimeItem) {
    ModifyArrivalTimePlugin.Callbacks callbacks = this.listener;
    if (callbacks != null) {
      callbacks.onTimeSelected(cta, arrivalTimeItem);
    }
  }

  @Override
  public void setView(BookingPageView data) {
    ModifyArrivalTimePlugin.Callbacks callbacks = this.listener;
    if (callbacks != null) {
      callbacks.setView(data);
    }
  }
}
