/*
 * Measures text width with one anti-aliased TextPaint styled by a TextAppearance and caches the
 * last width until it is marked dirty. setFont applies the appearance to the paint and notifies a
 * weakly held FontChangeListener. Font loading callbacks also mark the width dirty and notify that
 * listener, which can then re-measure through getTextWidth.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Handles text size measuring
 */
public class TextSizeMeasurer {

    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * When fontResolved is true this does nothing; otherwise, and on failure, the cache is
     * invalidated and the listener is told if it is still reachable.
     */
    public final FontLoadCallback callback = new FontLoadCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolved) {
            if (fontResolved) {
                return;
            }
            textWidthDirty = true;
            final FontChangeListener listener = delegateRef.get();
            if (listener != null) {
                listener.onFontChanged();
            }
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            textWidthDirty = true;
            WeakReference delegates = delegateRef;
            final TextSizeMeasurer.FontChangeListener listener = (FontChangeListener) delegates.get();
            if (listener != null) {
                listener.onFontChanged();
            }
        }
    };
    /**
     * Cached width of the last measured text
     */
    public float textWidth;

    public TextAppearance font;
    /**
     * Indicates whether the text width needs to be recalculated
     */
    public boolean textWidthDirty = true;

    /**
     * Held weakly so this measurer does not keep its listener alive; every use checks get() for
     * null.
     */
    public WeakReference<FontChangeListener> delegateRef = new WeakReference<>(null);

    public TextSizeMeasurer(FontChangeListener delegate) {
        setDelegate(delegate);
    }

    /**
     * Util method for calling {@link TextPaint#measureText(CharSequence, int, int)} on null safe
     *
     * @return measured text width for passed text
     */
    public final float measureText(CharSequence text) {
        return text == null ? 0 : textPaint.measureText(text, 0, text.length());
    }

    public TextAppearance getFont() {
        return font;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    /**
     * The cache ignores which text is passed: after measuring "ab", a call with "abcd" returns the
     * "ab" width until setTextWidthDirty(true) or a font change dirties it.
     */
    public float getTextWidth(String text) {
        if (textWidthDirty) {
            textWidth = measureText(text);
            textWidthDirty = false;
        }
        return textWidth;
    }

    public void setDelegate(FontChangeListener delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    /**
     * Passing the current font does nothing. A null font clears it without touching the paint or
     * the cache, but the listener is still notified.
     */
    public void setFont(TextAppearance font, Context context) {
        if (this.font != font) {
            this.font = font;
            if (font != null) {
                font.updateMeasureState(context, textPaint, callback);
                FontChangeListener listener = delegateRef.get();
                if (listener != null) {
                    // Drawable state is copied between the measure and draw updates, so
                    // updateDrawState sees the listener's current state.
                    textPaint.drawableState = listener.getState();
                }
                font.updateDrawState(context, textPaint, callback);
                textWidthDirty = true;
            }

            FontChangeListener listener = delegateRef.get();
            if (listener != null) {
                listener.onFontChanged();
                listener.onStateChange(listener.getState());
            }
        }
    }

    public void setTextWidthDirty(boolean textWidthDirty) {
        this.textWidthDirty = textWidthDirty;
    }

    public void refreshFont(Context context) {
        // font must already be set; unlike setFont, this does not dirty the cached width.
        font.updateDrawState(context, textPaint, callback);
    }

    public interface FontChangeListener {
        void onFontChanged();

        int[] getState();

        boolean onStateChange(int[] state);
    }
}
