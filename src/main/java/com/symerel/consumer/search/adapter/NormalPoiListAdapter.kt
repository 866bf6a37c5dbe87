/*
 * Shows a flat list of POI results, each row showing only the bean's name, and sends row taps to
 * one registered listener. Data enters through addItems or replaceItems, which fill the backing
 * list and refresh the whole RecyclerView; binding then reads that list by position. Each tap
 * builds an AspectJ join point from the static part made in the companion init. It then hands a
 * closure holding adapter, bean, view and join point to AspectDoubleClick.aroundClick, so the
 * listener runs only if that advice proceeds.
 */
package com.symerel.consumer.search.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.symerel.consumer.api.model.search.PoiListResp.PoiItemBean
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class NormalPoiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(bean: PoiItemBean)
    }

    /**
     * Backing store read by getItemCount and bindItemViewHolder; it changes only through addItems
     * and replaceItems, and both notify afterwards.
     */
    private val items: ArrayList<PoiItemBean> = ArrayList<PoiItemBean>()
    /**
     * Read by the click closure when a tap runs, not at bind time, so a listener set after binding
     * still gets clicks; while null, a proceeding tap skips the listener but is still tracked.
     */
    var itemClickListener: ItemClickListener? = null
        private set

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * The cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ItemViewHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_poilist_normal, parent, false)
        return ItemViewHolder(v)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = items[position]
        holder.titleTextView.setText(bean.name)
        // Each bind replaces the row's listener, so a recycled row reports the bean bound to it
        // last.
        holder.recentLayout.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // Joins the companion's static part with this listener as both this and target and
                // the clicked view as the argument.
                val point = Factory.makeJP(onClickPoint, this, this, view)
                // The join point goes last in the closure state so the aspect can link it.
                AspectDoubleClick.getInstance().aroundClick(
                        NormalPoiListAdapterClickClosure(arrayOf(this@NormalPoiListAdapter, bean, view, point)).linkClosureAndJoinPoint(69648))
            }
        })
    }

    /**
     * Null or empty input adds nothing but still triggers a full refresh.
     */
    fun addItems(list: List<PoiItemBean>?) {
        if (list != null && list.size > 0) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears first, so an empty list leaves the adapter empty and refreshed through addItems.
     */
    fun replaceItems(list: List<PoiItemBean>) {
        items.clear()
        addItems(list)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recentLayout: RelativeLayout
        private val iconImageView: ImageView
        val titleTextView: TextView

        init {
            recentLayout = itemView.findViewById(R.id.recentRelativeLayout)
            iconImageView = itemView.findViewById(R.id.iconImageView)
            titleTextView = itemView.findViewById(R.id.titleTextView)
        }
    }

    companion object {

        // Describes the execution of the item click listener's onClick for the click aspect.
        private val onClickPoint: JoinPoint.StaticPart

        /**
         * Runs once when the class loads; the signature names the anonymous click listener type
         * and onClick(View) returning void.
         */
        init {
            val factory = Factory("<Unknown>", NormalPoiListAdapter::class.java)
            onClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick",
                            "com.symerel.consumer.search.adapter.NormalPoiListAdapter\$onBindViewHolder\$1", "android.view.View",
                            "arg0", "", "void"), 0)
        }
    }
}
