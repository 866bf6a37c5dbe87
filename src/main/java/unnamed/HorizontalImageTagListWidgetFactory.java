package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.model.ImageTextTagTileConfig;
import com.lormevan.consumer.oyowidget.model.ImageTextTagWidgetConfig;
import com.lormevan.consumer.oyowidget.view.ImageTextTagListWidgetView;

public class HorizontalImageTagListWidgetFactory extends
    BaseWidget<ImageTextTagListWidgetView, ImageTextTagWidgetConfig> {

  /**
   * Optional. It stays null until setListener is called, and both tile callbacks check for null
   * before using it.
   */
  public OnTagClickListener listener;
  public ActionHandler2 navigator;

  public HorizontalImageTagListWidgetFactory(@NonNull Context context) {
    super(context);
    // context must be a BaseActivity. Any other Context makes this cast throw ClassCastException.
    navigator = new ActionHandler2((BaseActivity) context);
  }

  public void setListener(OnTagClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    getView().setListener(
        new ImageTextTagListWidgetView.TagListener() {
          @Override
          public void onTileClick(int position) {
            // position indexes the config's tile list and must lie within it. The action URL is
            // handled before the listener is notified.
            final ImageTextTagTileConfig item =
                getConfig().getTileConfigList().get(position);
            navigator.handleUrl(item.getActionUrl());
            if (listener != null) {
              listener.onTagSelected(item.getTitle());
            }
          }

          @Override
          public void onScrollStarted() {
            if (listener != null) {
              listener.onViewAllClick();
            }
          }
        });
  }

  @NonNull
  @Override
  public ImageTextTagListWidgetView createView(@NonNull Context context) {
    return new ImageTextTagListWidgetView(context);
  }

  @NonNull
  @Override
  public String getWidgetType() {
    return "horizontal_image_and_tag_list";
  }

  public interface OnTagClickListener {

    void onViewAllClick();

    void onTagSelected(String identifier);
  }
}
