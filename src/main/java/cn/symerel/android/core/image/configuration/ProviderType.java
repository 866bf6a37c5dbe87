/*
 * Names the image library backends: Glide and Picasso.
 */
package cn.symerel.android.core.image.configuration;

public enum ProviderType {
    GLIDE,
    PICASSO
}
