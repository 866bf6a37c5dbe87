/*
 * Inflates an icon, a label and a dot indicator into a constraint layout and exposes setters for
 * each. Both constructors end in initView, which binds the three child views and then applies the
 * icon, text and all-caps values from XML attributes. Every setter forwards straight to a child
 * view, so the setters depend on initView having run first.
 */
package com.lormevan.consumer.filters.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.DotsView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class FilterActionView extends OyoConstraintLayout {

    public IconView iconView;
    public OyoTextView textView;
    public DotsView dotsView;


    public FilterActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterActionView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // attachToRoot true places the inflated children under this view, so the findViewById
        // calls below search those children.
        LayoutInflater.from(context).inflate(R.layout.filter_action_item_layout, this, true);
        iconView = findViewById(R.id.filter_action_icon);
        textView = findViewById(R.id.filter_action_text);
        dotsView = findViewById(R.id.filter_action_dot);

        // defStyleAttr lets a theme attribute supply default values, and defStyleRes 0 means no
        // fallback style resource.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable
                .FilterActionView, defStyleAttr, 0);
        if (attributeArray != null) {
            try {
                // styleable indices: 0 icon, 1 text, 2 all caps
                String icon = attributeArray.getString(0);
                String text = attributeArray.getString(1);
                // If the attribute is absent, the label is shown in capitals.
                boolean allCaps = attributeArray.getBoolean(2, true);
                textView.setAllCaps(allCaps);
                // getString returns null for an attribute that is not set, so null is passed on
                // for the icon and the text in that case; because the type is String, the String
                // overloads are chosen.
                setIcon(icon);
                setText(text);
            } finally {
                // The finally block recycles the TypedArray even if one of the setters throws.
                attributeArray.recycle();
            }
        }
    }

    public void setIcon(OyoIcon oyoIcon) {
        iconView.setIcon(oyoIcon);
    }

    public void setDotViewVisibility(boolean visibility){
        // GONE rather than INVISIBLE, so a hidden dot takes up no layout space.
        dotsView.setVisibility( visibility ? VISIBLE : GONE );
    }

    /**
     * Treats the resource as string text for the icon view, whereas the OyoIcon overload goes
     * through IconView.setIcon.
     */
    public void setIcon(@StringRes int iconRes) {
        iconView.setText(iconRes);
    }

    public void setIcon(String icon) {
        iconView.setText(icon);
    }

    public void setText(@StringRes int textRes) {
        textView.setText(textRes);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
