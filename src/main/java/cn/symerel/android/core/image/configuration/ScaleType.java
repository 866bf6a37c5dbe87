package cn.symerel.android.core.image.configuration;

/**
 * 缩放类型
 */
public enum ScaleType {
    /**
     * 快速按比例填充控件
     */
    CENTER_CROP,
    /**
     * 快速按比例填充控件并裁剪成圆形
     */
    CIRCLE_CROP,
    /**
     * 图片的长和宽都<=view的长和宽
     */
    FIT_CENTER
}
