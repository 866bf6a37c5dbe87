package cn.symerel.android.core.image.configuration;

/**
 * 资源类型
 */
public enum ResourceType {
    /**
     * 图片
     */
    DRAWABLE,
    /**
     * GIF图片
     */
    GIF,
    /**
     * bitmap对象
     */
    BITMAP,
    /**
     * 文件
     */
    FILE
}
