/*
 * Supplies a ViewPager with one page per AllImage group, and each page is a two-column grid of
 * that group's images. instantiateItem builds a new RecyclerView for the page, adds it to the
 * container and returns it as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.symerel.consumer.activity

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.symerel.consumer.api.model.hotel.AllImage
import com.symerel.consumer.decoration.RecyclerItemDecoration
import com.symerel.consumer.utils.ImageUrlUtils
import com.symerel.consumer.utils.ScreenUtils

class ImagePagerAdapter(var list: ArrayList<AllImage>, var titles: List<String>, var context: Context) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles may be shorter than list, so a position without a title gets an empty string; for
        // example, with 3 titles, position 3 yields "".
        return if (titles.size > position) titles[position] else ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(context)
        container.addView(recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        val space = ScreenUtils.dpToPx(context, 12f)
        recyclerView.addItemDecoration(RecyclerItemDecoration(space, 2))
        // Null hotelImage values become empty strings, and a missing imagesList gives an empty
        // grid.
        val imageList = list[position]?.imagesList?.map {
            it.hotelImage ?: ""
        } ?: emptyList()
        val smallImageUrls = ImageUrlUtils.getSizedUrls(imageList, "small")
        recyclerView.adapter = HotelImageAdapter(context, position, imageList, smallImageUrls, list)

        return recyclerView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
