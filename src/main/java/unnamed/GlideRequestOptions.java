package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options; GlideRequestManager stores its default options as this type.
 */
public final class GlideRequestOptions extends RequestOptions {
}
