/*
 * Builds a horizontal bar, at least 56 dp tall, from oyo_toolbar_layout, holding a back button, a
 * title that can carry icons, and a subtitle. Clicks on the back button and on the title go to
 * listeners set later. Each listener is checked for null at click time, so when none is set the
 * click does nothing. The rtl flag kept by onRtlPropertiesChanged decides which navigation icon
 * updateNavigationIcon picks.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import unnamed.RefreshListener;
import unnamed.ResourceUtils;
import unnamed.ToolbarClickListener;

/**
 * Custom toolbar component for Oyo App, It has the following feature
 * - navigation (back button) icon supported
 * - toolbar minimum height 56dp
 * - SubTitle support
 * - support left icon with text through one method
 */

public class OyoToolbar extends OyoLinearLayout {

    public IconTextView titleView;
    public TextView subTitleView;
    public SimpleIconView backButton;
    public RefreshListener navigationClickListener;
    public ToolbarClickListener titleIconClickListener;
    public boolean rtl;

    public OyoToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public final void init(final Context context, AttributeSet attributeSet) {
        setMinimumHeight(AppUtils.dpToPx(56));
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflating into this with attach set to true adds the layout's children to this view, so
        // the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.oyo_toolbar_layout, this, true);

        getViewDecoration().setRippleEnabled(true);
        getViewDecoration().setRippleAlpha(ContextCompat.getColor(context, R.color.white));

        backButton = (SimpleIconView) findViewById(R.id.toolbar_back_button);
        titleView = (IconTextView) findViewById(R.id.toolbar_title);
        // The whole title view takes the click, not only its icon.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != titleIconClickListener) {
                    titleIconClickListener.onTitleIconClick();
                }
            }
        });

        subTitleView = (TextView) findViewById(R.id.toolbar_sub_title);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != navigationClickListener) {
                    // The back button reports through RefreshListener.onRefresh.
                    navigationClickListener.onRefresh();
                }
            }
        });
    }

    public void updateNavigationIcon(boolean showClose) {
        OyoIcon oyoIcon = IconUtils.getIcon(1099);
        // In RTL the icon's mirrored id is used when it is non-zero; otherwise the normal id is
        // used.
        int iconId = rtl && oyoIcon.rtlIconId != 0 ? oyoIcon.rtlIconId : oyoIcon.iconId;
        // showClose overrides both choices with the close icon, and the chosen string resource
        // becomes the icon name.
        setNavigationIcon(ResourceUtils.getString(showClose ? R.string.icon_close : iconId));
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // Always false below API 17, so those versions get the non-mirrored icon.
        this.rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutDirection == LAYOUT_DIRECTION_RTL;
        super.onRtlPropertiesChanged(layoutDirection);
    }

    public void setNavigationClickListener(RefreshListener listener) {
        navigationClickListener = listener;
    }

    public void setNavigationVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNavigationIcon(String icon) {
        backButton.setIcon(icon);
    }

    public void setNavigationIcon(OyoIcon icon) {
        backButton.setIcon(icon);
    }

    public void setNavigationIconColor(int color) {
        backButton.setIconColor(color);
    }

    public void setSubTitle(String subTitle) {
        // A null or empty subtitle hides the view with GONE, so it takes no space instead of
        // leaving an empty line.
        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(GONE);
        } else {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(subTitle);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleIconClickListener(ToolbarClickListener clickListener) {
        titleIconClickListener = clickListener;
    }

    public void setTitleLeftIcon(int leftIcon) {
        // The resource's string fills the first of the four icon-name slots and the others get
        // null; setTitleRightIcon uses the third slot instead.
        titleView.setIconNames(ResourceUtils.getString(leftIcon), null, null, null);
    }

    public void setTitleRightIcon(int rightIcon) {
        titleView.setIconNames(null, null, ResourceUtils.getString(rightIcon), null);
    }
}
