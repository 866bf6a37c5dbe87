package unnamed

import android.graphics.drawable.Drawable
import com.lormevan.consumer.R

/**
 * Menu icons drawn from the app's icon font: the glyph in white, 20dp across.
 */
object IconFont {

    fun getIcon(iconText: String?): Drawable = DrawableUtils.createIconDrawable(
        iconText ?: "",
        AppUtils2.dpToPx(20f),
        ResourceUtils.getColor(R.color.white),
        AppUtils2.dpToPx(24f),
        LabelDrawable.DrawMode.WRAP
    )
}
