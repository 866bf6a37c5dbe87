package unnamed;

public final class WidgetHolder extends BaseViewHolder2 {

    public WidgetHolder(ButtonWidgetFactory widget) {
        super(widget);
        // The widget reaches the superclass before mc3.f is called on it.
        mc3.f(widget, "widget");
    }
}
