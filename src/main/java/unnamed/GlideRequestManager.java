/*
 * Subclasses Glide's RequestManager so that every builder and manager it hands back has the
 * narrower GlideRequestManager or GlideRequestBuilder type. Most overrides just call the base
 * method and cast the result. The casts hold because the base type-specific entry points
 * (asBitmap, asDrawable, load and the others) reach the builder through as(), and as() is
 * overridden here to build a GlideRequestBuilder. Default request options go through
 * setRequestOptions, which keeps them as GlideRequestOptions. Builders created afterwards
 * therefore start from that subclass type. Callers get these types without casting at each request
 * site.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);

    }

    // some functions override as return value is different
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // The base method returns the manager itself, so the result is always this instance and
        // the cast matches its runtime class.
        return (GlideRequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * Kept synchronized like the base method, which replaces the shared default options.
     */
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(RequestOptions options) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(options);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The base asBitmap calls as(Bitmap.class) and applies bitmap options, so the object
        // reaching this cast was built by the as() override below.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @Override
    public GlideRequestBuilder<File> download(Object model) {
        // The base download goes through downloadOnly() and then load(model), so the builder again
        // comes from as(File.class).
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Each base load overload starts from asDrawable() and then loads the model into it, so
        // every load variant here returns a builder created by as(Drawable.class).
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequestBuilder<Drawable> load(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(byte[] bytes) {
        return (GlideRequestBuilder<Drawable>) super.load(bytes);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed builder is created here from the base class's glide and context fields,
        // which are protected, with this manager as its owner; this is the single place that makes
        // all the casts above hold.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequestManager) super.setDefaultRequestOptions(options);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are already GlideRequestOptions are stored as they are. Any other
        // RequestOptions is copied into a fresh GlideRequestOptions through apply, so the stored
        // defaults always have the subclass type.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new GlideRequestOptions()).apply(options));
        }

    }
}
