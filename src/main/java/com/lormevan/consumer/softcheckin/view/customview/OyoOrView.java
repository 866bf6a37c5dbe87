package com.lormevan.consumer.softcheckin.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A divider that reads "or" between two choices: a line, the text, and another line.
 */
public class OyoOrView extends LinearLayout {

    public final TextView textView;

    public OyoOrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int lineWidth = (int) (48 * getResources().getDisplayMetrics().density);
        addView(createLine(context), new LayoutParams(lineWidth, 1));
        textView = new TextView(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(createLine(context), new LayoutParams(lineWidth, 1));
    }

    private static View createLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        return line;
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
