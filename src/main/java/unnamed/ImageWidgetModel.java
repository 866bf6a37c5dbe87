/*
 * Setting that carries an image widget config and always reports its kind as "image".
 */
package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ImageWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.WidgetResponseModel;

public class ImageWidgetModel extends Setting
{
    public final ImageWidgetConfig config;
    
    /**
     * s and s2 are passed unchanged to Setting's constructor.
     */
    public ImageWidgetModel(final String s, final String s2, final ImageWidgetConfig config) {
        super(s, s2);
        this.config = config;
    }
    
    public ImageWidgetConfig getConfig() {
        return this.config;
    }
    
    @WidgetResponseModel.WidgetType
    @Override
    public String getKind() {
        return "image";
    }
}
