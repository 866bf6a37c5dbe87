package unnamed

import android.graphics.drawable.Drawable

/**
 * The name the logs screen uses for [IconFont].
 */
object IconHelper {

    fun getIconDrawable(iconText: String?): Drawable = IconFont.getIcon(iconText)
}
