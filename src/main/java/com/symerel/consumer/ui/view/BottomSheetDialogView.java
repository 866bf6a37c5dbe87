/*
 * Lays out a bottom-sheet header and body by hand: an optional close button at the top right, an
 * optional back button at the top left, a centred title and subtitle stacked below them, and a
 * caller-supplied content view under those. onMeasure measures the header children inside a width
 * inset so the centred text clears the buttons, sums their heights and caps the total at 90% of
 * the screen. It then gives the content the height that remains. onLayout repeats the 70% button
 * inset as the top offset so positions match the measured height.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.hotel.bizlibrary.R;

import unnamed.CollectionUtils;

public class BottomSheetDialogView extends ViewGroup {

    private IconTextView titleView;
    private OyoTextView subtitleView;
    private SimpleIconView closeView;
    private SimpleIconView backView;
    private View contentView;

    /**
     * Inset used in place of a button inset when the buttons are hidden; converted from 8 dp.
     */
    private int edgePadding = CollectionUtils.dpToPx(8); // default value


    public BottomSheetDialogView(final Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // The inflated layout must contain these four ids, because onMeasure and onLayout use the
        // fields without null checks.
        inflate(getContext(), R.layout.bottom_sheet_dialog, this);
        titleView = (IconTextView) findViewById(R.id.title);
        subtitleView = (OyoTextView) findViewById(R.id.sub_title);
        closeView = (SimpleIconView) findViewById(R.id.close);
        backView = (SimpleIconView) findViewById(R.id.back);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height is capped at 90% of the screen height after conversion to pixels. Example: if the
        // spec allows 2400 px and the screen converts to 2000 px, heightSize becomes min(2400,
        // 1800) = 1800.
        int actualScreenHeight = CollectionUtils.dpToPx(getResources().getConfiguration().screenHeightDp);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = (int) Math.min(MeasureSpec.getSize(heightMeasureSpec), actualScreenHeight * .9f);

        int childWidthSize = widthSize;
        int childHeightSize = heightSize;
        int thisMeasuredHeight = 0;

        if (closeView.getVisibility() != GONE) {
            closeView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
            // 70% of the close button's width is taken off both sides so the centred text clears
            // it, and 70% of its height becomes the header's top inset. Example: width 1080 with a
            // 100×100 button gives children 1080 − 140 = 940 px, and 70 px is added to the
            // measured height.
            childWidthSize = (int) (widthSize - 2 * (closeView.getMeasuredWidth() * .7f));
            childHeightSize = (int) (heightSize - (closeView.getMeasuredHeight() * .7f));
            thisMeasuredHeight += (int) (closeView.getMeasuredHeight() * .7f); // padding
        } else {
            // With no close button, edgePadding is taken off each side and added twice to the
            // height instead.
            childWidthSize = widthSize - 2 * edgePadding;
            childHeightSize = heightSize - 2 * edgePadding;
            thisMeasuredHeight += 2 * edgePadding; // padding
        }

        if (backView.getVisibility() != GONE) {
            backView.measure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.AT_MOST));
            // When the close button is shown, the back button is measured but adds no inset,
            // because the close inset already covers the top and both sides.
            if (closeView.getVisibility() == GONE) {
                childWidthSize = (int) (childWidthSize - 2 * (backView.getMeasuredWidth() * .7f));
                childHeightSize = (int) (childHeightSize - (backView.getMeasuredHeight() * .7f));
                thisMeasuredHeight += (int) (backView.getMeasuredHeight() * .7f); // padding
            }
        } else if (closeView.getVisibility() == GONE) {
            // With neither button shown, the edgePadding inset is applied a second time.
            childWidthSize = childWidthSize - 2 * edgePadding;
            childHeightSize = childHeightSize - 2 * edgePadding;
            thisMeasuredHeight += 2 * edgePadding; // padding
        }

        if (titleView.getVisibility() != GONE) {
            titleView.measure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.AT_MOST));
            // Title and subtitle heights are taken from the remaining space and added to the
            // header height in stacking order.
            childHeightSize -= titleView.getMeasuredHeight();
            thisMeasuredHeight += titleView.getMeasuredHeight();
        }

        if (subtitleView.getVisibility() != GONE) {
            subtitleView.measure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.AT_MOST));
            childHeightSize -= subtitleView.getMeasuredHeight();
            thisMeasuredHeight += subtitleView.getMeasuredHeight();
        }
        // The header is at least as tall as the close button, which reaches below its 70% inset.
        thisMeasuredHeight = Math.max(thisMeasuredHeight,
                closeView.getVisibility() == GONE ? 0 : closeView.getMeasuredHeight());

        if (contentView != null && contentView.getVisibility() != GONE) {
            final LayoutParams lp = contentView.getLayoutParams();
            // Content is measured against the full capped height, with the header height passed as
            // used space, so it gets at most heightSize minus the header. Its width uses -1
            // (MATCH_PARENT), so it can span the whole parent width regardless of the button
            // insets.
            childHeightSize = heightSize;
            contentView.measure(getChildMeasureSpec(widthMeasureSpec, 0, -1), getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.AT_MOST), thisMeasuredHeight, lp.height));
            thisMeasuredHeight += contentView.getMeasuredHeight();
        }

        // Width always follows the parent's spec size; height is the header plus the content,
        // resolved against the height spec.
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(thisMeasuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int parentWidth = r - l;

        int topPadding = 0;
        if (closeView.getVisibility() != GONE) {
            // Pins the close button to the top-right corner.
            closeView.layout((parentWidth - closeView.getMeasuredWidth()), 0,
                    parentWidth, closeView.getMeasuredHeight());
            // The title starts 70% of the way down the close button, the same inset that onMeasure
            // counted.
            topPadding = (int) (closeView.getMeasuredHeight() * .7f);
        }

        if (backView.getVisibility() != GONE) {
            backView.layout(0, 0, backView.getMeasuredWidth(), backView.getMeasuredHeight());
            // When both buttons are shown, the close button's inset is kept, as in onMeasure.
            if (closeView.getVisibility() == GONE) {
                topPadding = (int) (backView.getMeasuredHeight() * .7f);
            }
        }

        if (titleView.getVisibility() != GONE) {
            // Centred horizontally: a 400 px title in a 1080 px parent starts at (1080 − 400) / 2
            // = 340.
            final int titleLeftPos = (parentWidth - titleView.getMeasuredWidth()) / 2;
            titleView.layout(titleLeftPos, topPadding, titleLeftPos + titleView.getMeasuredWidth(),
                    titleView.getMeasuredHeight() + topPadding);
            topPadding += titleView.getMeasuredHeight();
        }

        if (subtitleView.getVisibility() != GONE) {
            final int subTitleLeftPos = (parentWidth - subtitleView.getMeasuredWidth()) / 2;
            subtitleView.layout(subTitleLeftPos, topPadding, subTitleLeftPos + subtitleView.getMeasuredWidth(),
                    subtitleView.getMeasuredHeight() + topPadding);
            topPadding += subtitleView.getMeasuredHeight();
        }

        if (contentView != null && contentView.getVisibility() != GONE) {
            // The content starts just below the last header row and is aligned to the left edge.
            contentView.layout(0, topPadding, contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight() + topPadding);
        }
    }

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        closeView.setOnClickListener(onClickListener);
    }

    public void setOnBackClickListener(OnClickListener onClickListener) {
        backView.setOnClickListener(onClickListener);
    }

    /**
     * Passing the current view does nothing, a different view replaces the old one, and null
     * removes it. Index 0 puts the content first in drawing order, so the inflated header views
     * draw over it where they overlap.
     */
    public void setContentView(View contentView) {
        if (this.contentView != contentView) {
            if (this.contentView != null) {
                removeView(this.contentView);
                this.contentView = null;
            }
            if (contentView != null) {
                this.contentView = contentView;
                addView(this.contentView, 0);
            }
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setBackVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubtitleColor(int color) {
        subtitleView.setTextColor(color);
    }

    public void setShowClose(boolean show) {
        closeView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSubtitleSize(int size) {
        // setTextSize with a single number is in sp units.
        subtitleView.setTextSize(size);
    }

    public void setSubtitleBold(boolean isBold) {
        // Typeface.DEFAULT replaces any font family set on the view, not only its weight.
        subtitleView.setTypeface(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTitleBold(boolean isBold) {
        titleView.setTypeface(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setTitleIcon(String icon) {
        titleView.setOnlyLeftIcon(icon);
    }
}
