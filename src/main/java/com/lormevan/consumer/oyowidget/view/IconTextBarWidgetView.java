/*
 * A rounded card that shows one icon and one title, filled from an IconTextBarWidgetConfig. Each
 * constructor ends in initView, which inflates the layout into the card, sets the corner radius
 * and caches the two child views that bind later writes into.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.IconTextBarWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.IconUtils;
import unnamed.ResourceUtils;

public class IconTextBarWidgetView extends CardView implements BindableView<IconTextBarWidgetConfig> {

    public SimpleIconView iconView;
    public OyoTextView    titleView;

    public IconTextBarWidgetView(Context context) {
        this(context, null);
    }

    public IconTextBarWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextBarWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.icon_text_bar_view, this, true);

        // The 25dp radius is converted to pixels because setRadius takes a pixel value.
        setRadius(AppUtils2.dpToPx(25.0f));

        iconView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title);
    }

    @Override
    public void bind(IconTextBarWidgetConfig config) {
        titleView.setText(config.getTitle());
        // The config's icon code is looked up through IconUtils, and that icon's iconId is
        // resolved as a string resource; the resulting string is what the icon view receives.
        iconView.setIcon(ResourceUtils.getString(IconUtils.getIcon(config.getIconCode()).iconId));
    }

    @Override
    public void bind(IconTextBarWidgetConfig config, Object o) {
        this.bind(config);
    }

}
