/*
 * Inflates a layout of two icon views into this frame and keeps references to them: callers set
 * the glyph and colour of the main icon and switch a separate highlight marker on or off.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

public class AmenityIconView extends FrameLayout {
    public SimpleIconView iconView;
    public SimpleIconView highlightIndicator;

    public AmenityIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, attrs);
    }

    public final void inflateViews(Context context, AttributeSet attrs) {
        // Attaching to this frame makes the inflated views its children, so the lookups below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.amenity_with_hightlight, this, true);
        iconView = (SimpleIconView) findViewById(R.id.amenity_icon_view);
        highlightIndicator = (SimpleIconView) findViewById(R.id.amenity_highlight_indicator);
    }

    public void setIcon(String icon) {
        iconView.setIcon(icon);
    }

    public void setIconColor(int color) {
        iconView.setIconColor(color);
    }

    public void setHighlighted(boolean enabled) {
        // INVISIBLE still takes part in layout, unlike GONE.
        highlightIndicator.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }
}
