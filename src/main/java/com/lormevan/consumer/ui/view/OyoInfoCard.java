/*
 * A vertical card that inflates info_card_layout into itself and shows a title and an info string,
 * settable from XML through the InfoCard styleable or later through setTitle and setInfo.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

/**
 * Info card customizable view to set arbitrary text
 */

public class OyoInfoCard extends OyoLinearLayout {

    public OyoTextView titleText;
    public OyoTextView infoText;

    /**
     * The views must be inflated and found before the attributes are applied, because setTitle and
     * setInfo write into them.
     */
    public OyoInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs, 0, 0);
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.info_card_layout, this, true);
        titleText = findViewById(R.id.title_text);
        infoText = findViewById(R.id.info_text);
    }

    /**
     * A string missing from XML comes back null, which TextView.setText shows as empty text.
     */
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoCard, defStyleAttr, defStyleRes);

        if (typedArray != null) {
            try {
                setTitle(typedArray.getString(0));
                setInfo(typedArray.getString(1));
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setInfo (String text) {
        infoText.setText(text);
    }

    public void setTitle (String text) {
        titleText.setText(text);
    }
}
