/*
 * Image view that loads remote images through ImageLoader, using a size-adjusted URL, a
 * placeholder and an animation flag with duration. It can also force its height to a ratio of its
 * width. The constructor reads the styled attributes. An icon placeholder built by
 * PlaceholderFactory replaces a drawable one, and any placeholder is shown at once. Drawing,
 * touch, drawable-state, foreground and outline calls go to a lazily created ViewDecoration. The
 * URL load methods are a chain of overloads that fill in defaults (medium size, no tag, no
 * callback) and end in loadImageFull.
 */
package com.symerel.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewOutlineProvider;

import com.lormevan.hotel.bizlibrary.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.ImageCallback;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.PlaceholderFactory;
import unnamed.ViewDecoration;

public class UrlImageView extends AppCompatImageView implements ViewDecoration.Host {


    /**
     * Public and read on every load, so changing it affects only later loads.
     */
    public boolean animate;
    private int animateDuration;
    private Drawable placeholder;
    /**
     * Height-to-width ratio. Any negative value, including the default -1, turns it off.
     */
    private float sizeRatio = -1;
    private ViewDecoration viewDecoration;

    public UrlImageView(Context context) {
        // Both shorter constructors chain to the three-argument one, with null attrs and defStyle
        // 0 as needed.
        this(context, null);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyle,
                0);

        // Defaults apply when an attribute is missing: animation on, 300 for the duration, and
        // ratio off.
        animate = a.getBoolean(R.styleable.ForegroundLayout_fl_animate, true);
        animateDuration = a.getInteger(R.styleable.ForegroundLayout_fl_animate_duration, 300);
        sizeRatio = a.getFloat(R.styleable.ForegroundLayout_fl_sizeRatio, -1);

        placeholder = a.getDrawable(R.styleable.ForegroundLayout_fl_placeholder_id);
        String placeholderIcon = a.getString(R.styleable.ForegroundLayout_fl_placeholder_icon);
        // An icon placeholder takes priority over fl_placeholder_id whenever its name is
        // non-empty.
        if(!TextUtils.isEmpty(placeholderIcon)){
            int placeholderIconSize = a.getDimensionPixelSize(R.styleable.ForegroundLayout_fl_placeholder_icon_size,
                    0);
            int placeholderIconMinSize= a.getDimensionPixelSize(R.styleable.ForegroundLayout_fl_placeholder_icon_min_size,
                    0);
            int placeholderIconColor = a.getColor(R.styleable.ForegroundLayout_fl_placeholder_icon_color, 0);
            int placeholderIconBgColor = a.getColor(R.styleable.ForegroundLayout_fl_placeholder_icon_bg_color, 0);
            int placeholderIconBgType= a.getInt(R.styleable.ForegroundLayout_fl_placeholder_icon_bg_shape, 0);
            placeholder = PlaceholderFactory.createIcon(placeholderIcon,
                    placeholderIconSize,
                    placeholderIconColor,
                    placeholderIconMinSize,
                    null,
                    placeholderIconBgType,
                    placeholderIconBgColor,
                    0,0);
        }
        if(placeholder != null){
            applyPlaceholder();
        }
        // The decoration is initialized after the placeholder is applied. The TypedArray is
        // recycled only after every read.
        getViewDecoration().initAttributes(attrs, defStyle, getDefaultStyleResource());
        a.recycle();
    }

    @Override
    public void setForeground(Drawable foreground) {
        // The foreground is held by the decoration instead of the platform's foreground support.
        getViewDecoration().setForeground(foreground);
    }

    @Override
    public Drawable getForeground() {
        return getViewDecoration().getForeground();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        getViewDecoration().drawableStateChanged();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || getViewDecoration().verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpDrawablesToCurrentState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHeightMeasureSpec = heightMeasureSpec;
        if (sizeRatio >= 0) {
            // The ratio turns the height into an exact spec. A width of 400 with a ratio of 0.75
            // gives a height of exactly 300, and the cast truncates, so 0.333 of 100 gives 33.
            parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * sizeRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, parentHeightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The decoration receives the new size after the image view has handled it.
        getViewDecoration().onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        getViewDecoration().beforeDraw(canvas);
        super.draw(canvas);
        getViewDecoration().afterDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getViewDecoration().beforeOnDraw(canvas);
        // The image draws between the decoration's content hooks, which mirror the hooks around
        // draw above.
        super.onDraw(canvas);
        getViewDecoration().afterOnDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(getViewDecoration().onTouchEvent(event)){
            // A touch consumed by the decoration skips the image view's own handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        // Routed to the decoration. setBaseOutLineProvider is the path to the framework setter.
        getViewDecoration().setOutlineProvider(provider);
    }

    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBaseOutLineProvider(ViewOutlineProvider provider) {
        super.setOutlineProvider(provider);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().drawableHotspotChanged(x, y);
    }


    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        // A null placeholder is stored, but the current image stays on screen. Later loads receive
        // that null placeholder.
        if (this.placeholder != null) {
            applyPlaceholder();
        }
    }

    public void setImageUrl(String imageUrl) {
        // Uses the view's own context and the "medium" size.
        loadMediumImage(imageUrl, getContext());
    }

    public void loadMediumImage(String imageUrl, Context context) {
        loadImageSized(imageUrl, "medium", context);
    }

    public void loadImageSized(String url, String size, Context context) {
        loadImageWithCallback(url, size, null, context);
    }

    public void loadImageWithCallback(String url,
                                      String size,
                                      ImageCallback<Drawable> cb, Context context) {
        loadImageFull(url, size, null, cb, context);
    }

    public void loadImageFull(String url, String size, String loaderTag,
                              ImageCallback<Drawable> cb, Context context) {
        // Every URL is rewritten by buildImageUrl for the requested size. The placeholder,
        // animation flag and duration are read at call time.
        ImageLoader.load(context, this, buildImageUrl(url, size), loaderTag, cb, placeholder,
                animate, animateDuration, false, 0, 0);
    }

    public void applyPlaceholder() {
        setImageDrawable(placeholder);
    }

    public void loadImageDrawable(Context context, Drawable drawable, String loadedTag) {
        // Loads a ready drawable with a tag, and passes no placeholder or animation settings.
        ImageLoader.load(context, this, drawable, loadedTag);
    }

    public void loadImageWithOptions(Context context, String url, ImageOptions options,
                                     ImageCallback<Drawable> cb) {
        ImageLoader.load(context, this, url, placeholder, options, cb);
    }

    public static String buildImageUrl(String url, String size) {
        // Delegates to the same-named class in another package, which holds the size-to-URL rule.
        return com.lormevan.consumer.ui.view.UrlImageView.toSizedUrl(url, size);
    }

    public void setSizeRatio(float sizeRatio) {
        this.sizeRatio = sizeRatio;
        // A relayout makes the new ratio take effect on the next measure.
        requestLayout();
    }

    public void loadBlurredImage(String imageURL) {
        // Goes through loadImageWithOptions with no callback, so the current placeholder still
        // applies.
        loadImageWithOptions(getContext(), imageURL, new BlurTransformation(getContext(), 25, 0,
                BlurTransformation.BlurType.ALL), null);
    }

    public int getDefaultStyleResource() {
        // Returns 0, so the decoration gets no default style resource.
        return 0;
    }
}
