/*
 * Amenity icon with a highlight marker: it inflates two SimpleIconView children and forwards the
 * icon, colour and strike-off calls to the main one. setHighlighted only shows or hides the
 * marker.
 */
package com.symerel.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lormevan.hotel.bizlibrary.R;

public class AmenityIconView extends FrameLayout {
    private SimpleIconView iconView;
    private SimpleIconView highlightIndicator;

    public AmenityIconView(Context context) {
        super(context);
        initViews(context, null);
    }

    public AmenityIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public AmenityIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Every constructor runs this; attrs is passed in but not read.
     */
    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.amenity_with_hightlight, this);
        iconView = (SimpleIconView) findViewById(R.id.amenity_icon_view);
        highlightIndicator = (SimpleIconView) findViewById(R.id.amenity_highlight_indicator);
    }

    public void setHighlighted(boolean highlighted) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout while it is hidden.
        highlightIndicator.setVisibility(highlighted ? VISIBLE : INVISIBLE);
    }

    public void setIcon(String icon) {
        iconView.setIcon(icon);
    }

    public void setIconColor(int color) {
        iconView.setIconColor(color);
    }

    public void setStrikeOffIcon(final String strikeOffIcon) {
        iconView.setStrikeOffIcon(strikeOffIcon);
    }
}
