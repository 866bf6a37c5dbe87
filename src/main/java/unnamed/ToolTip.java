/*
 * Tooltip shown in a PopupWindow beside an anchor view, over a full-screen dim popup, with Next
 * and Done buttons and an optional progress bar. The constructor inflates the content once and
 * keeps its views; bindContent and showProgress fill them, show or showSafely place the popup, and
 * dismiss closes both popups. showAnchoredTo chooses above or below and start or end from the
 * screen half that holds the anchor's center, then shows the matching arrow. When the popup must
 * be shifted by its own size, it is placed again after layout. Button clicks and dismissal are
 * reported to the optional Listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.ProgressIndicator;

public class ToolTip implements View.OnClickListener
{
    /**
     * Every view field below is found inside this layout, so replacing it through setContentView
     * leaves those fields pointing at the old views.
     */
    public View contentView;
    public PopupWindow popupWindow;
    /**
     * Full-screen dim layer, replaced on each showDimOverlay call and null until the first show.
     */
    public PopupWindow overlayPopup;
    public WindowManager windowManager;
    public Context context;
    public Listener listener;
    public OyoTextView titleView;
    public OyoTextView descriptionView;
    public OyoTextView nextButton;
    /**
     * When null, configurePopup installs an empty BitmapDrawable as the popup background.
     */
    public Drawable backgroundDrawable;
    public LayoutInflater inflater;
    public AppCompatImageView arrowStartTop;
    public AppCompatImageView arrowEndTop;
    public AppCompatImageView arrowStartBottom;
    public AppCompatImageView arrowEndBottom;
    public OyoTextView doneButton;
    public ProgressIndicator progressIndicator;
    public OyoTextView progressText;
    /**
     * Returns false for every touch, so the popup handles touches normally.
     */
    public final View.OnTouchListener touchInterceptor;
    
    public ToolTip(final Context context) {
        this(context, R.layout.view_tool_tip);
    }
    
    public ToolTip(final Context context, final int resource) {
        this.backgroundDrawable = null;
        this.touchInterceptor = (View.OnTouchListener)new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return false;
            }
        };
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        // The literal names equal Context.WINDOW_SERVICE and Context.LAYOUT_INFLATER_SERVICE.
        this.windowManager = (WindowManager)context.getSystemService("window");
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        // The content must be set before the lookups below, which all search it; the resource
        // layout has to contain each id, because setColor is called on the progress bar right
        // away.
        this.setContentView(this.inflater.inflate(resource, null));
        this.titleView = (OyoTextView)this.contentView.findViewById(R.id.tooltip_title);
        this.descriptionView = (OyoTextView)this.contentView.findViewById(R.id.tooltip_description);
        this.arrowStartTop = (AppCompatImageView)this.contentView.findViewById(R.id.arrow_start_top);
        this.arrowEndTop = (AppCompatImageView)this.contentView.findViewById(R.id.arrow_end_top);
        this.arrowStartBottom = (AppCompatImageView)this.contentView.findViewById(R.id.arrow_start_bottom);
        this.arrowEndBottom = (AppCompatImageView)this.contentView.findViewById(R.id.arrow_end_bottom);
        this.nextButton = (OyoTextView)this.contentView.findViewById(R.id.tooltip_next_btn);
        this.doneButton = (OyoTextView)this.contentView.findViewById(R.id.tooltip_done_btn);
        (this.progressIndicator = (ProgressIndicator)this.contentView.findViewById(R.id.tooltip_progress_bar)).setColor(ResourceUtils.getColor(R.color.white));
        this.progressIndicator.setUnFilledColor(ResourceUtils.getColor(R.color.indicator_unfilled));
        this.progressText = (OyoTextView)this.contentView.findViewById(R.id.tooltip_progress_text);
        // Both buttons share this listener, and onClick tells them apart by id.
        this.nextButton.setOnClickListener((View.OnClickListener)this);
        this.doneButton.setOnClickListener((View.OnClickListener)this);
    }
    
    public final void showDimOverlay() {
        final View inflate = this.inflater.inflate(R.layout.bg_dim_pop_up_window, null);
        final Point p = new Point();
        this.windowManager.getDefaultDisplay().getSize(p);
        // Any overlay still showing is dismissed first, so repeated shows do not stack dim layers
        // whose references are lost.
        if (this.overlayPopup != null && this.overlayPopup.isShowing()) {
            this.overlayPopup.dismiss();
        }
        (this.overlayPopup = new PopupWindow(inflate, p.x, p.y, false)).showAtLocation(inflate, 0, 0, 0);
    }
    
    public boolean dismiss() {
        try {
            // overlayPopup is non-null here, because the main popup is shown only after
            // showDimOverlay. The result is true, and the listener is told, only when the main
            // popup was showing.
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
                if (this.overlayPopup.isShowing()) {
                    this.overlayPopup.dismiss();
                }
                if (this.listener != null) {
                    this.listener.onDismiss();
                }
                return true;
            }
        }
        catch (Exception ex) {
            // Any failure while dismissing is logged, and false is returned.
            Logger2.INSTANCE.logException(ex);
        }
        return false;
    }
    
    public final void showAnchoredTo(final View view) {
        try {
            this.configurePopup();
        }
        catch (IllegalStateException ex) {
            // An IllegalStateException during preparation is logged, and positioning continues
            // with the current popup settings.
            Logger2.INSTANCE.logError(ex.getMessage());
        }
        this.contentView.measure(-2, -2);
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        final int measuredHeight = this.contentView.getMeasuredHeight();
        final int measuredWidth = this.contentView.getMeasuredWidth();
        final Point p = new Point();
        this.windowManager.getDefaultDisplay().getSize(p);
        final int x = p.x;
        final int y = p.y;
        // Below the anchor in the upper half of the screen, above it in the lower half
        boolean showAbove = false;
        int bottom;
        // Example on a 1080x1920 display: an anchor centered at (900, 1500) is in the lower half
        // and on the end side, so bottom becomes its top minus the measured height and alignToEnd
        // is true.
        if (rect.centerY() <= y / 2) {
            bottom = rect.bottom;
        }
        else {
            bottom = rect.top - measuredHeight;
            showAbove = true;
        }
        boolean alignToEnd;
        int centerX;
        // centerX is the anchor's center either way; alignToEnd only decides whether the popup's
        // width is subtracted after layout.
        if (rect.centerX() <= x / 2) {
            centerX = rect.centerX();
            alignToEnd = false;
        }
        else {
            centerX = rect.centerX();
            alignToEnd = true;
        }
        // This test uses <=, as alignToEnd does. An anchor centered exactly on mid-screen
        // gets a start arrow and start alignment.
        final boolean onStartSide = rect.centerX() <= x / 2;
        final boolean onTopHalf = rect.centerY() <= y / 2;
        this.arrowStartTop.setVisibility(onStartSide && onTopHalf ? View.VISIBLE : View.GONE);
        this.arrowEndTop.setVisibility(!onStartSide && onTopHalf ? View.VISIBLE : View.GONE);
        this.arrowStartBottom.setVisibility(onStartSide && !onTopHalf ? View.VISIBLE : View.GONE);
        this.arrowEndBottom.setVisibility(!onStartSide && !onTopHalf ? View.VISIBLE : View.GONE);
        this.showDimOverlay();
        // The first placement uses the raw anchor point. For an anchor on the start side in the
        // upper half it stays final: the popup's left edge sits at the anchor's center and its top
        // at the anchor's bottom.
        this.popupWindow.showAtLocation(view, 0, centerX, bottom);
        if (alignToEnd || showAbove) {
            final boolean shiftByWidth = alignToEnd;
            final boolean shiftByHeight = showAbove;
            final int anchorX = centerX;
            final int anchorY = bottom;
            // Re-position once the content is laid out and its real size is known
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first, so the re-show below, which causes another
                    // layout, does not run it again.
                    ToolTip.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ToolTip.this.popupWindow.dismiss();
                    int measuredWidth = anchorX;
                    if (shiftByWidth) {
                        measuredWidth -= ToolTip.this.contentView.getMeasuredWidth();
                    }
                    // Any non-positive left edge is replaced by 10dp; for example, an anchor
                    // center of 600 with content width 700 gives -100, which becomes 10dp.
                    if (measuredWidth <= 0) {
                        measuredWidth = AppUtils2.dpToPx(10.0f);
                    }
                    int measuredHeight = anchorY;
                    if (shiftByHeight) {
                        measuredHeight -= ToolTip.this.contentView.getMeasuredHeight();
                    }
                    ToolTip.this.popupWindow.showAtLocation(view, 0, measuredWidth, measuredHeight);
                }
            });
        }
    }
    
    public void configurePopup() {
        if (this.listener != null) {
            this.listener.onPrepare();
        }
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content.
        this.popupWindow.setWidth(-2);
        this.popupWindow.setHeight(-2);
        // Neither outside-touchable nor focusable, so touches outside do not close the popup and
        // it stays until dismiss is called.
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setTouchable(true);
        if (this.backgroundDrawable == null) {
            this.popupWindow.setBackgroundDrawable((Drawable)new BitmapDrawable());
        }
        else {
            this.popupWindow.setBackgroundDrawable(this.backgroundDrawable);
        }
        this.popupWindow.setTouchInterceptor(this.touchInterceptor);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setAnimationStyle(R.style.DialogFadeInOutAnimation);
        this.popupWindow.setContentView(this.contentView);
    }
    
    public void setContentView(final View contentView) {
        this.contentView = contentView;
        this.popupWindow.setContentView(contentView);
    }
    
    public void setDoneText(final String doneText) {
        this.doneButton.setText((CharSequence)doneText);
    }
    
    public void setListener(final Listener listener) {
        this.listener = listener;
    }
    
    /**
     * Hides the progress bar, so showProgress must be called after bindContent for a step to show
     * progress.
     */
    public void bindContent(final String title, final String description, final View view, final boolean isLast) {
        this.titleView.setText((CharSequence)title);
        this.descriptionView.setText((CharSequence)description);
        // Next is hidden on the last step; Done's visibility is not changed here.
        this.nextButton.setVisibility(isLast ? View.GONE : View.VISIBLE);
        this.progressIndicator.setVisibility(View.GONE);
    }
    
    public void showProgress(final int used, final int total) {
        this.progressIndicator.setVisibility(View.VISIBLE);
        // The text always shows used and total. The bar is updated only when total is non-zero, so a zero
        // total never reaches updateProgress.
        this.progressText.setText((CharSequence)String.format(ResourceUtils.getString(R.string.corporate_usage), new Object[] { used, total }));
        if (total != 0) {
            this.progressIndicator.updateProgress(used, total, true);
        }
    }
    
    public void showSafely(final View view) {
        try {
            this.showAnchoredTo(view);
        }
        catch (Exception | Error ex) {
            Logger2.INSTANCE.logException(ex);
        }
    }
    
    public void show(final View view) {
        this.showSafely(view);
    }
    
    @Override
    public void onClick(final View view) {
        // Without a listener, clicks on Next and Done do nothing; other ids are ignored.
        if (this.listener != null) {
            switch (view.getId()) {
                case R.id.tooltip_next_btn: {
                    this.listener.onNext();
                    break;
                }
                case R.id.tooltip_done_btn: {
                    this.listener.onDone();
                    break;
                }
            }
        }
    }
    
    /**
     * onPrepare runs before each popup configuration, onNext and onDone come from the buttons, and
     * onDismiss follows a dismiss that returns true.
     */
    public interface Listener
    {
        void onPrepare();
        
        void onNext();
        
        void onDone();
        
        void onDismiss();
    }
}
