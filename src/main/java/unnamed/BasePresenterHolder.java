/*
 * Wraps a widget in a list item holder, using the widget's view as the item view.
 */
package unnamed;

public abstract class BasePresenterHolder extends ItemViewHolder3 {

    public BaseWidget presenter;

    public BasePresenterHolder(BaseWidget presenter) {
        super(presenter.getView());
        this.presenter = presenter;
    }
}
