/*
 * Shows one row of the bill summary, a title and a value inflated from item_bill_summary_list,
 * styled by bindItem according to the row's bill type. Every bind resets colour, typeface, size,
 * padding and background, so a reused row keeps no styling from its previous item.
 */
package com.lormevan.consumer.foodMenu.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import androidx.core.view.ViewCompat;
import unnamed.BillingItemData;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class BillSummaryItemView extends OyoConstraintLayout {

    public OyoTextView titleView;
    public OyoTextView valueView;

    public BillSummaryItemView(Context context) {
        this(context, null);
    }

    public BillSummaryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillSummaryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void bindItem(BillingItemData item) {
        titleView.setText(item.getName());
        valueView.setText(item.getDescription());

        Drawable drawable = null;
        int fontStyle = Typeface.NORMAL;
        int textColor;
        int textSize;

        int paddingDefault = AppUtils2.dpToPx(12);

        // "final" rows are bold and large on a grey outlined rounded background, and "discount"
        // rows use the positive button colour. Any other type, including "default", gets regular
        // dark text and no background.
        switch (item.getBillType()) {
            case "final":
                fontStyle = Typeface.BOLD;
                textColor = ResourceUtils.getColor(R.color.black_with_opacity_87);
                textSize = ResourceUtils.getInteger(R.integer.text_size_large);
                int cornerRadius = AppUtils2.dpToPx(4);
                drawable = DrawableUtils.createRoundedDrawable(
                        ResourceUtils.getColor(R.color.background_grey),
                        AppUtils2.dpToPx(1),
                        ResourceUtils.getColor(R.color.feedback_layout_line_color),
                        0,
                        0,
                        cornerRadius,
                        cornerRadius
                );
                break;

            case "discount":
                textColor = ResourceUtils.getColor(R.color.button_positive);
                textSize = ResourceUtils.getInteger(R.integer.text_size_regular);
                break;

            default:
                textColor = ResourceUtils.getColor(R.color.black_with_opacity_87);
                textSize = ResourceUtils.getInteger(R.integer.text_size_regular);
                break;
        }

        valueView.setTextColor(textColor);

        valueView.setTypeface(valueView.getTypeface(), fontStyle);
        titleView.setTypeface(titleView.getTypeface(), fontStyle);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Bound rows get 12 dp on all sides, replacing the vertical-only padding set in initViews.
        setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
        // A null drawable clears any background left from an earlier "final" row.
        ViewCompat.setBackground(this, drawable);
    }

    /**
     * Attaches the row layout as children of this view and keeps its two text views.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_bill_summary_list, this, true);
        titleView = findViewById(R.id.tv_bsli_title);
        valueView = findViewById(R.id.tv_bsli_value);
        int defaultPadding = AppUtils2.dpToPx(12);
        setPadding(0, defaultPadding, 0, defaultPadding);
    }
}
