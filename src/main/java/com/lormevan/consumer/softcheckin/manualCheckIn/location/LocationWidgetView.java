/*
 * Shows the manual check-in location widget, a constraint layout whose child layout is inflated
 * lazily, filled from a LocationWidgetConfig, and wired to a LocationWidgetPlugin for taps. bind
 * always hides the view first and shows it again only when a config is supplied, so a null config
 * leaves it hidden. The plugin field is shared between bind, which sets it, and onButtonClick,
 * which reads it when the tap happens.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.location;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import kotlin.jvm.functions.Function0;
import unnamed.LocationWidgetPlugin;
import unnamed.ManualCheckinLocationBinding;
import unnamed.ResourceUtils;
import unnamed.ViewExtensionsKt;

public final class LocationWidgetView extends OyoConstraintLayout implements BindableView<LocationWidgetConfig> {

    public final Lazy bindingLazy;
    public LocationWidgetPlugin plugin;

    public LocationWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is inflated into this view on first access
        this.bindingLazy = LazyKt.lazy(new Function0<ManualCheckinLocationBinding>() {
            @Override
            public final ManualCheckinLocationBinding invoke() {
                // Passing true attaches the inflated layout as a child of this view, so the first
                // getBinding call also changes the view hierarchy.
                ManualCheckinLocationBinding binding = ManualCheckinLocationBinding.inflate(
                        LayoutInflater.from(context), LocationWidgetView.this, true
                );

                return binding;
            }
        });

        // Fills the parent's width and wraps its content in height; the padding below leaves the
        // bottom edge at zero.
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The casts truncate the float dimensions to whole pixels, so 16.5 becomes 16.
        int horizontal = (int) ResourceUtils.getDimension(R.dimen.padding_medium);
        int top = (int) ResourceUtils.getDimension(R.dimen.padding_large);
        setPadding(horizontal, top, horizontal, 0);
    }

    /**
     * The keyboard is hidden before the plugin is told; with no plugin set, a tap only hides the
     * keyboard.
     */
    public static final void onButtonClick(LocationWidgetView this$0, View view) {
        AppUtils2.hideKeyboard(this$0);

        LocationWidgetPlugin plugin = this$0.plugin;
        if (plugin != null) {
            plugin.onLocationRequested();
        }
    }

    private final ManualCheckinLocationBinding getBinding() {
        return (ManualCheckinLocationBinding) bindingLazy.getValue();
    }

    @Override
    public void bind(LocationWidgetConfig data) {
        ViewExtensionsKt.setVisible(this, false);
        if (data == null) return;

        ViewExtensionsKt.setVisible(this, true);

        // A null plugin clears the field, but a plugin of any other type keeps the previous one.
        if (data.getWidgetPlugin() == null || data.getWidgetPlugin() instanceof LocationWidgetPlugin) {
            plugin = (LocationWidgetPlugin) data.getWidgetPlugin();
        }

        // On the first bind this call triggers the inflation.
        ManualCheckinLocationBinding binding = getBinding();

        LocationWidgetPlugin currentPlugin = plugin;
        // The plugin is reset on every bind, including rebinds of the same config.
        if (currentPlugin != null) {
            currentPlugin.reset();
        }

        // The config's title fills locationAction, its subtitle fills locationSubtitle, and the
        // CTA's title fills locationTitle; missing data or CTA gives null text.
        binding.locationAction.setText(data.getData() == null
                ? null
                : data.getData().getTitle());

        binding.locationSubtitle.setText(data.getData() == null
                ? null
                : data.getData().getSubTitle());

        binding.locationTitle.setText(data.getData() == null || data.getData().getCta() == null
                ? null
                : data.getData().getCta().getTitle());

        // Each bind installs a new listener in place of the previous one.
        binding.locationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationWidgetView.onButtonClick(LocationWidgetView.this, v);
            }
        });
    }

    /**
     * The payload is ignored, so a partial update does a full rebind.
     */
    @Override
    public void bind(LocationWidgetConfig data, Object payload) {
        bind(data);
    }
}
