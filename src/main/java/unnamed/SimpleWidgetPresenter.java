package unnamed;

public final class SimpleWidgetPresenter extends BaseViewHolder2 {
    public SimpleWidgetPresenter(WidgetViewContract widget) {
        super(widget);
        // The null check runs only after super has already received the widget.
        RuntimeChecks.checkParameterNotNull(widget, "widget");
    }
}
