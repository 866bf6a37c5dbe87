/*
 * Shows a location error line: an IconTextView whose text, text colour, icon and icon colour come
 * from a LocationErrorWidgetConfig. The layout is inflated in the constructor, so binding is ready
 * before any bind call. As in the location widget, bind hides the view, returns early on a null
 * config, updates the plugin field only for a null or LocationWidgetPlugin value, and resets it on
 * each bind.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.locationError;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.StringUtils4;
import unnamed.IconUtils;
import unnamed.LocationWidgetPlugin;
import unnamed.ManualCheckinLocationErrorBinding;
import unnamed.ResourceUtils;
import unnamed.ViewExtensionsKt;

public final class LocationErrorWidgetView extends OyoConstraintLayout implements BindableView<LocationErrorWidgetConfig> {

    public final ManualCheckinLocationErrorBinding binding;
    public LocationWidgetPlugin plugin;

    public LocationErrorWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationErrorWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ManualCheckinLocationErrorBinding inflatedBinding = ManualCheckinLocationErrorBinding.inflate(
                LayoutInflater.from(context), this, true
        );
        this.binding = inflatedBinding;

        // Runs after inflation, so the child layout is already attached when params and padding
        // are set.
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
    public void bind(LocationErrorWidgetConfig data) {
        ViewExtensionsKt.setVisible(this, false);
        if (data == null) return;

        ViewExtensionsKt.setVisible(this, true);

        // A plugin of any other type is ignored and the earlier one stays.
        if (data.getWidgetPlugin() == null || data.getWidgetPlugin() instanceof LocationWidgetPlugin) {
            plugin = (LocationWidgetPlugin) data.getWidgetPlugin();
        }

        LocationWidgetPlugin currentPlugin = plugin;
        if (currentPlugin != null) {
            currentPlugin.reset();
        }

        IconTextView errorText = binding.errorText;

        String titleText = data.getData() == null ? null : data.getData().getTitle();
        // A missing data object or title shows an empty string rather than null.
        errorText.setText(titleText == null ? "" : titleText);

        // Red is passed as the default to parseColorOrDefault for the title colour; the icon
        // colour below uses the same default.
        errorText.setTextColor(AppUtils2.parseColorOrDefault(
                data.getData() == null ? null : data.getData().getTitleColor(),
                ResourceUtils.getColor(R.color.red)
        ));

        // With no data object, parseIntOrZero receives null.
        OyoIcon icon = IconUtils.getIcon(
                StringUtils4.parseIntOrZero(data.getData() == null ? null : data.getData().getIconCode())
        );

        // Only the first icon slot is given a value; the other three are passed as null.
        errorText.setIcons(icon, null, null, null);

        errorText.setIconColor(AppUtils2.parseColorOrDefault(
                data.getData() == null ? null : data.getData().getIconColor(),
                ResourceUtils.getColor(R.color.red)
        ));
    }

    @Override
    public void bind(LocationErrorWidgetConfig data, Object payload) {
        bind(data);
    }
}
