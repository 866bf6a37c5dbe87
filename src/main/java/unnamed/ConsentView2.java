/*
 * What a consent screen must offer: show consent data, toggle loading, dismiss.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.ConsentModel;

public interface ConsentView2 {
    void dismiss();

    void setData(ConsentModel paymentConsentsData);

    void setLoading(boolean isLoading);

}
