/*
 * Load priority levels, mapped one-to-one onto Glide's Priority by GlideProvider.
 */
package cn.symerel.android.core.image.configuration;

/**
 * 优先级
 */
public enum PriorityType {
    PRIORITY_LOW,
    PRIORITY_NORMAL,
    PRIORITY_HIGH,
    PRIORITY_IMMEDIATE
}
