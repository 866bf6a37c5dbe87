/*
 * Glide image target that applies a fixed loop count to animated GIF drawables before showing
 * them; it shows any other drawable unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GifLoopingTarget extends ImageViewTarget<Drawable> {

    /**
     * The only constructor always replaces this -1 with its argument.
     */
    public int loopCount = -1;

    public GifLoopingTarget(ImageView imageView, int numberOfLoops, boolean doNotIgnoreChanges) {
        super(imageView, doNotIgnoreChanges);
        loopCount = numberOfLoops;
    }

    @Override
    public void setResource(Drawable resource) {
        if (resource instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) resource;
            gifDrawable.setLoopCount(loopCount);
        }
        view.setImageDrawable(resource);
    }
}
