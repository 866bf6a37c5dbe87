/*
 * Footer row for the navigation drawer that shows the app version and opens a configured URL when
 * tapped. initViews inflates the layout and fills in the version text. bindConfig stores the URL,
 * and setNavigator supplies the ActionHandler2 that opens it on click. Both must be called before
 * the first tap.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.ActionHandler2;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * Navigation Footer view
 */
public class NavigationDrawerFooterView extends ConstraintLayout implements View.OnClickListener {
    public OyoTextView versionText;
    public ActionHandler2 navigator;
    public String actionUrl;

    public NavigationDrawerFooterView(Context context) {
        this(context, null);
    }

    public NavigationDrawerFooterView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public NavigationDrawerFooterView(Context context, AttributeSet attributeset, int style) {
        super(context, attributeset, style);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Rejects a non-BaseActivity context with an IllegalArgumentException before anything is
        // inflated.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.navbar_footer_view, this, true);
        // Full width and wrapped height, applied over any layout params given from XML.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        versionText = (OyoTextView) findViewById(R.id.tv_nfv_text);
        versionText.setText(ResourceUtils.getFormattedString(
                context, R.string.app_version, AppUtils2.getAppVersion()));

        // The whole footer is one click target, not just the version text.
        setOnClickListener(this);
    }

    public void bindConfig(NavigationDrawerListItemConfig config) {
        // Only the action URL is kept from the config; a later bindConfig replaces it.
        actionUrl = config.getActionUrl();
    }

    @Override
    public void onClick(View v) {
        // Opens whatever URL the last bindConfig stored.
        navigator.openUrl(actionUrl);
    }

    public void setNavigator(ActionHandler2 navigator) {
        this.navigator = navigator;
    }
}
