/*
 * A frame layout that shows up to two share buttons: one for the first usable entry in a list of
 * share configs, and one for a config whose app id is "default". The constructor runs
 * inflateLayout, which stores the binding and makes this view the click listener of both buttons.
 * bindData fills the available-app button through setAvailableAppData and setAvailableAppView,
 * then the default button through setDefaultAppData. Each of these records the config it displays
 * in availableConfig or defaultConfig. onClick passes that recorded config to the Listener, which
 * must be set with setListener before any click is reported.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.referral;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

import java.util.List;

import unnamed.AppUtils2;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.GenericShareAppsViewBinding;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.StringUtils4;
import kotlin.Unit;

public final class GenericShareAppsView extends FrameLayout implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by inflateLayout during construction; every other method reads it and throws the
     * uninitialized-property exception if it is still null.
     */
    public GenericShareAppsViewBinding binding;
    /**
     * May be null, and then onClick drops every click.
     */
    public Listener listener;
    /**
     * Config behind the default button, or null while that button is hidden.
     */
    public ShareAppsWidgetsConfig defaultConfig;
    /**
     * Config behind the available-app button; setAvailableAppData clears it first, so it stays
     * null when no entry qualifies.
     */
    public ShareAppsWidgetsConfig availableConfig;

    public interface Listener {

        /**
         * Receives availableConfig or defaultConfig as they stand at click time, so the argument
         * can be null if a hidden button is somehow clicked.
         */
        void onAppSelected(ShareAppsWidgetsConfig shareAppsWidgetsConfig);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Delegates with mask 4, which keeps attrs (bit value 2 is clear) and replaces defStyleAttr
     * with 0.
     */
    public GenericShareAppsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GenericShareAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating right after super means the binding exists before bindData or onClick can run.
        inflateLayout();
    }

    /**
     * Mask bit value 2 swaps attrs for null and bit value 4 swaps defStyleAttr for 0; for example,
     * mask 6 gives (context, null, 0).
     */
    public GenericShareAppsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Hides the button and clears availableConfig before anything else, so a null or empty list
     * leaves no button shown. The list is then walked in order, and the walk stops at the first
     * entry that is either a "contact" entry or one that AppUtils2.getAppInfo resolves. Entries
     * matching neither are skipped, and if none match the button stays hidden.
     */
    private final void setAvailableAppData(List<? extends ShareAppsWidgetsConfig> list) {
        GenericShareAppsViewBinding genericShareAppsViewBinding = this.binding;
        if (genericShareAppsViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBinding = null;
        }
        this.availableConfig = null;
        genericShareAppsViewBinding.availableAppButton.setVisibility(View.GONE);
        if (AppUtils2.isNullOrEmptyCollection(list)) {
            return;
        }
        Intrinsics.checkNotNull(list);
        for (ShareAppsWidgetsConfig shareAppsWidgetsConfig : list) {
            // A contact entry gets a drawn phonebook icon 30dp in size, tinted with its label
            // color, falling back to white when that color can't be parsed.
            if (StringUtils.equalsIgnoreCase("contact", shareAppsWidgetsConfig.getAppId(), true)) {
                int labelColor = AppUtils2.parseColorOrDefault(shareAppsWidgetsConfig.getLabelColor(), ResourceUtils.getColor(R.color.white));
                shareAppsWidgetsConfig.setAppIcon(DrawableUtils.createIconDrawable(ResourceUtils.getString(R.string.icon_phonebook), AppUtils2.dpToPx(30.0f), labelColor, 0, LabelDrawable.DrawMode.WRAP));
                setAvailableAppView(shareAppsWidgetsConfig);
                return;
            }
            AppInfo appInfo = AppUtils2.getAppInfo(shareAppsWidgetsConfig.getAppId());
            // A null app info skips this entry and moves on to the next one.
            if (appInfo != null) {
                shareAppsWidgetsConfig.setAppIcon(appInfo.icon);
                // The config's own name wins; the resolved app label is used only when that name
                // is null or empty.
                if (StringUtils4.isNullOrEmpty(shareAppsWidgetsConfig.getAppName())) {
                    shareAppsWidgetsConfig.setAppName(appInfo.label);
                }
                setAvailableAppView(shareAppsWidgetsConfig);
                return;
            }
        }
    }

    /**
     * Records the config and shows the button. The background color falls back to
     * btn_green_selector and the label color to black_with_opacity_87 when the config's colors
     * can't be parsed.
     */
    private final void setAvailableAppView(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
        Unit unit = null;
        GenericShareAppsViewBinding genericShareAppsViewBinding = this.binding;
        if (genericShareAppsViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBinding = null;
        }
        this.availableConfig = shareAppsWidgetsConfig;
        genericShareAppsViewBinding.availableAppButton.setVisibility(View.VISIBLE);
        genericShareAppsViewBinding.availableAppButton.setSheetColor(AppUtils2.parseColorOrDefault(shareAppsWidgetsConfig.getBgColor(), ContextCompat.getColor(getContext(), R.color.btn_green_selector)));
        genericShareAppsViewBinding.availableAppLabel.setText(shareAppsWidgetsConfig.getLabel());
        genericShareAppsViewBinding.availableAppLabel.setTextColor(AppUtils2.parseColorOrDefault(shareAppsWidgetsConfig.getLabelColor(), ContextCompat.getColor(getContext(), R.color.black_with_opacity_87)));
        String iconLinkUrl = shareAppsWidgetsConfig.getIconLinkUrl();
        // With an icon URL, the image is loaded into the icon view, with the config's app icon as
        // the placeholder (for a contact entry, the phonebook drawable). unit marks that this
        // branch ran; without a URL, the icon view is hidden.
        if (iconLinkUrl != null) {
            genericShareAppsViewBinding.availableAppIcon.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(getContext()).url(iconLinkUrl).placeholder(shareAppsWidgetsConfig.getAppIcon()).imageView(genericShareAppsViewBinding.availableAppIcon).into();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            genericShareAppsViewBinding.availableAppIcon.setVisibility(View.GONE);
        }
    }

    private final void setDefaultAppData(ShareAppsWidgetsConfig shareAppsWidgetsConfig) {
        GenericShareAppsViewBinding genericShareAppsViewBinding = this.binding;
        if (genericShareAppsViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBinding = null;
        }
        // Only a non-null config whose app id is "default" in any case shows the button. Anything
        // else hides it and clears defaultConfig, so a stale config is never delivered on click.
        if (shareAppsWidgetsConfig != null && StringUtils.equalsIgnoreCase("default", shareAppsWidgetsConfig.getAppId(), true)) {
            genericShareAppsViewBinding.defaultAppButton.setVisibility(View.VISIBLE);
            genericShareAppsViewBinding.defaultAppButton.setText(shareAppsWidgetsConfig.getLabel());
            this.defaultConfig = shareAppsWidgetsConfig;
            return;
        }
        this.defaultConfig = null;
        genericShareAppsViewBinding.defaultAppButton.setVisibility(View.GONE);
    }

    public final void inflateLayout() {
        // attachToParent is false, so the root is added by the explicit addView below; leaving
        // that call out would leave the view empty.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.generic_share_apps_view, this, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.f\u2026e_apps_view, this, false)");
        GenericShareAppsViewBinding genericShareAppsViewBindingInflate = (GenericShareAppsViewBinding) viewDataBinding;
        this.binding = genericShareAppsViewBindingInflate;
        if (genericShareAppsViewBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBindingInflate = null;
        }
        addView(genericShareAppsViewBindingInflate.getRoot());
        // Both buttons share this onClick, which tells them apart by view id.
        genericShareAppsViewBindingInflate.availableAppButton.setOnClickListener(this);
        genericShareAppsViewBindingInflate.defaultAppButton.setOnClickListener(this);
    }

    /**
     * Available button first, then default. Each call rebuilds both buttons from the new
     * arguments, replacing what an earlier call set; viewType must be non-null.
     */
    public final void bindData(List<? extends ShareAppsWidgetsConfig> list, ShareAppsWidgetsConfig shareAppsWidgetsConfig, String viewType) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        setAvailableAppData(list);
        setDefaultAppData(shareAppsWidgetsConfig);
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        int id = view.getId();
        GenericShareAppsViewBinding genericShareAppsViewBinding = this.binding;
        if (genericShareAppsViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBinding = null;
        }
        if (id == genericShareAppsViewBinding.availableAppButton.getId()) {
            Listener availableListener = getListener();
            if (availableListener == null) {
                return;
            }
            availableListener.onAppSelected(this.availableConfig);
            return;
        }
        GenericShareAppsViewBinding genericShareAppsViewBinding2 = this.binding;
        if (genericShareAppsViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            genericShareAppsViewBinding2 = null;
        }
        // Clicks from any view other than the two buttons are ignored.
        if (id != genericShareAppsViewBinding2.defaultAppButton.getId()) {
            return;
        }
        Listener defaultListener = getListener();
        if (defaultListener == null) {
            return;
        }
        defaultListener.onAppSelected(this.defaultConfig);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Mask bit value 4 substitutes "single" for viewType; the marker argument is not read.
     */
    public static void bindData$default(GenericShareAppsView view, List list, ShareAppsWidgetsConfig shareAppsWidgetsConfig, String viewType, int mask, Object marker) {
        if ((mask & 4) != 0) {
            viewType = "single";
        }
        view.bindData(list, shareAppsWidgetsConfig, viewType);
    }
}
