/*
 * A full-width search row for the country list. It inflates its layout directly into itself, sets
 * an icon on the binding's icon view, and lets callers attach text watchers to the input field.
 * The two-argument constructor serves XML inflation and routes through the mask constructor, so
 * defStyleAttr falls back to 0.
 */
package com.lormevan.consumer.social_login.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.SearchInputBinding;
import unnamed.SimpleTextWatcher2;

public final class CountrySearchView extends LinearLayout {
    public SearchInputBinding binding;

    public CountrySearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout as a child of this view. The binding is
        // null-checked before use.
        SearchInputBinding inflated = (SearchInputBinding) DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.country_search_view, this, true);
        this.binding = inflated;
        if (inflated != null) {
            inflated.iconView.setIcons(IconUtils.getIcon(1092), null, null, null);
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.setLayoutParams(new LayoutParams(-1, -2));
    }

    // Applies the default arguments selected by the mask bits.
    public CountrySearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void addTextWatcher(SimpleTextWatcher2 textWatcher) {
        Intrinsics.checkNotNullParameter(textWatcher, "textWatcher");
        // Does nothing when the binding or its input is absent. Each call adds another watcher
        // rather than replacing an earlier one.
        if (this.binding != null) {
            EditText input = binding.textInput;
            if (input == null) {
                return;
            }

            input.addTextChangedListener(textWatcher);
        }

    }

    public CountrySearchView(Context context, AttributeSet attrs) {
        // Mask 4 sets only the defStyleAttr bit, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
