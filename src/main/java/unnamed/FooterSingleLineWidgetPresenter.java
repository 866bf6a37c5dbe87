package unnamed;

import android.content.Context;

import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.FooterSingleLineWidgetView;

/**
 * The view is given to the constructor, and createView builds a fresh one from a context.
 */
public class FooterSingleLineWidgetPresenter
        extends BaseWidget<FooterSingleLineWidgetView, FooterSingleLineWidgetConfig> {
    public FooterSingleLineWidgetPresenter(FooterSingleLineWidgetView view) {
        super(view);
    }

    @Override
    public FooterSingleLineWidgetView createView(Context context) {
        return new FooterSingleLineWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        // The type key used to identify this widget.
        return "footer_single_line";
    }
}
