/*
 * Holds a TitleSubtitleImgV2 widget and gives its view the padding_dp_16 dimension on all four
 * sides and the heading style when it is created.
 */
package unnamed

import com.lormevan.consumer.R
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig
import com.lormevan.consumer.home.v2.view.TitleSubtitleImgV2WidgetView

class TitleSubtitleImgV2ViewHolder(widget: BaseWidget<TitleSubtitleImgV2WidgetView, TitleSubtitleImgV2WidgetConfig>) :
    BaseViewHolder2(widget) {

    init {
        val padding = ResourceUtils.getDimension(R.dimen.padding_dp_16).toInt()
        (widget.getView() as TitleSubtitleImgV2WidgetView).apply {
            setPadding(padding, padding, padding, padding)
            applyHeadingStyle()
        }
    }

}
