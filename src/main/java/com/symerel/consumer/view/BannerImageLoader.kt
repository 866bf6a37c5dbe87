/*
 * Adapts the Banner library's ImageLoader to ImageLoaderManager: each carousel item is cast to a
 * String URL and the view to ImageView, then loaded by the shared manager instance.
 */
package com.symerel.consumer.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.symerel.android.core.image.ImageLoaderManager
import com.youth.banner.loader.ImageLoader

class BannerImageLoader constructor(): ImageLoader(){
    override fun displayImage(context: Context?, imageUrl: Any?, imageView: View?) {
        this.loadImage(context, imageUrl, imageView as ImageView?)
    }

    private fun loadImage(context: Context?, url: Any?, imageView: ImageView?) {
        ImageLoaderManager.getInstance().loadImage(context, url as String?, imageView)
    }


}
