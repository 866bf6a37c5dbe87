package unnamed;

/** List row holding a heading widget. */
public final class WidgetHostHolder extends BaseViewHolder2 {
    public WidgetHostHolder(WidgetHost widget) {
        super(widget);
    }
}
