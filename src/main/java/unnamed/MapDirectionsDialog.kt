/*
 * Shows a bottom-anchored dialog with a map marker at a booking's coordinates and a list of
 * step-by-step directions. onViewCreated reads the parcelled BookingInfoDirectionsData from the
 * arguments and passes it to showMap. showMap forwards lifecycle calls to the MapView and requests
 * the map asynchronously. When the map is ready, setupMap places the marker and moves the camera.
 * It then either renders the directions through showDirections or, when the directions list is
 * empty, opens external navigation and dismisses. showDirections reuses the container's existing
 * child views, inflates only the missing ones and trims any extras.
 */
package unnamed

import unnamed.LabelDrawable.DrawMode
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.moengage.R as MoengageR
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.SimpleIconView
import java.util.ArrayList

class MapDirectionsDialog : BaseDialogFragment() {
    override fun isCancelable() = true

    /**
     * Assigned in onCreateView; showMap and showDirections return early while it is still null.
     */
    private var binding: MapDirectionsBinding? = null

    private val title = "Map Direction Dialog"
    /**
     * The helpers take the dialog as a parameter instead of using this, so the map callback and
     * click listeners act on whichever instance is passed in.
     */
    companion object {
        fun setupMap(
            binding: MapDirectionsBinding?,
            data: BookingInfoDirectionsData,
            fragment: MapDirectionsDialog,
            map: GoogleMap?
        ) {
            // Right padding of half the map view's width shifts the map's centre into the left
            // half, where animateCamera then places the marker; e.g. a 1080px-wide map gets 540px
            // of right padding, so the centre lands at x=270.
            map?.setPadding(0, 0, binding!!.mapView.width / 2, 0)
            // Without both coordinates, no marker is drawn and the directions button gets no
            // listener.
            if (data.lat != null && data.lon != null) {
                val location = LatLng(data.lat!!, data.lon!!)
                val markerOptions = MarkerOptions()

                val context = fragment.context
                // With no attached context the marker keeps the default pin, since the custom icon
                // needs string and colour resources.
                if (context != null) {
                    markerOptions.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            DrawableUtils.drawableToBitmap(DrawableUtils.createIconDrawable(
                                context.getString(R.string.icon_oyo_location),
                                AppUtils2.dpToPx(28f),
                                ContextCompat.getColor(context, R.color.colorPrimary),
                                0,
                                DrawMode.WRAP
                            ))
                        )
                    )
                }

                markerOptions.position(location)

                map?.addMarker(markerOptions)
                map?.animateCamera(
                    CameraUpdateFactory.newLatLng(location))
                // An empty or null sentence-cased list skips the list entirely: the user is sent
                // to external navigation and this dialog closes.
                if (AppUtils2.isNullOrEmptyCollection(
                        BookingUtils.toSentenceCase(
                            data.directions
                        )
                    )
                )
                {
                    MapUtils.openNavigation(
                        fragment.activity, data.lat!!, data.lon!!,null
                    )
                    fragment.dismiss()
                }
                else
                {
                    fragment.showDirections(
                        BookingUtils.toSentenceCase(
                            data.directions
                        )
                    )
                }
                // Registered only once the map has loaded, so taps that arrive before getMapAsync
                // delivers the map do nothing.
                binding!!.openDirectionsButton.setOnClickListener {
                    openDirections(fragment, data, it)
                }
            }
        }

        /**
         * Only reached from the listener set in setupMap, which runs after lat and lon were
         * checked for null.
         */
        fun openDirections(
            fragment: MapDirectionsDialog,
            data: BookingInfoDirectionsData,
            it: View
        ) {
            MapUtils.openNavigation(
                fragment.activity, data.lat!!, data.lon!!,null
            )
        }

        fun onCloseClick(
            fragment: MapDirectionsDialog,
            it: View
        ) {
            fragment.dismiss()
        }
    }

    override fun getScreenName(): String {
        return title!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MapDirectionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Ends the MapView lifecycle that showMap started, before the fragment's view is torn down.
     */
    override fun onDestroyView() {
        binding?.mapView?.onStop()
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Runs on every resume: the window spans the display width, wraps its content in height,
     * anchors to the bottom and gets a transparent background so the layout's own shape shows.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            val window: Window? = this.window
            if (window != null) {
                val size = Point()

                val display: Display = window.windowManager.defaultDisplay
                display.getSize(size)
                val width = size.x
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout((width * 1.0).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window: Window? = this.window

            if (window != null) {
                val lp: WindowManager.LayoutParams = window.attributes

                // Set the dim amount to 75%
                lp.dimAmount = 0.75f
                // dimAmount only takes effect when FLAG_DIM_BEHIND is set; the flag is OR-ed in so
                // any existing flags are kept.
                lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

                // Reassigning attributes is what pushes the edited params back to the window.
                window.attributes = lp
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one used when the arguments bundle was built; if the data is
        // missing, the dialog closes at once.
        val data = arguments?.getParcelable<BookingInfoDirectionsData>("directions_data")

        if (data != null) {
            showMap(data)

        }
        else {
            dismiss()
        }
    }

    /**
     * Inflated against the container so it gets its layout params, but not attached, so
     * showDirections can insert it at a chosen index; returns null when the fragment has no
     * context.
     */
    fun createDirectionItemView() : ViewGroup? {
        var view: ViewGroup? = null
        this.context?.let {
            view = LayoutInflater.from(it).inflate(
                R.layout.booking_direction_item,
                binding?.directionsContainer,
                false
            ) as ViewGroup
        }
        return view
    }

    /**
     * The last step swaps the two timeline circles for a location icon, and every other step shows
     * the circles. Both branches set all three views, so a reused view is reset whatever state it
     * was last in.
     */
    fun bindDirectionItem(view: View, item: String, isLast: Boolean) {
        view.findViewById<OyoTextView>(MoengageR.id.text).text = item
        val outerCircle = view.findViewById<SimpleIconView>(R.id.outer_circle)
        val innerCircle = view.findViewById<SimpleIconView>(R.id.inner_circle)
        val endDirectionIcon = view.findViewById<SimpleIconView>(MoengageR.id.icon)
        if (isLast) {
            innerCircle.visibility = View.GONE
            outerCircle.visibility = View.GONE
            endDirectionIcon.visibility = View.VISIBLE
            endDirectionIcon.setIcon(context?.getString(R.string.icon_oyo_location))
        } else {
            innerCircle.visibility = View.VISIBLE
            outerCircle.visibility = View.VISIBLE
            endDirectionIcon.visibility = View.GONE
        }
    }

    /**
     * Reconciles the container with the list: child i is reused if present, otherwise a new view
     * is inflated and added at index i, then bound. Children past the list's end are removed, e.g.
     * 5 children and 3 items leave views 0–2 rebound and 2 removed.
     */
    fun showDirections(items: ArrayList<String?>) {
        if (binding == null) {
            return
        }
        if (AppUtils2.isNullOrEmptyCollection(
                items
            )
        ) {
            binding?.directionsContainer?.removeAllViews()
            binding?.emptyState?.visibility = View.GONE
            return
        }

        val itemCount = items.size
        for (i in 0 until itemCount) {

            var view = binding?.directionsContainer?.getChildAt(i)
            if (view == null) {
                view = createDirectionItemView()
                view?.let {
                    binding?.directionsContainer?.addView(
                        it,
                        i
                    )
                }
            }

            view?.let {
                // Each item must be non-null; only the final index gets the end-of-route icon.
                bindDirectionItem(view, items[i]!!, i == items.size - 1)
            }
        }

        if (binding!!.directionsContainer.childCount > items.size) {
            binding?.directionsContainer?.removeViews(
                items.size,
                binding!!.directionsContainer.childCount - items.size
            )
        }
    }

    /**
     * Does nothing until the binding exists; the rest of the setup waits for the map callback.
     */
    fun showMap(data: BookingInfoDirectionsData) {
        if (binding == null) {
            return
        }
        binding!!.directionsTitle.text = context?.getString(R.string.get_directions)
        // A MapView must receive lifecycle calls from its host; here onCreate and onStart are
        // forwarded, with no saved state, and onStop and onDestroy follow in onDestroyView.
        binding!!.mapView.onCreate(null)
        binding!!.mapView.onStart()
        // The callback reads binding when it fires and passes this dialog as the fragment to
        // setupMap.
        binding!!.mapView.getMapAsync { map: GoogleMap? ->
           setupMap(binding, data, this, map)
        }
        binding!!.closeButton.setOnClickListener { view: View ->
            onCloseClick(
                this,
                view
            )
        }
    }


}
