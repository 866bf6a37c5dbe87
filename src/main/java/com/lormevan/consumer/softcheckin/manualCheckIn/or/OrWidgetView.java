/*
 * Shows an "or" divider whose text comes from an OrWidgetConfig through an OyoOrView. The layout
 * is inflated in the constructor and the padding is applied right after. bind hides the view,
 * returns early on a null config, keeps a ListenerHolder plugin and calls refresh on it at every
 * bind, then sets the divider text.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.or;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.softcheckin.view.customview.OyoOrView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.BindableView;
import unnamed.ListenerHolder;
import unnamed.ManualCheckinOrWidgetBinding;
import unnamed.ViewExtensionsKt;
import unnamed.ResourceUtils;

public final class OrWidgetView extends OyoConstraintLayout implements BindableView<OrWidgetConfig> {

    public final ManualCheckinOrWidgetBinding binding;
    public ListenerHolder plugin;

    public OrWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ManualCheckinOrWidgetBinding inflatedBinding = ManualCheckinOrWidgetBinding.inflate(
                LayoutInflater.from(context), this, true
        );
        this.binding = inflatedBinding;

        applyDefaultLayout();
    }

    public final void applyDefaultLayout() {
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int horizontal = (int) ResourceUtils.getDimension(R.dimen.padding_medium);
        int top = (int) ResourceUtils.getDimension(R.dimen.padding_large);
        setPadding(horizontal, top, horizontal, 0);
    }

    @Override
    public void bind(OrWidgetConfig data) {
        ViewExtensionsKt.setVisible(this, false);
        if (data == null) return;

        ViewExtensionsKt.setVisible(this, true);

        // A null plugin clears the field; a plugin that is not a ListenerHolder leaves the earlier
        // one in place.
        if (data.getWidgetPlugin() == null || data.getWidgetPlugin() instanceof ListenerHolder) {
            plugin = (ListenerHolder) data.getWidgetPlugin();
        }

        ListenerHolder currentPlugin = plugin;
        if (currentPlugin != null) {
            currentPlugin.refresh();
        }

        OyoOrView orView = binding.orView;

        String titleText = data.getData() == null ? null : data.getData().getTitle();
        // A missing data object or title becomes an empty string.
        orView.setText(titleText == null ? "" : titleText);
    }

    @Override
    public void bind(OrWidgetConfig data, Object payload) {
        bind(data);
    }
}
