/*
 * Shows one room feature as an icon beside a description, inside a white, vertically centred row
 * with a thin translucent black border. The constructor inflates the row into this layout and
 * styles it. setRoomViewData later fills in the text and turns the model's code into a drawable
 * through getImageResForCode, while setBorder picks which sides of the border are drawn.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.RoomViewModel;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

/**
 * This class is responsible for drawing description of the room rooms which
 * contain image and text.
 */

public class OyoRoomView extends OyoLinearLayout {

    public final float scaleFactor = 0.75f;
    public OyoTextView textView;
    public AppCompatImageView imageView;
    public OyoShimmerLayout shimmerLayout;

    /* Icon resources */
    public static int getImageResForCode(String code) {
        // Codes are compared case-sensitively by calling equals on the literal, so a null code
        // falls through every test without throwing. "river" and "lake" share one image, as do
        // "hill" and "valley".
        if ("garden".equals(code)) {
            return R.drawable.garden;
        }

        if ("monument".equals(code)) {
            return R.drawable.monument;
        }

        if ("river".equals(code) || "lake".equals(code)) {
            return R.drawable.river_lake;
        }

        if ("hill".equals(code) || "valley".equals(code)) {
            return R.drawable.valley_hill;
        }

        if ("pool".equals(code)) {
            return R.drawable.pool;
        }

        if ("sea".equals(code)) {
            return R.drawable.sea;
        }

        if ("city".equals(code)) {
            return R.drawable.city;
        }
        // Any unknown or null code falls back to the city image, so every code gets some icon.
        return R.drawable.city;
    }

    public OyoRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated children join this layout and rootView is this
        // view itself.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.room_view_layout, this, true);
        textView = rootView.findViewById(R.id.room_view_textview);
        imageView = rootView.findViewById(R.id.room_view_imageview);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        setDecorationParams(true, ResourceUtils.getColor(R.color.white), 0);
        getViewDecoration().setBorderColor(ResourceUtils.getColor(R.color.black_with_opacity_6));
        // The border is 0.75dp wide, converted to pixels. setBorder decides which sides show it.
        getViewDecoration().setBorderWidth(AppUtils.dpToPx(0.75f));

        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_10);
        int padding_hr = ResourceUtils.getDimensionPixelSize(R.dimen.content_margin);
        // Horizontal padding uses content_margin and vertical padding uses margin_dp_10.
        setPadding(padding_hr, padding, padding_hr, padding);
    }

    public void setBorder(int border) {
        getViewDecoration().setBorderSides(border);
    }

    /**
     * This method sets the data in room view.
     *
     * @param roomViewModel Containing data like text description and image code.
     */
    public void setRoomViewData(RoomViewModel roomViewModel) {
        // A null model leaves whatever the view showed before.
        if (roomViewModel == null) {
            return;
        }

        // Empty fields are skipped rather than cleared, so a reused view keeps its previous text
        // or icon for that part.
        if (!TextUtils.isEmpty(roomViewModel.description)) {
            textView.setText(roomViewModel.description);
        }

        if (!TextUtils.isEmpty(roomViewModel.code)) {
            imageView.setImageResource(getImageResForCode(roomViewModel.code));
        }

    }
}
