package unnamed;

/** A list row that shows one widget; the widget binds each config the adapter hands it. */
public class WidgetViewHolder extends BaseViewHolder2 {

    public WidgetViewHolder(BaseWidget widget) {
        super(widget);
    }
}
