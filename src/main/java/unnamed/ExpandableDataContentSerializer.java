package unnamed;

import com.google.gson.JsonElement;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableDataContent;

import java.lang.reflect.Type;

public final class ExpandableDataContentSerializer implements ObjectSerializer<ExpandableDataContent> {

    @Override
    public JsonElement serialize(ExpandableDataContent expandableDataContent, Type t,
                                  OffersWidgetMapper context) {
        // The content's type selects its concrete class. Null content or an unknown type gives a
        // null class, and null is then mapped.
        Class type = ExpandableItemTypes.classForType(expandableDataContent == null ? null : expandableDataContent.getType());
        ExpandableDataContent contentType = type == null ? null : (ExpandableDataContent) type.cast(expandableDataContent);
        // Without a context the result is null.
        return context != null ? context.map(contentType) : null;
    }
}
