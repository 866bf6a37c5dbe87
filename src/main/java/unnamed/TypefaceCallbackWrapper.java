package unnamed;

import android.graphics.Typeface;

/**
 * Forwards a font result to the callback unless cancel() was called first. On failure it delivers
 * the typeface given at construction.
 */
public final class TypefaceCallbackWrapper extends FontRequestCallback {

    public interface Callback {
        void onTypefaceReady(Typeface typeface);
    }

    public final Callback callback;
    public final Typeface typeface;
    public boolean cancelled;

    /**
     * Called when the font request fails; falls back to the typeface given at construction.
     *
     * @param reason the failure reason.
     */
    @Override
    public void onFontRequestFailed(int reason) {
        notifyIfActive(typeface);
    }

    /**
     * Called when the {@link Typeface} is retrieved.
     *
     * @param typeface {@link Typeface} object
     */
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fromCache) {
        notifyIfActive(typeface);
    }

    public void cancel() {
        cancelled = true;
    }

    public TypefaceCallbackWrapper(Callback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    /**
     * After cancel() nothing is delivered, whether the request succeeded or failed.
     */
    public final void notifyIfActive(Typeface typeface) {
        if (!cancelled) {
            callback.onTypefaceReady(typeface);
        }
    }
}
