package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A widget of a page: its view (made by the subclass) inside a container that the page adds to its
 * layout. Binding a config hands it to the view when the view can bind one.
 */
abstract class OyoWidget<V : View, C>(context: Context) {

    val containerView: FrameLayout = FrameLayout(context)

    val view: V = createView(context)

    init {
        containerView.addView(view)
    }

    abstract fun createView(context: Context): V

    abstract val widgetKey: String

    val widgetView: View
        get() = containerView

    @Suppress("UNCHECKED_CAST")
    open fun bind(config: C) {
        (view as? BindableView<C>)?.bind(config)
    }

    fun setBackgroundColor(color: Int) {
        containerView.setBackgroundColor(color)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        containerView.setPadding(left, top, right, bottom)
    }
}
