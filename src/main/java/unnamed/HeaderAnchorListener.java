/*
 * Callback that receives a HeaderAnchorable item once it is anchored.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable;

public interface HeaderAnchorListener {
    void onHeaderAnchored(HeaderAnchorable item);
}
