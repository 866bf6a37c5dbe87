package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData

/**
 * Pages of the amenities screen: each setItems call adds one tab, an AmenitiesFragment over that
 * group's categories.
 */
class AmenitiesAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val pages = ArrayList<List<CategoryAmenitiesData?>?>()

    fun setItems(items: List<CategoryAmenitiesData?>?) {
        pages.add(items)
        notifyItemInserted(pages.size - 1)
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        AmenitiesFragment.newInstance(ArrayList(pages[position]?.filterNotNull() ?: emptyList()))
}
