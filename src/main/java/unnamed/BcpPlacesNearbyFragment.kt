/*
 * Shows a list of nearby places, passed in through the fragment arguments, in a RecyclerView that
 * the fragment builds in code. createWithPlaces stores the list under "nearby_places",
 * onCreateView returns a bare RecyclerView, and onViewCreated then sets its padding, layout,
 * dividers and adapter and loads the stored list into the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.api.NearbyPlace
import java.util.ArrayList

class BcpPlacesNearbyFragment : BaseFragment() {
    /**
     * Read only once, when the adapter is built in setupRecyclerView, so a listener set after
     * onViewCreated never reaches the adapter.
     */
    var listener: NearbyPlaceListener? = null
    override fun requiresLogin() = true
    override fun getScreenName() = "Bcp Places Nearby Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view must be a RecyclerView, because setupRecyclerView casts view to one.
        val rv = RecyclerView(baseActivity)
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val view = view as RecyclerView
        // Adds 16dp on the left and right only, with no vertical padding.
        val padding = AppUtils2.dpToPx(16f)
        view.setPadding(padding, 0, padding, 0)
        val layoutManager = LinearLayoutManager(baseActivity)
        view.layoutManager = layoutManager
        val dividerDecoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        val divider = DrawableUtils.createDividerDrawable(view.context, 1, R.color.color_d8d8d8)
        dividerDecoration.setDrawable(divider)
        view.addItemDecoration(dividerDecoration)

        val adapter = NearbyPlacesAdapter(baseActivity)
        adapter.listener = listener
        view.adapter = adapter

        // With no arguments the adapter is never given places; a missing key hands setPlaces a
        // null list.
        arguments?.apply {
            adapter.setPlaces(getParcelableArrayList("nearby_places"))
        }
    }

    companion object {
        fun createWithPlaces(places: ArrayList<NearbyPlace>?) =
            BcpPlacesNearbyFragment().apply {
                // The key must match the one read in setupRecyclerView.
                arguments = Bundle().apply {
                    putParcelableArrayList("nearby_places", places)
                }
            }
    }
}
