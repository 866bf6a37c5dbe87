package cn.symerel.android.core.image.configuration;

/**
 * 圆角类型
 */
public enum CornersType {
    /**
     * 全圆角
     */
    ALL,
    /**
     * 顶部圆角
     */
    TOP,
    /**
     * 左边圆角
     */
    LEFT,
    /**
     * 右边圆角
     */
    RIGHT,
    /**
     * 底部圆角
     */
    BOTTOM,
    /**
     * 左顶部圆角
     */
    TOP_LEFT,
    /**
     * 右顶部圆角
     */
    TOP_RIGHT,
    /**
     * 左底部圆角
     */
    BOTTOM_LEFT,
    /**
     * 右底部圆角
     */
    BOTTOM_RIGHT,
    /**
     * 不含左顶的圆角
     */
    OTHER_TOP_LEFT,
    /**
     * 不含右顶的圆角
     */
    OTHER_TOP_RIGHT,
    /**
     * 不含左底的圆角
     */
    OTHER_BOTTOM_LEFT,
    /**
     * 不含右底的圆角
     */
    OTHER_BOTTOM_RIGHT,
    /**
     * 左顶和右底的圆角
     */
    DIAGONAL_FROM_TOP_LEFT,
    /**
     * 右顶和左底的圆角
     */
    DIAGONAL_FROM_TOP_RIGHT
}
