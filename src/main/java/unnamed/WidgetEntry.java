/*
 * Filter value carrying a single string value with plain accessors.
 */
package unnamed;

public class WidgetEntry extends BaseFilterValue{

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
