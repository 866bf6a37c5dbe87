package com.lormevan.consumer.ui.view;

import java.util.List;

/**
 * A room category as the room picker shows it. The screens that host the picker hear through these
 * listeners when the user taps a category's images.
 */
public class RoomCategoryView {

    /** Told the images of the tapped category, to show them. */
    public interface ImageClickListener extends OnImagesClickListener {
        void onImagesClicked(List<String> imageList);
    }

    /** Told the images of the tapped category by the single-category view. */
    public interface OnImagesClickListener {
        void onImagesClicked(List<String> imageList);
    }
}
