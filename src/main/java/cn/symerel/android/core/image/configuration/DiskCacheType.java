/*
 * Disk caching choices that GlideProvider maps onto Glide's DiskCacheStrategy.
 */
package cn.symerel.android.core.image.configuration;

public enum DiskCacheType {
    DISKCACHE_NONE,
    DISKCACHE_DATA,
    DISKCACHE_AUTOMATIC,
    DISKCACHE_RESOURCE,
    DISKCACHE_RESULT,
    DISKCACHE_ALL
}
