/*
 * Two-pane picker: the left list holds subcategories and the right list holds the options of the
 * chosen one. setData refills the left list, then builds a RightAdapter for the first subcategory
 * flagged isTempChecked, or index 0, and scrolls both lists to the checked entries. Choosing a
 * left entry through the Consumer callback replaces the right adapter the same way.
 */
package com.symerel.consumer.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.api.model.hotel.SubCategory
import com.symerel.search.R
import io.reactivex.functions.Consumer

class TwoRecyclerView(context: Context) : LinearLayout(context) {
    private var leftAdapter: LeftAdapter? = null
    private var rightAdapter: RightAdapter? = null
    /**
     * Refilled in place by setData rather than replaced, so the list handed to LeftAdapter keeps
     * its identity.
     */
    private val subCategories = mutableListOf<SubCategory>()
    private var poiCategory: PoiCategory? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_two_recyclerview, this)
        findViewById<RecyclerView>(R.id.leftRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
        }
        findViewById<RecyclerView>(R.id.rightRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
        }
        leftAdapter = LeftAdapter(context, subCategories, object : Consumer<SubCategory>{
            override fun accept(category: SubCategory) {
                // A subcategory with a null option list leaves the previous right pane showing.
                category.poiOptionList?.let {
                    rightAdapter = RightAdapter(context, it,category,poiCategory)
                    findViewById<RecyclerView>(R.id.rightRecyclerView).run {
                        adapter = rightAdapter
                    }

                    val selected = it.firstOrNull { it.isTempChecked }
                    // indexOf(null) gives -1 when nothing is checked, clamped to 0. Example:
                    // options [A, B*, C] scroll to 1.
                    val position = it.indexOf(selected).run { if (this<0) 0 else this }
                    findViewById<RecyclerView>(R.id.rightRecyclerView).scrollToPosition(position)
                }
            }
        })
        findViewById<RecyclerView>(R.id.leftRecyclerView).run {
            adapter = leftAdapter
        }

    }


    /**
     * Call after isTempChecked flags change, for example after a right-pane tap, so both panes
     * rebind their rows.
     */
    fun notifyAdapters() {
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.notifyDataSetChanged()
    }

    fun setData(list: List<SubCategory>, poiCategory: PoiCategory) {
        subCategories.clear()
        subCategories.addAll(list)
        leftAdapter?.apply {
            selectedCategory = poiCategory
            notifyDataSetChanged()
        }

        val selected = list.firstOrNull { it.isTempChecked }
        val position = list.indexOf(selected).run { if (this<0) 0 else this }
        findViewById<RecyclerView>(R.id.leftRecyclerView).scrollToPosition(position)

        // The callback in init reads this field, so right adapters built from left taps before the
        // first setData get a null category.
        this.poiCategory = poiCategory
        // Guards an empty list: position is then 0 and size 0, so the right pane keeps its old
        // adapter.
        if (subCategories.size > position) {
        subCategories[position]?.poiOptionList?.let {
            rightAdapter = RightAdapter(context, it,subCategories[position],poiCategory)
            findViewById<RecyclerView>(R.id.rightRecyclerView).run {
                adapter = rightAdapter
            }
            val selected = it.firstOrNull { it.isTempChecked }
            val pos = it.indexOf(selected).run { if (this<0) 0 else this }
            findViewById<RecyclerView>(R.id.rightRecyclerView).scrollToPosition(pos)
        }
    }

    }

}
