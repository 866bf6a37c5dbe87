package unnamed;

/** List row holding the small share-app widget. */
public final class ShareAppSmallWidgetHolder extends BaseViewHolder2 {
    public ShareAppSmallWidgetHolder(ShareAppSmallHolder widget) {
        super(widget);
    }
}
