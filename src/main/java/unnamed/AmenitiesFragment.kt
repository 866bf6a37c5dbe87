/*
 * Shows a list of amenity categories. newInstance stores the list in the fragment's arguments
 * under the key "data", and onCreateView reads it back, inflates the layout and gives the list to
 * a WidgetConfigAdapter2 on the amenities list. If the arguments hold no list, the layout is
 * returned with no adapter set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData

class AmenitiesFragment : BaseFragment() {

    private lateinit var binding: HotelAmenitiesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HotelAmenitiesBinding.inflate(LayoutInflater.from(context))
        val data: ArrayList<CategoryAmenitiesData>? = arguments?.getParcelableArrayList("data")
        if (data == null)
            return binding.root
        binding.amenitiesList.apply {
            adapter = WidgetConfigAdapter2(baseActivity, data)
        }

        return binding.root
    }

    override fun getScreenName(): String {
        return "Amenities_new fragment"
    }

    override fun requiresLogin(): Boolean {
        return false
    }

    companion object {

        fun newInstance(data: List<CategoryAmenitiesData>): AmenitiesFragment{
            val args = Bundle()
            // The Bundle stores only ArrayList values, so the given List must already be an
            // ArrayList at runtime for this cast to succeed.
            args.putParcelableArrayList("data", data as ArrayList)
            val fragment = AmenitiesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
