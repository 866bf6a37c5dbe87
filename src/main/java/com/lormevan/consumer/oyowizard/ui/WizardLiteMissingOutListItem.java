/*
 * Inflates a layout holding a text view and an icon view into this constraint layout from every
 * constructor, and exposes setText to fill the text while keeping a public reference to the icon
 * view.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * List item with an icon and a line of text, used in the Wizard Lite missing-out list.
 */
public class WizardLiteMissingOutListItem extends OyoConstraintLayout {
    public OyoTextView textView;
    public IconTextView iconView;

    public WizardLiteMissingOutListItem(Context context) {
        this(context, null);
    }

    public WizardLiteMissingOutListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WizardLiteMissingOutListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaches the inflated children to this view, so findViewById finds R.id.text and R.id.icon
     * among them; setText depends on this having run, which every constructor guarantees.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wizard_lite_missing_out_list_item, this,
                true);
        textView = (OyoTextView) findViewById(R.id.text);
        iconView = (IconTextView) findViewById(R.id.icon);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
