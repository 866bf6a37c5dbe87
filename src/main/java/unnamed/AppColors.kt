package unnamed

import android.graphics.Color
import com.lormevan.consumer.R

/**
 * Colours the widgets fall back to when their config gives none.
 */
object AppColors {
    val blackOpacity87Color: Int
        get() = ResourceUtils.getColor(R.color.black_with_opacity_87)

    val textRedColor: Int
        get() = ResourceUtils.getColor(R.color.text_red)

    val redFd2f2f: Int = Color.parseColor("#FD2F2F")
}
