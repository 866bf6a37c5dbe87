/*
 * Supplies the view and type key for the footer multi-line widget. It creates a
 * FooterMultiLineWidgetView from a Context and passes bind straight to BaseWidget without extra
 * work.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.FooterMultiLineWidgetView;

public class FooterMultiLineWidgetPresenter
        extends BaseWidget<FooterMultiLineWidgetView, FooterMultiLineWidgetConfig> {
    public FooterMultiLineWidgetPresenter(FooterMultiLineWidgetView view) {
        super(view);
    }

    @Override
    public FooterMultiLineWidgetView createView(Context context) {
        return new FooterMultiLineWidgetView(context);
    }

    @Override
    public void bind(FooterMultiLineWidgetConfig footerMultiLineWidgetConfig) {
        super.bind(footerMultiLineWidgetConfig);
    }

    @Override
    public String getWidgetType() {
        // A constant, so every instance reports the same type key.
        return "footer_multi_line";
    }
}
