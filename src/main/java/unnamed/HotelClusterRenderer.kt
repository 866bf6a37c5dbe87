/*
 * Turns hotel map items into marker icons and clusters into drawn circle bitmaps for the base
 * clustering renderer. The base renderer calls onBeforeClusterItemRendered for single hotels,
 * which records the id as visible and asks getMarkerIcon for an icon. It calls
 * onBeforeClusterRendered for groups, which draws a counted circle and drops the group's ids from
 * the visible set. setSelectedHotelId flips isHighlighted on markers remembered in mMarkersMap,
 * and refreshMarker redraws them. clearItems resets the id map, the visible set and the bitmap
 * cache together, and clustering stops once setMarkerScale stores a zoom of 15 or more.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.LruCache
import android.view.LayoutInflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker
import com.lormevan.consumer.ui.view.IconTextView

/**
 * This class manages the rendering of hotel markers and clusters on the map.
 * This class maintains a memory LRU cache to hold marker bitmaps.
 * Selected hotel's bitmap is not cached as it is transient (upto the next render)
 * The only exception is a sold out hotel, whose icons are created once and reused.
 */
internal class HotelClusterRenderer(private val mContext: Context,
                                    map: GoogleMap,
                                    manager: ClusterManager<HotelListingMarker>) :
        DefaultClusterRenderer<HotelListingMarker>(mContext, map, manager), HotelMarkerRenderer {

    /**
     * 0 means no hotel is selected, and only positive ids are treated as selections.
     */
    private var selectedHotelId = 0
    private var soldOutIcon: BitmapDescriptor? = null
    private var soldOutHighlightedIcon: BitmapDescriptor? = null
    /**
     * Holds the previous selection when the selection is cleared with an id of 0 or less.
     */
    private var lastSelectedHotelId = 0
    private var mClusterCallback: HotelMapClusterManager.ClusterCallback? = null
    /**
     * Starts at -1, below the zoom-15 cutoff, so clustering is allowed until a zoom is set.
     */
    private var mZoom = -1f
    /**
     * Maps each hotel id to the last marker that was given an icon, so selection changes can find
     * it.
     */
    private val mMarkersMap = HashMap<Int, HotelListingMarker>()
    /**
     * Ids currently drawn as single markers: added on item render, removed when a cluster absorbs
     * them.
     */
    private val renderedHotelIds = HashSet<Int>()
    private val mLabelTextColor = Color.WHITE
    private val mFillColor = ResourceUtils.getColor(R.color.black_with_opacity_87)
    /**
     * Sized in kilobytes, because BitmapLruCache.sizeOf reports each entry in KB.
     */
    private val iconCache: LruCache<Int, Bitmap>
    private val mIconGenerator = IconGenerator(mContext)
    /**
     * One label view is shared by every icon render, so renders must not overlap.
     */
    private val mMarkerLabelLayout: IconTextView = LayoutInflater.from(mContext).inflate(R.layout.marker_label, null) as IconTextView

    init {
        mMarkerLabelLayout.setTextSize(10f)
        mIconGenerator.setContentView(mMarkerLabelLayout)
        iconCache = BitmapLruCache(AppUtils2.getMemoryCacheSize())
    }

    override fun getVisibleIds(): Set<Int> {
        // This returns the live set, not a copy, so it changes as markers and clusters render.
        return renderedHotelIds
    }

    override fun setMarkerScale(zoom: Float) {
        mZoom = zoom
    }

    override fun setSelectedHotelId(hotelId: Int) {
        if (selectedHotelId == hotelId) return

        // Clearing the selection while a hotel is selected keeps the old id in
        // lastSelectedHotelId.
        if (hotelId <= 0 && selectedHotelId > 0) {
            lastSelectedHotelId = selectedHotelId
        }

        if (selectedHotelId > 0) {
            var marker = getMarkerById(selectedHotelId)
            if (marker != null) {
                marker.isHighlighted = false
                refreshMarker(marker)
                // The selection is reset only when the old marker is found; otherwise the old id
                // stays selected.
                selectedHotelId = 0
            }
        }

        // A hotel never given an icon is absent from mMarkersMap, so it is neither highlighted nor
        // recorded.
        if (hotelId > 0) {
            var marker = getMarkerById(hotelId)
            if (marker != null) {
                marker.isHighlighted = true
                refreshMarker(marker)
                selectedHotelId = hotelId
            }
        }
    }

    override fun clearItems() {
        mMarkersMap.clear()
        iconCache.evictAll()
        renderedHotelIds.clear()
    }

    override fun setClusterClickListener(listenerClusterCallback: HotelMapClusterManager.ClusterCallback) {
        mClusterCallback = listenerClusterCallback
    }

    /**
     * Every cluster size gets the same fill colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return mFillColor
    }

    private fun removeClusterHotelIds(cluster: Cluster<HotelListingMarker>) {
        cluster.getItems().forEach {
            renderedHotelIds.remove(it.hotelId)
        }
    }

    private fun getClusterIconSize(clusterSize: Int): Int {
        return when {
            // Sizes are in dp and grow by 2 for each full 50 items above 100, with no upper limit;
            // for example, 250 gives 44 + (150 / 50) * 2 = 50, and 149 gives 44.
            clusterSize >= 100 -> 44 + ((clusterSize - 100) / 50) * 2
            clusterSize >= 80 -> 40
            clusterSize >= 50 -> 38
            clusterSize >= 10 -> 36
            else -> 32
        }
    }

    private fun getMarkerById(hotelId: Int): HotelListingMarker? {
        return if (mMarkersMap.containsKey(hotelId)) mMarkersMap.get(hotelId) else null
    }

    /**
     * There are three paths: sold-out hotels share two lazily built descriptors, highlighted
     * hotels are rendered fresh each time and scaled by 1.3 (a 100x40 bitmap becomes 130x52), and
     * all other hotels reuse a bitmap cached under their hotel id.
     */
    private fun getMarkerIcon(marker: HotelListingMarker): BitmapDescriptor? {
        val id = marker.hotelId
        // Every hotel that gets an icon is recorded here, so setSelectedHotelId can only find
        // markers that have been rendered at least once.
        mMarkersMap.put(id, marker)
        if (marker.soldOutHotel()) {
            return if (marker.isHighlighted) getSoldOutHighlightedIcon() else getSoldOutIcon()
        } else if (marker.isHighlighted) {
            val markerConfig = marker.markerConfig
            markerConfig.textColor = Color.WHITE
            markerConfig.accentColor = Color.WHITE
            markerConfig.highlightColor = Color.RED
            val bitmap = MapUtils.renderMarkerBitmap(mIconGenerator, mMarkerLabelLayout, marker.isHighlighted, markerConfig)
            return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap,
                    (bitmap.width * 1.3f).toInt(), (bitmap.height * 1.3f).toInt(), true))
        } else {
            // On a cache miss the bitmap is rendered once with white text and the shared fill
            // colour, then reused until it is evicted or removed.
            if (iconCache.get(id) == null) {
                val markerConfig = marker.markerConfig
                markerConfig.textColor = Color.WHITE
                markerConfig.fillColor = mFillColor
                iconCache.put(id, MapUtils.renderMarkerBitmap(mIconGenerator,
                        mMarkerLabelLayout, marker.isHighlighted, markerConfig))
            }
            return BitmapDescriptorFactory.fromBitmap(iconCache.get(id))
        }
    }

    private fun getSoldOutIcon(): BitmapDescriptor? {
        // Built once from a default MarkerConfig and shared by every sold-out hotel; clearItems
        // does not reset it.
        if (soldOutIcon == null) {
            val markerConfig = MapUtils.MarkerConfig()
            markerConfig.applyContext(mContext)
            soldOutIcon = MapUtils.createMarkerDescriptor(mIconGenerator, mMarkerLabelLayout, false, markerConfig)
        }
        return soldOutIcon
    }

    private fun getSoldOutHighlightedIcon(): BitmapDescriptor? {
        if (soldOutHighlightedIcon == null) {
            val markerConfig = MapUtils.MarkerConfig()
            markerConfig.applyContext(mContext)
            val bitmap = MapUtils.renderMarkerBitmap(mIconGenerator, mMarkerLabelLayout, true, markerConfig)
            soldOutHighlightedIcon = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap,
                    (bitmap.width * 1.3f).toInt(), (bitmap.height * 1.3f).toInt(), true))
        }
        return soldOutHighlightedIcon
    }

    override fun onBeforeClusterItemRendered(item: HotelListingMarker, markerOptions: MarkerOptions) {
        // Items without a hotel get no title or icon and are not counted as visible.
        if (null == item.getHotel()) return
        val hotelId = item.hotelId
        markerOptions.title(hotelId.toString())
        renderedHotelIds.add(hotelId)
        markerOptions.icon(getMarkerIcon(item))
    }

    /**
     * The cached bitmap is dropped first so that the following getMarkerIcon call renders it
     * again. getMarker returns the base renderer's map Marker for this item, or null when the item
     * is not drawn on its own.
     */
    private fun refreshMarker(marker: HotelListingMarker?) {
        if (null == marker) return
        val key = marker.getHotel()?.resolveHotelId()
        iconCache.remove(key)
        val mapMarker = getMarker(marker)
        if (null != mapMarker) {
            // An IllegalArgumentException from updating the map marker is swallowed, leaving the
            // old icon in place. A z-index of 1 lifts the highlighted marker above the others at
            // 0.
            try {
                mapMarker.setIcon(getMarkerIcon(marker))
                mapMarker.setZIndex(if (marker.isHighlighted) 1f else 0f)
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * For example, a cluster of 60 uses 38 dp; if that converts to 114 px, the bitmap is 228x228,
     * the radius is 76 and the text size is 38.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<HotelListingMarker>, markerOptions: MarkerOptions) {
        val size = cluster.getSize()
        val text = ResourceUtils.getString(R.string.oyos_on_map, size)
        val diameter = AppUtils2.dpToPx(getClusterIconSize(size).toFloat())
        val textSize = (diameter / 3).toFloat()
        val mBitmap = Bitmap.createBitmap(diameter * 2,
                diameter * 2, Bitmap.Config.ARGB_8888)
        mBitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(mBitmap)
        val fillPaint = Paint()
        fillPaint.color = mFillColor
        fillPaint.style = Paint.Style.FILL
        val strokePaint = Paint()
        strokePaint.color = Color.LTGRAY
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = AppUtils2.dpToPx(ResourceUtils.getDimension(R.dimen.min_line_stroke_width)).toFloat()
        val textPaint = Paint()
        textPaint.color = mLabelTextColor
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        textPaint.typeface = Typeface.DEFAULT_BOLD

        val offset = diameter.toFloat()
        // The circle spans 4/3 of the diameter inside a canvas twice the diameter wide, which
        // leaves a margin for the stroke.
        val radius = (diameter * 2 / 3).toFloat()
        canvas.drawCircle(offset, offset, radius, fillPaint)
        // Subtracting half of (descent + ascent) from the canvas centre centres the label
        // vertically on the circle.
        canvas.drawText(text, (canvas.width / 2).toFloat(),
                (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2).toInt().toFloat(), textPaint)
        // The outline is drawn after the fill and the text so it sits on top of both.
        canvas.drawCircle(offset, offset, radius, strokePaint)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mBitmap))
        // Hotels inside this cluster are no longer drawn on their own, so they leave the visible
        // set.
        removeClusterHotelIds(cluster)
    }

    override fun onClustersChanged(clusters: Set<Cluster<HotelListingMarker>>) {
        super.onClustersChanged(clusters)
        mClusterCallback?.onClusterUpdated()
    }

    /**
     * At a stored zoom of 15 or more, every hotel is drawn on its own even when the base renderer
     * would cluster it.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<HotelListingMarker>): Boolean {
        return super.shouldRenderAsCluster(cluster) && mZoom < 15f
    }

    /**
     * A LruCache implementation to handle bitmaps
     */
    private class BitmapLruCache(cacheSize: Int) : LruCache<Int, Bitmap>(cacheSize) {

        /**
         * Runs on eviction, on explicit removal, on evictAll and when put replaces an entry, so
         * each dropped bitmap is recycled and can no longer be drawn.
         */
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap?, newValue: Bitmap?) {
            oldValue?.recycle()
        }

        override fun sizeOf(key: Int, value: Bitmap?): Int {
            // The weight is in whole kilobytes, so a 100x40 ARGB_8888 bitmap of 16000 bytes counts
            // as 15, and a bitmap under 1024 bytes counts as 0.
            return if (value == null) 0 else (value.byteCount / 1024)
        }
    }

    companion object HotelIdHelper {
        private fun SearchResultsHotelConfig.resolveHotelId(): Int {
            // Yields 0 when data, metaData or id is null.
            return data?.metaData?.id ?: 0
        }
    }
}
