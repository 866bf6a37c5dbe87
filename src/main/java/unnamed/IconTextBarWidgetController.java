package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.model.IconTextBarWidgetConfig;
import com.lormevan.consumer.oyowidget.view.IconTextBarWidgetView;

public class IconTextBarWidgetController extends BaseWidget<IconTextBarWidgetView, IconTextBarWidgetConfig> {

  public ActionClickListener clickListener;
  public ActionHandler2 actionHandler;

  public IconTextBarWidgetController(Context context) {
    super(context);
    actionHandler = new ActionHandler2((BaseActivity) context);
  }

  @Override
  public String getWidgetType() {
    return "icon_text_bar";
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    getView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The action runs before the optional listener is told of the click.
        actionHandler.handleAction(getConfig().getActionUrl());
        if (clickListener != null) {
          clickListener.onActionClick();
        }
      }
    });
  }

  @Override
  public IconTextBarWidgetView createView(Context context) {
    return new IconTextBarWidgetView(context);
  }


  public void setClickListener(ActionClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface ActionClickListener {
    void onActionClick();
  }
}
