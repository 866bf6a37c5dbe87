/*
 * A mutable, chainable description of one image load. Setters store options in public fields and
 * return this. into, or any alias of it, hands the builder to ImageLoader.load, and getBitmap
 * hands it to ImageLoader.loadBitmap. Those loaders read the fields directly, so every option must
 * be set before the terminal call. The block near the end only renames earlier setters. A builder
 * holds per-request state and is not reset between loads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ImageRequestBuilder {
	public Drawable placeholder;
	public String url;
	public Context context;
	public UrlImageView imageView;
	/** A plain image view to load into when the request has no UrlImageView. */
	public ImageView target;
	public Drawable errorDrawable;
	public Drawable fallbackDrawable;
	public RequestListener listener;
	public BitmapTransformation transformation;
	/**
	 * The stored value in milliseconds passed to delay.
	 */
	public long delayMillis;
	/**
	 * Defaults are no corner radius and -1 for both resize sides, which the loader can read as not
	 * resized.
	 */
	public int cornerRadius = 0;
	public int resizeWidth = -1;
	public int resizeHeight = -1;
	public boolean preload;
	public boolean centerInside;
	public boolean circular;
	public boolean noAnimation;
	public String fallbackUrl;
	public boolean dontTransform;
	public int priority;
	public boolean cropToFit;
	public boolean skipCache;
	/**
	 * Boxed so that null means override was never called; override(200, 100) stores 200 and 100.
	 */
	public Integer overrideWidth;
	public Integer overrideHeight;
	public Uri uri;

	public ImageRequestBuilder(Context context) {
		this.context = context;
	}

	public static ImageRequestBuilder with(Context context) {
		return new ImageRequestBuilder(context);
	}

	public ImageRequestBuilder transform(BitmapTransformation transformation) {
		this.transformation = transformation;
		return this;
	}

	public ImageRequestBuilder cropToFit(boolean cropToFit) {
		this.cropToFit = cropToFit;
		return this;
	}

	public ImageRequestBuilder centerInside() {
		centerInside = true;
		return this;
	}

	public ImageRequestBuilder dontTransform() {
		dontTransform = true;
		return this;
	}

	public ImageRequestBuilder preload(boolean preload) {
		this.preload = preload;
		return this;
	}

	public ImageRequestBuilder skipCache(boolean skip) {
		this.skipCache = skip;
		return this;
	}

	public ImageRequestBuilder noAnimation(boolean noAnimation1) {
		this.noAnimation = noAnimation1;
		return this;
	}

	public ImageRequestBuilder errorRes(int resId) {
		errorDrawable = ResourceUtils.getDrawable(context, resId);
		return this;
	}

	public ImageRequestBuilder errorDrawable(Drawable drawable) {
		errorDrawable = drawable;
		return this;
	}

	/**
	 * Starts the load using the builder's current fields; nothing is copied, so later setter calls
	 * still change this builder.
	 */
	public void into() {
		ImageLoader.load(this);
	}

	/**
	 * Returns whatever ImageLoader.loadBitmap produces for the same fields, instead of loading
	 * into a view.
	 */
	public Bitmap getBitmap() {
		return ImageLoader.loadBitmap(this);
	}

	public ImageRequestBuilder circular(boolean circular) {
		this.circular = circular;
		return this;
	}

	public Drawable getPlaceholder() {
		UrlImageView imageView = this.imageView;
		// An explicit placeholder takes precedence; otherwise the UrlImageView's placeholder is
		// copied once into this field and reused on later calls.
		if (imageView != null && placeholder == null) {
			placeholder = imageView.placeholder;
		}
		return placeholder;
	}

	public String getFallbackUrl() {
		return fallbackUrl;
	}

	public String getUrl() {
		return url;
	}

	public ImageRequestBuilder override(int overrideWidth, int overrideHeight) {
		this.overrideWidth = overrideWidth;
		this.overrideHeight = overrideHeight;
		return this;
	}

	public ImageRequestBuilder fallbackRes(int resId) {
		// Resolves the drawable straight from the context's resources, unlike errorRes and
		// placeholderRes, which go through ResourceUtils.
		fallbackDrawable = context.getResources().getDrawable(resId);
		return this;
	}

	public ImageRequestBuilder fallbackDrawable(Drawable drawable) {
		fallbackDrawable = drawable;
		return this;
	}

	public ImageRequestBuilder url(String url) {
		this.url = url;
		return this;
	}

	public ImageRequestBuilder imageView(UrlImageView imageView) {
		this.imageView = imageView;
		return this;
	}

	/**
	 * Overloaded with the UrlImageView version; which one runs depends on the argument's static
	 * type, and each sets a different field.
	 */
	public ImageRequestBuilder imageView(ImageView target) {
		this.target = target;
		return this;
	}

	public ImageRequestBuilder listener(RequestListener listener) {
		this.listener = listener;
		return this;
	}

	public ImageRequestBuilder delay(long delay) {
		this.delayMillis = delay;
		return this;
	}

	public ImageRequestBuilder placeholderRes(int resId) {
		placeholder = ResourceUtils.getDrawable(context, resId);
		return this;
	}

	public ImageRequestBuilder placeholder(Drawable placeholder) {
		this.placeholder = placeholder;
		return this;
	}

	public ImageRequestBuilder cornerRadius(int cornerRadius) {
		this.cornerRadius = cornerRadius;
		return this;
	}

	public ImageRequestBuilder resize(int w, int h) {
		resizeWidth = w;
		resizeHeight = h;
		return this;
	}

	public ImageRequestBuilder fallbackUrl(String fallbackUrl) {
		this.fallbackUrl = fallbackUrl;
		return this;
	}

	// Names the callers use for the methods above.
	public static ImageRequestBuilder create(Context context) { return with(context); }
	public void load() { into(); }
	public void build() { into(); }
	public ImageRequestBuilder load(String url) { return url(url); }
	public ImageRequestBuilder setUrl(String url) { return url(url); }
	public ImageRequestBuilder placeholder(int resId) { return placeholderRes(resId); }
	public ImageRequestBuilder setTarget(UrlImageView imageView) { return imageView(imageView); }
	public ImageRequestBuilder setImageView(UrlImageView imageView) { return imageView(imageView); }
	public ImageRequestBuilder setPlaceholderRes(int resId) { return placeholderRes(resId); }
	public ImageRequestBuilder setBackgroundDrawable(Drawable drawable) { return placeholder(drawable); }
	public ImageRequestBuilder placeholderDrawable(Drawable drawable) { return placeholder(drawable); }
	public ImageRequestBuilder setListener(RequestListener listener) { return listener(listener); }
	public ImageRequestBuilder setCircleCrop(boolean circular) { return circular(circular); }
	/**
	 * Both fade and animation aliases invert their flag: setFadeEnabled(true) stores noAnimation
	 * false.
	 */
	public ImageRequestBuilder setFadeEnabled(boolean enabled) { return noAnimation(!enabled); }
	public ImageRequestBuilder enableAnimation(boolean enabled) { return noAnimation(!enabled); }
	/**
	 * Despite the name, this only sets the target view and returns the builder; no load starts
	 * until into(), load(), build() or start() is called.
	 */
	public ImageRequestBuilder into(UrlImageView imageView) { return imageView(imageView); }
	public void start() { into(); }
}
