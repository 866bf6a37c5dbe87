package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetConfig;
import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetView;

/**
 * Widget for the "membership_details" type (307), shown in a MemberDetailWidgetView.
 */
public final class MemberDetailWidgetFactory extends BaseWidget<MemberDetailWidgetView, MemberDetailWidgetConfig> {
    public MemberDetailWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public MemberDetailWidgetView createView(Context context) {
        return new MemberDetailWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "membership_details";
    }
}
