/*
 * Shows a list of image URLs as pages, one zoomable image view per page. instantiateItem creates a
 * ZoomableImageView and loads list[position] through GlideUtils, passing the default hotel image
 * drawable. It then adds the view and returns it as the page key. isViewFromObject compares by
 * identity, and destroyItem removes that same object, so the key and the view must stay one
 * object.
 */
package com.symerel.consumer.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lormevan.consumer.ui.view.ZoomableImageView
import com.symerel.consumer.utils.GlideUtils
import com.symerel.hotel.R

class GalleryPagerAdapter(var list: List<String>, var context: Context) :
    PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ZoomableImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideUtils.loadImage(
            context, imageView, list[position], "", null,
            ContextCompat.getDrawable(context, R.drawable.hotel_detail_default_image), false, -1,
            false
        )
        container.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
