/*
 * Runs on a background task and keeps only the image-type media items. It appends their urls in
 * order to the shared list and writes into indexRef.element the slot the selected item takes in that
 * filtered list. For example, items [video, image, image] with selectedIndex 2 give two urls and
 * set indexRef.element to 1.
 */
package com.lormevan.consumer.hotel_v2.view.multimediascreens.presenter;

import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.StringsKt;

/**
 * Collects the urls of the image items and stores the index the selected item gets among them.
 */
public final class ImageUrlCollector implements Runnable {

    public ImageUrlCollector(final ArrayList mediaItems, final Integer selectedIndex, final IntRef indexRef, final ArrayList urls) {
        this.mediaItems = mediaItems;
        this.selectedIndex = selectedIndex;
        this.indexRef = indexRef;
        this.urls = urls;
    }

    @Override
    public void run() {

        for (int i =0, size=mediaItems.size() ; i< size ; i++) {
            final HotelMediaItemVm imageVm = (HotelMediaItemVm) mediaItems.get(i);
            if (StringsKt.startsWith(imageVm.getMediaType(), "image", false)) {
                // selectedIndex counts over all items, not just images, so selecting a non-image
                // item leaves indexRef unchanged.
                if (null != selectedIndex && i == selectedIndex.intValue()) {
                    // urls.size() before the add is the slot this item is about to take.
                    indexRef.element = urls.size();
                }
                // A null url becomes an empty string, so each slot still lines up with its item
                // and with indexRef.
                urls.add(null != imageVm.getUrl() ? imageVm.getUrl() : "");
            }
        }
    }

    public final ArrayList mediaItems;

    public final Integer selectedIndex;

    public final IntRef indexRef;

    public final ArrayList urls;

}
