/*
 * Shows a RecyclerView list of action tiles, each with an image, a title and a subtitle, and
 * reports taps on them. ListAdapter compares items with TitleIconCtaInfo.DIFF, and each view
 * holder fills its views from its item at bind time. A tap first notifies bottomSheetListener on
 * the main thread. A background coroutine then logs a widget-click event and, for a deeplink CTA
 * whose URL passes the helper's booking-deeplink check with "referral" as its second path segment,
 * a refer-now event. logger, bottomSheetListener and entryPointId are nullable and only take
 * effect if they are set before a tap.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BcpPrimaryActionsAdapter(private val context: Context) :
    ListAdapter<TitleIconCtaInfo, BcpPrimaryActionsAdapter.BcpPrimaryActionsVh>(TitleIconCtaInfo.DIFF) {

    /**
     * Created the first time it is read, which only happens inside a click's coroutine for a
     * deeplink CTA with a non-empty URL.
     */
    private val helper by lazy { BookingDeeplinks() }
    var logger: BookingConfirmationLogger? = null
    var bottomSheetListener: BcpBottomSheetView.InteractionListener? = null
    /**
     * Stays null until setEntryPointId is called, and the click event is then built with a null
     * event id.
     */
    private var entryPointId: Int? = null

    fun setEntryPointId(id: Int) {
        entryPointId = id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BcpPrimaryActionsVh {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_bcp_primary_action, parent, false)
        return BcpPrimaryActionsVh(itemView)
    }

    override fun onBindViewHolder(
        holder: BcpPrimaryActionsVh,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class BcpPrimaryActionsVh(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: UrlImageView = itemView.findViewById(R.id.iv_bcp_primary_action_image)
        val titleView: OyoTextView = itemView.findViewById(R.id.tv_bcp_primary_action_title)
        val subtitleView: OyoTextView = itemView.findViewById(R.id.tv_bcp_primary_action_subtitle)

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not captured in bind, so a tile that
                // has moved reports its current item. NO_POSITION means the holder currently has
                // no position in the adapter, and such taps are ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                val info = getItem(position)

                bottomSheetListener?.onCtaClicked(info)

                // Each tap starts a new scope on the default dispatcher, so the logging work runs
                // off the click handler's thread.
                CoroutineScope(CoroutineDispatchers.defaultDispatcher).launch {
                    // Example: with entryPointId 5 and an item titled "Refer", the event has id 5,
                    // name "booking_bottom_primary_actions", screen "Refer" and source "Tab".
                    val eventData = EventDataBuilder().setEventId(entryPointId)
                        .setEventName("booking_bottom_primary_actions")
                        .setScreen(info.title)
                        .setSource("Tab")
                        .build()
                    logger?.logWidgetClicked(eventData)

                    info.cta?.let {
                        if ("deeplink" == it.type) {
                            // Only a non-empty action URL is parsed, so a deeplink CTA without one
                            // logs nothing beyond the widget click.
                            if (!it.ctaData?.actionUrl.isNullOrEmpty()) {
                                val deeplinkUri = Uri.parse(it.ctaData?.actionUrl)
                                val paths = deeplinkUri.pathSegments
                                if (helper.isBookingDeeplink(deeplinkUri, paths)) {
                                    // paths[1] is the second path segment, so a path such as
                                    // /x/referral matches.
                                    if (paths[1] == "referral") {
                                        logger?.logReferNowClicked()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        fun bind(info: TitleIconCtaInfo?) {
            info?.let {
                ImageRequestBuilder.with(context)
                    .url(it.imageUrl)
                    .placeholderRes(R.drawable.ic_background_home)
                    .imageView(imageView)
                    .into()

                titleView.text = it.title
                // Each text color comes from the item's color string, with a BookingDeeplinks
                // constant passed as the default.
                titleView.setTextColor(AppUtils.parseColorOrDefault(it.titleColor, BookingDeeplinks.blackOpacity87Color))

                subtitleView.text = it.subTitle
                subtitleView.setTextColor(AppUtils.parseColorOrDefault(it.subTitleColor, BookingDeeplinks.referralBorderColor))
            }
        }
    }
}
