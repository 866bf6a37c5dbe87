/*
 * View contract for a hotel media screen: toggles loading, shows media items with their tags,
 * closes, and reports a selected position that may be null.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;

import java.util.ArrayList;

public interface HotelMediaGallery {

    void setLoading(boolean loading);

    void showMedia(ArrayList<HotelMediaItemVm> mediaItems, ArrayList<HotelMediaTagModel> mediaTags);

    void close();

    Integer getSelectedPosition();
}
