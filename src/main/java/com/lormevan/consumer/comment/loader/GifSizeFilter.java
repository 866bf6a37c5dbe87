/*
 * Matisse picker filter that rejects GIF items that are too small or too large. constraintTypes
 * limits it to GIFs, so the inherited needFiltering check lets other items through unchecked. For
 * GIFs it reads the image bounds and the byte size and returns a dialog cause when a limit is
 * broken.
 */
package com.lormevan.consumer.comment.loader;

import android.content.Context;
import android.graphics.Point;

import com.lormevan.consumer.comment.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {

	private int minWidth;
	private int minHeight;
	private int maxSize;

	public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxSize = maxSize;
	}

	@Override
	public IncapableCause filter(Context context, Item item) {
		// A null cause means the item is accepted.
		if (!needFiltering(context, item)) {
			return null;
		}

		Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
		// For example, with minWidth 200, a 150-pixel-wide GIF is rejected. The message shows only
		// minWidth and the size limit in MB, but minHeight is still enforced.
		if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
			return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_gif,
					minWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
		}
		return null;
	}

	@Override
	public Set<MimeType> constraintTypes() {
		// An anonymous HashSet subclass whose initializer adds only GIF.
		return new HashSet<MimeType>() {
			{
				add(MimeType.GIF);
			}
		};
	}
}
