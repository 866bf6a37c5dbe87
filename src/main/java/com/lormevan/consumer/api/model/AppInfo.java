/*
 * An app that can be shared to or logged in with: its package, its label, and its icon as a drawable or
 * as an icon-font string. DIFF_CALLBACK compares two by package and by label.
 */
package com.lormevan.consumer.api.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

public class AppInfo {

    public String packageName;
    public String label;
    public Drawable icon;
    public String stringIcon;

    public static final DiffUtil.ItemCallback<AppInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<AppInfo>() {
        @Override
        public boolean areItemsTheSame(AppInfo oldItem, AppInfo newItem) {
            return TextUtils.equals(oldItem.packageName, newItem.packageName);
        }

        @Override
        public boolean areContentsTheSame(AppInfo oldItem, AppInfo newItem) {
            return TextUtils.equals(oldItem.packageName, newItem.packageName)
                    && TextUtils.equals(oldItem.label, newItem.label)
                    && TextUtils.equals(oldItem.stringIcon, newItem.stringIcon);
        }
    };
}
