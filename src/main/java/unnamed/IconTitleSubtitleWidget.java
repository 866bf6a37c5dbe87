package unnamed;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleListWidgetConfig;
import com.lormevan.consumer.oyowidget.model.IconTitleSubtitleViewConfig;
import com.lormevan.consumer.oyowidget.view.IconTitleSubtitleListWidgetView;

public class IconTitleSubtitleWidget extends BaseWidget<IconTitleSubtitleListWidgetView, IconTitleSubtitleListWidgetConfig> {

    public ActionHandler2 actionHandler;

    public IconTitleSubtitleWidget(final Context context) {
        super(context);
        // The context must be a BaseActivity, or this cast throws.
        actionHandler = new ActionHandler2((BaseActivity) context);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        getView().setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int pos) {
                // pos indexes the config list directly, so it must match the order of the
                // displayed items.
                IconTitleSubtitleViewConfig item = getConfig().getIconTitleSubtitleViewConfigList().get(pos);
                actionHandler.handleActionUrl(item.getActionUrl());
            }
        });
    }

    @Override
    public IconTitleSubtitleListWidgetView createView(final Context context) {
        return new IconTitleSubtitleListWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        // Type key that identifies this widget.
        return "icon_title_subtitle_list";
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
