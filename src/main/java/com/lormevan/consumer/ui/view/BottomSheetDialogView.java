/*
 * Lays out a bottom sheet: an optional back icon at the top left, an optional close icon at the
 * top right, a centred title and subtitle stacked below, and one caller-supplied content view
 * under that header. onMeasure sizes the header from the visible buttons and texts, caps the total
 * height at 90% of the screen height, and gives the content whatever height the header leaves.
 * onLayout then places each child from those measured sizes. Both methods push the header text
 * down by 70% of a visible button's height, preferring the close button.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.FontManager;

/**
 * Base view for the bottom sheet dialog, adds a title and close button to the content view provided
 */
public class BottomSheetDialogView extends ViewGroup {

    /**
     * At most one content view, held at child index 0 so the header views draw over it.
     */
    public View contentView;
    public SimpleIconView backButton;
    public SimpleIconView closeButton;
    public IconTextView titleView;
    public OyoTextView subtitleView;
    /**
     * Margin used by onMeasure only when neither button is visible.
     */
    public int padding = AppUtils2.dpToPx(8.0F);

    public BottomSheetDialogView(Context context) {
        super(context);
        initViews();
    }

    public BottomSheetDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public final void initViews() {
        // Attaching to this group makes the inflated header views its children; setContentView
        // later inserts content before them.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog, this, true);
        titleView = (IconTextView) findViewById(R.id.title);
        subtitleView = (OyoTextView) findViewById(R.id.sub_title);
        closeButton = (SimpleIconView) findViewById(R.id.close);
        backButton = (SimpleIconView) findViewById(R.id.back);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so only the width is needed.
        int w = r - l;
        int contentTop = 0;

        // The close button sits in the top right corner.
        if (closeButton.getVisibility() != GONE) {
            int cl = w - closeButton.getMeasuredWidth();
            int cr = w;
            int ct = 0;
            int cb = closeButton.getMeasuredHeight();
            closeButton.layout(cl, ct, cr, cb);
            // Header content starts at 70% of the button height so the title overlaps the button's
            // lower part. When both buttons show, this value is kept, as in onMeasure.
            contentTop = (int) (closeButton.getMeasuredHeight() * 0.7f);
        }
        if (backButton.getVisibility() != GONE) {
            int cl = 0;
            int cr = backButton.getMeasuredWidth();
            int ct = 0;
            int cb = backButton.getMeasuredHeight();
            backButton.layout(cl, ct, cr, cb);
            if (closeButton.getVisibility() == GONE) {
                contentTop = (int) (backButton.getMeasuredHeight() * 0.7f);
            }
        }

        if (titleView.getVisibility() != GONE) {
            // Centred horizontally: with w 400 and a 200px title, the title spans 100 to 300.
            int tl = (w - titleView.getMeasuredWidth()) / 2;
            int tr = titleView.getMeasuredWidth() + tl;
            int tt = contentTop;
            int tb = titleView.getMeasuredHeight() + tt;
            titleView.layout(tl, tt, tr, tb);
            contentTop += titleView.getMeasuredHeight();
        }

        if (subtitleView.getVisibility() != GONE) {
            int tl = (w - subtitleView.getMeasuredWidth()) / 2;
            int tr = subtitleView.getMeasuredWidth() + tl;
            int tt = contentTop;
            int tb = subtitleView.getMeasuredHeight() + tt;
            subtitleView.layout(tl, tt, tr, tb);
            contentTop += subtitleView.getMeasuredHeight();
        }

        // Content starts at the left edge below the header stack and uses its measured width.
        if (contentView != null && contentView.getVisibility() != GONE) {
            int cl = 0;
            int cr = contentView.getMeasuredWidth();
            int ct = contentTop;
            int cb = contentView.getMeasuredHeight() + ct;
            contentView.layout(cl, ct, cr, cb);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // maxHeight is the screen height in dp passed through dpToPx, and the sheet is limited to
        // 90% of it: a value of 1600 caps the height at 1440 even under a larger spec.
        int maxHeight = AppUtils2.dpToPx(getResources().getConfiguration().screenHeightDp);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight * 0.9f);
        int usedHeight = 0;
        int availableWidth;
        int availableHeight;

        if (backButton.getVisibility() != GONE) {
            backButton.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        // should the content or title be indented due to close or back button
        if (closeButton.getVisibility() != GONE) {
            closeButton.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            // The title and subtitle are narrowed by 70% of the button width on each side, and 70%
            // of its height is reserved above them. Example: width 400 with a 48px close button
            // leaves 332 (400 - 67.2, truncated), and 33 is reserved.
            availableWidth = (int) (width - closeButton.getMeasuredWidth() * 0.7f * 2);
            availableHeight = (int) (height - closeButton.getMeasuredHeight() * 0.7f);
            usedHeight = (int) (closeButton.getMeasuredHeight() * 0.7f);
        } else if (backButton.getVisibility() != GONE) {
            availableWidth = (int) (width - backButton.getMeasuredWidth() * 0.7f * 2);
            availableHeight = (int) (height - backButton.getMeasuredHeight() * 0.7f);
            usedHeight = (int) (backButton.getMeasuredHeight() * 0.7f);
        } else {
            // With no buttons, the padding is taken from each side and twice the padding is
            // reserved as header height.
            availableWidth = width - padding * 2;
            availableHeight = height - padding * 2;
            usedHeight = padding * 2;
        }

        if (titleView.getVisibility() != GONE) {
            titleView.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST));
            // The subtitle is measured within the height the title left.
            availableHeight -= titleView.getMeasuredHeight();
            usedHeight += titleView.getMeasuredHeight();
        }

        if (subtitleView.getVisibility() != GONE) {
            subtitleView.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST));
            usedHeight += subtitleView.getMeasuredHeight();
        }

        // The header is at least as tall as a visible close button, since that button is laid out
        // from the top at its full height.
        int max = Math.max(usedHeight, closeButton.getVisibility() == GONE
                ? 0
                : closeButton.getMeasuredHeight());

        if (contentView != null && contentView.getVisibility()!= GONE) {
            LayoutParams lp = contentView.getLayoutParams();
            // MATCH_PARENT against the sheet's width spec lets the content span up to the sheet's
            // width.
            int contentWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT);
            int contentHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            // Passing max as padding leaves the content the capped height minus the header, e.g.
            // at most 1440 - 120 = 1320, shaped by its own layout height.
            contentHeightSpec = getChildMeasureSpec(contentHeightSpec, max, lp.height);
            contentView.measure(contentWidthSpec, contentHeightSpec);
            max += contentView.getMeasuredHeight();
        }

        // Width is the spec's size; height is header plus content, subject to the height spec.
        int resolveWidth = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
        int resolveHeight = resolveSize(max, heightMeasureSpec);

        setMeasuredDimension(resolveWidth, resolveHeight);
    }

    public void setBackVisible(boolean show) {
        // GONE, not INVISIBLE, so onMeasure and onLayout drop the button and its 70% offset.
        backButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCloseColor(int color) {
        closeButton.setIconColor(color);
    }

    public void setContentView(View view) {
        // Setting the current view again does nothing; null removes the current content.
        if (contentView != view) {
            if (contentView != null) {
                removeView(contentView);
                contentView = null;
            }
            if (view != null) {
                // A view can have only one parent, so it is detached from any previous one before
                // addView.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                contentView = view;
                addView(contentView, 0);
            }
        }
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setShowClose(boolean show) {
        // GONE also removes the close button's minimum height from onMeasure.
        closeButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSubtitleBold(boolean bold) {
        subtitleView.setTypeface(bold ? FontManager.boldTypeface : FontManager.regularTypeface);
    }

    public void setSubtitleColor(int color) {
        subtitleView.setTextColor(color);
    }

    public void setSubtitleSize(int textSize) {
        subtitleView.setTextSize(textSize);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(int textSize) {
        titleView.setTextSize(textSize);
    }

    public void setTitleBold(boolean bold) {
        titleView.setTypeface(bold ? FontManager.boldTypeface : FontManager.regularTypeface);
    }

    public void setTitleIcon(String icon) {
        titleView.setOnlyLeftIcon(icon);
    }
}
