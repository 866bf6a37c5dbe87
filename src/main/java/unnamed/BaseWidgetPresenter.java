package unnamed;

/**
 * A widget presenter, optionally for a widget it was made with.
 */
public abstract class BaseWidgetPresenter extends BaseEventWidget {

    public final BaseWidget<?, ?> baseWidget;

    public BaseWidgetPresenter() {
        this(null);
    }

    public BaseWidgetPresenter(BaseWidget<?, ?> widget) {
        this.baseWidget = widget;
    }
}
