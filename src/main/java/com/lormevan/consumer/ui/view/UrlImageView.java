/*
 * Image view that shows a placeholder until a URL load replaces it and can force its height to a
 * fixed multiple of its width. It hands foreground, ripple, outline, touch and extra drawing
 * layers to a ViewDecoration. The constructor picks the placeholder from attributes, preferring a
 * generated text placeholder when a label is set, shows it, and lets the decoration read its own
 * attributes. Images are fetched through ImageRequestBuilder with this view as the target. Most
 * calls reach the decoration through getViewDecoration, which creates it on first use.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;

import unnamed.ImageRequestBuilder;
import unnamed.LabelDrawable;
import unnamed.DrawableUtils;
import unnamed.Logger2;

public class UrlImageView extends AppCompatImageView implements ViewDecoration.ViewDecorated {
    /**
     * Drawable shown by showPlaceholder; kept so setPlaceHolderIcon can change its label later.
     */
    public Drawable placeholder;
    public boolean fadeEnabled;
    public int fadeDuration;
    public ViewDecoration decoration;
    /**
     * Height as a multiple of width; any negative value, such as the default -1, leaves measuring
     * to the superclass.
     */
    public float sizeRatio = -1.0F;

    public UrlImageView(Context context) {
        this(context, null);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ForegroundLayout, defStyleAttr, 0);

        fadeEnabled = a.getBoolean(0, true);
        fadeDuration = a.getInteger(1, 300);
        sizeRatio = a.getFloat(11, -1f);
        placeholder = a.getDrawable(10);

        String label = a.getString(4);

        // A non-empty label replaces any placeholder drawable read above with a generated text
        // placeholder built from the label's padding, size, colors and background type, with no
        // icon.
        if (!TextUtils.isEmpty(label)) {
            int padding = a.getDimensionPixelSize(9, 0);
            int textSize = a.getDimensionPixelSize(8, 0);
            int textColor = a.getColor(7, 0);
            int backgroundColor = a.getColor(5, 0);
            int backgroundType = a.getInt(6, 0);
            Drawable iconDrawable = null;
            placeholder = DrawableUtils.createTextPlaceholder(label, padding, textColor, textSize, iconDrawable,
                    backgroundType, backgroundColor, 0, 0);
        }
        if (placeholder != null) {
            showPlaceholder();
        }

        // The decoration reads its attributes after the view's own, using getDefaultStyleResource
        // (0 here) as its default style.
        getViewDecoration().loadAttributes(attrs, defStyleAttr, getDefaultStyleResource());

        a.recycle();
    }

    public int getDefaultStyleResource() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Painted in three layers: decoration background, the normal view drawing, then decoration
        // foreground on top.
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().drawForeground(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the decoration's drawables in step with the view's pressed and focused state.
        getViewDecoration().updateDrawableState();
    }

    public void loadUrl(Context context, String url) {
        loadUrlWithListener(context, url, null);
    }

    /**
     * Loads without crop-to-fit; a null listener, as loadUrl passes, means no callback.
     */
    public void loadUrlWithListener(Context context, String url, RequestListener<Drawable> requestListener) {
        ImageRequestBuilder.with(context)
                .imageView(this)
                .cropToFit(false)
                .url(url)
                .listener(requestListener)
                .into();
    }

    public static String toMediumUrl(String url) {
        return toSizedUrl(url, "medium");
    }

    // Inserts the size folder before the file name and encodes the file name.
    public static String toSizedUrl(String url, String units) {

        // A null or empty url or units returns the url unchanged, and so does a url with no slash
        // or one ending in a slash. Example: "/img/a b.jpg" with "medium" becomes
        // "/img/medium/a%20b.jpg".
        if (TextUtils.isEmpty(units) || TextUtils.isEmpty(url)) return url;

        try {
            int marker = url.lastIndexOf("/");
            if (marker >= 0 && marker < url.length() - 1) {
                final int nameStart = marker + 1;
                url = url.substring(0, marker) + "/"
                        + units + "/"
                        + Uri.encode(url.substring(nameStart), "UTF-8");
            }
        } catch (Exception e) {
            // On any exception the error is logged and the url is returned as it stood.
            Logger2.instance.logException(e);
        }
        return url;
    }

    public void fitDrawableToRatio(BitmapDrawable drawable) {
        if (drawable == null) {
            return;
        }

        // The aspect ratio is kept when scaling: a 300x200 bitmap gives ratio 1.5,
        // so the width becomes 1.5 times the height.
        int ratio = (int) Math.round((double) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * getHeight());
        if (drawable.getBitmap() != null) {
            setImageDrawable(DrawableUtils.scaleBitmapDrawable(drawable, ratio, getHeight()));
        }
    }

    @Override
    public Drawable getForeground() {
        return getViewDecoration().getForeground();
    }

    @Override
    public ViewDecoration getViewDecoration() {
        // Created lazily on first use and reused afterwards.
        if (decoration == null) {
            decoration = new ViewDecoration(this);
        }
        return decoration;
    }

    public void showPlaceholder() {
        setImageDrawable(placeholder);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The loading indicator is drawn under the image content and the overlay above it.
        getViewDecoration().drawLoadingIndicator(canvas);
        super.onDraw(canvas);
        getViewDecoration().drawOverlay(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width of 400 px with ratio 0.75 forces an exact height of 300 px; the width
        // spec passes through unchanged.
        if (sizeRatio >= 0) {
            int ratioWidth = MeasureSpec.getSize(widthMeasureSpec);
            int ratioHeight = MeasureSpec.makeMeasureSpec((int) (ratioWidth * sizeRatio), MeasureSpec.EXACTLY);
            heightMeasureSpec = ratioHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getViewDecoration().onLayout(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the decoration consumes the event, the superclass never sees it, so normal click
        // handling is skipped for that event.
        return getViewDecoration().onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBaseOutLineProvider(ViewOutlineProvider provider) {
        super.setOutlineProvider(provider);
    }

    @Override
    public void setForeground(Drawable drawable) {
        getViewDecoration().setForeground(drawable);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        getViewDecoration().setOutlineProvider(provider);
    }

    public void setPlaceHolderIcon(String icon) {
        // Changes only a LayerDrawable placeholder whose second layer is a LabelDrawable; any
        // other placeholder makes the call a no-op.
        if (placeholder != null && placeholder instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) placeholder;
            if (layerDrawable.getNumberOfLayers() > 1 && layerDrawable.getDrawable(1) instanceof LabelDrawable) {
                ((LabelDrawable) layerDrawable.getDrawable(1)).setText(icon);
                invalidate();
            }
        }
    }

    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        // A null placeholder is stored, but the current image stays on screen.
        if (placeholder != null) {
            showPlaceholder();
        }
    }

    public void setSheetColor(int sheetColor) {
        decoration.setRippleAlpha(sheetColor);
    }

    public void setSizeRatio(float sizeRatio) {
        this.sizeRatio = sizeRatio;
        // requestLayout reruns onMeasure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Decoration drawables count as this view's own, so their invalidations and animations
        // redraw the view.
        return super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }
}
