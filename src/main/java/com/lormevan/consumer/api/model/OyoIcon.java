/*
 * Plain holder pairing an icon id with an optional right-to-left variant id and a flag, with three
 * constructors that set different subsets of them.
 */
package com.lormevan.consumer.api.model;

public class OyoIcon {

    public int iconId;
    public int rtlIconId;
    public boolean isIcon;

    public OyoIcon() {
    }

    /**
     * Leaves rtlIconId at its default of 0.
     */
    public OyoIcon(int iconId, boolean isIcon) {
        this.iconId = iconId;
        this.isIcon = isIcon;
    }

    public OyoIcon(int iconId, int rtlIconId, boolean isIcon) {
        this.iconId = iconId;
        this.rtlIconId = rtlIconId;
        this.isIcon = isIcon;
    }
}
