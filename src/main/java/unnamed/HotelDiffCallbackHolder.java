/*
 * Holds one shared DiffUtil item callback for hotel lists, created once when the class loads. Two
 * hotels count as the same item when their ids compare equal with ==. They count as having the
 * same contents when AppUtils2.objectsEqual says so, which lets DiffUtil tell a moved row from a
 * changed one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.lormevan.consumer.api.model.Hotel;

public final class HotelDiffCallbackHolder {
  public static final HotelDiffCallbackHolder INSTANCE;
  public static final DiffUtil.ItemCallback<Hotel> hotelDiffCallback;

  public final DiffUtil.ItemCallback<Hotel> getHotelDiffCallback() {
    return hotelDiffCallback;
  }

  static {
    HotelDiffCallbackHolder instance = new HotelDiffCallbackHolder();
    INSTANCE = instance;
    hotelDiffCallback = (new DiffUtil.ItemCallback<Hotel>() {
      public boolean areItemsTheSame(Hotel oldItem, Hotel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
      }

      public boolean areContentsTheSame(Hotel oldItem, Hotel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return AppUtils2.objectsEqual(oldItem, newItem);
      }
    });
  }
}
