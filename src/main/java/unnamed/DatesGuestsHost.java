package unnamed;

import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;

/**
 * A screen that hosts the dates and guests widget and tracks its clicks (the widget reports to its
 * context when the context is one).
 */
public interface DatesGuestsHost {
    void notifyChange(DatesGuestsData data, int eventType, int value, Object extra);
}
