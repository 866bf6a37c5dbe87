/*
 * Widget holder that passes a home config to the partnership widget's view.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;

public class PartnershipWidgetHolder extends BaseWidgetHolder{

    public PartnershipWidgetHolder(BaseWidget baseWidget, Context context) {
        super(baseWidget, context);
    }

    @Override
    public void bindConfig(OyoWidgetConfig config) {
        ((PartnershipWidget)widget).getView().bind((PartnershipWidgetConfig)config);
    }
}
