/*
 * Glide 4 image engine for Matisse. Full-size loads fit the image inside the requested bounds at
 * high priority. Thumbnails are decoded as bitmaps and center-cropped to a square of the given
 * size, with the supplied placeholder shown while loading.
 */
package com.lormevan.consumer.comment.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class Glide4Engine implements ImageEngine {

	@Override
	public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
		Glide.with(context).load(uri).apply(new RequestOptions().override(resizeX, resizeY)
				.priority(Priority.HIGH).fitCenter()).into(imageView);
	}

	@Override
	public void loadThumbnail(Context context, int resize, Drawable placeholder,
			ImageView imageView, Uri uri) {
		// asBitmap decodes a single still bitmap, even for animated sources.
		Glide.with(context).asBitmap().load(uri).apply(new RequestOptions().override(resize, resize)
				.placeholder(placeholder).centerCrop()).into(imageView);
	}

	@Override
	public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView,
			Uri uri) {
		// asGif keeps the animation for the full-size preview.
		Glide.with(context).asGif().load(uri).apply(new RequestOptions().override(resizeX, resizeY)
				.priority(Priority.HIGH).fitCenter()).into(imageView);
	}

	@Override
	public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
			ImageView imageView, Uri uri) {
		// GIF thumbnails also use asBitmap, so the grid shows a still frame instead of playing the
		// animation.
		Glide.with(context).asBitmap().load(uri).apply(new RequestOptions().override(resize, resize)
				.placeholder(placeholder).centerCrop()).into(imageView);
	}
}
