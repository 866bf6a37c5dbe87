/*
 * Data binding for a layout that holds one RoomCategoryConfigViewV2: the constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores the view for direct
 * access.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.RoomCategoryConfigViewV2;

public abstract class RoomCategoryConfigBinding extends ViewDataBinding {
  @NonNull
  public final RoomCategoryConfigViewV2 roomCategoryConfigView;

  public RoomCategoryConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoomCategoryConfigViewV2 roomCategoryConfigView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomCategoryConfigView = roomCategoryConfigView;
  }
}
