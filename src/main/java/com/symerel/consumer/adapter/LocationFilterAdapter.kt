/*
 * Pager adapter with one page per PoiCategory in list, and each page view is built when the pager
 * asks for it. Category pages get a TwoRecyclerView filled with their sub-categories. All other
 * pages get a vertical list of their options through SingleItemAdapter. instantiateItem returns
 * the page view itself as the key, so isViewFromObject compares the view with that key, and
 * destroyItem casts the key back to a View to remove it.
 */
package com.symerel.consumer.adapter

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.ui.TwoRecyclerView

class LocationFilterAdapter(var list: ArrayList<PoiCategory>, var context: Context) : PagerAdapter() {
    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the end of the list get an empty title.
        if (list.size > position) {
            return list[position].name
        }
        return ""
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val poiCategory = list[position]
        if (poiCategory.isCategory()) {
            val twoRecyclerView = TwoRecyclerView(context)
            container.addView(twoRecyclerView)
            // With no sub-category list, the page is added but gets no data.
            poiCategory?.subCategoryList?.let {
                twoRecyclerView.setData(it, poiCategory)
            }
            return twoRecyclerView
        } else {
            var recyclerView = RecyclerView(context)
            container.addView(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            poiCategory?.poiOptionList?.let {
                recyclerView.adapter = SingleItemAdapter(context, it, poiCategory)
            }

            return recyclerView
        }
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }
   

}
