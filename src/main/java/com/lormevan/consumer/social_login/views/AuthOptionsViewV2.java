/*
 * Lays out login option views, supplied by an auth router, inside a vertical, centred panel. bind
 * copies the theme, primary count, divider settings and try-other-options settings from an
 * AuthOptionsConfig into fields. It then asks the router for views and passes them to
 * layoutOptions, which reads those fields to choose an arrangement. The stored theme also sets the
 * colours of the text divider and the try-other-options row. bind must therefore run before
 * layoutOptions for the config to take effect; otherwise the constructor defaults apply.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.AuthOptionsConfig;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseAuthRouter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.LayoutAuthOptionViewV2Binding;
import unnamed.ResourceUtils;

public final class AuthOptionsViewV2 extends OyoLinearLayout {

    public static final Companion Companion = new Companion(null);

    public final LayoutAuthOptionViewV2Binding binding;
    /**
     * How many leading views get the featured layout. It is 2 until bind sets it, and
     * layoutOptions may lower it to the list size and keeps the lowered value.
     */
    public int primaryCount;
    public boolean showDividerText;

    // True whenever the configured primary count is not negative
    public boolean hasPrimaryOption;
    public boolean showTryOtherOptions;
    public String dividerText;
    public String tryOtherOptionsText;
    /**
     * 1 selects the light palette and any other value the dark one; it stays 0, the dark palette,
     * until bind calls setAuthTheme.
     */
    public int authTheme;
    /**
     * Holds every option view; layoutOptions clears it first, so repeated calls replace the
     * options rather than append to them.
     */
    public final OyoLinearLayout optionsContainer;

    public AuthOptionsViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AuthOptionsViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default labels, used if layoutOptions runs before bind overwrites them.
        String orContinueWith = ResourceUtils.getString(R.string.or_continue_with);
        this.dividerText = orContinueWith;
        String tryOtherOptions = ResourceUtils.getString(R.string.try_other_options);
        this.tryOtherOptionsText = tryOtherOptions;
        this.primaryCount = 2;
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_auth_option_view_v2, this, true);
        LayoutAuthOptionViewV2Binding inflatedBinding = (LayoutAuthOptionViewV2Binding) inflated;
        this.binding = inflatedBinding;
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        setOrientation(1);
        setGravity(17);
        OyoLinearLayout authOptionContainer = inflatedBinding.authOptionContainer;
        this.optionsContainer = authOptionContainer;
    }

    public /* synthetic */ AuthOptionsViewV2(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // two-argument constructor passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Builds a new full-width 16dp blank spacer on each call, since one View can have only one
     * parent and the same spacer cannot be added twice.
     */
    private final View getDivider() {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils.dpToPx(16.0f)));
        return view;
    }

    private final void setAuthTheme(int theme) {
        this.authTheme = theme;
        // Theme 1 gets the light background colour and every other value the dark one; the three
        // colour getters below use the same split.
        setBackground(theme == 1 ? DrawableUtils.createRoundedDrawable(ResourceUtils.getContextColor(getContext(), R.color.login_gradient_light), 0) : DrawableUtils.createRoundedDrawable(ResourceUtils.getContextColor(getContext(), R.color.login_gradient_dark), 0));
    }

    private final void setPrimaryCount(int primaryCount) {
        this.primaryCount = primaryCount;
        // -1 or any lower count clears hasPrimaryOption.
        this.hasPrimaryOption = primaryCount > -1;
    }

    /**
     * Each view is followed by its own spacer, so the last option also gets a trailing 16dp gap.
     */
    public final void addOptionsWithDividers(List<? extends View> views) {
        for (View view : views) {
            this.optionsContainer.addView(view);
            this.optionsContainer.addView(getDivider());
        }
    }

    public final int getDividerColor(int theme) {
        return theme == 1 ? ResourceUtils.getContextColor(getContext(), R.color.grey) : ResourceUtils.getContextColor(getContext(), R.color.white_with_opacity_20);
    }

    public final int getTextColor(int theme) {
        return theme == 1 ? ResourceUtils.getContextColor(getContext(), R.color.clr_4c4c4c) : ResourceUtils.getContextColor(getContext(), R.color.white_with_opacity_70);
    }

    public final int getSecondaryTextColor(int theme) {
        return theme == 1 ? ResourceUtils.getContextColor(getContext(), R.color.black_with_opacity_70) : ResourceUtils.getContextColor(getContext(), R.color.white_with_opacity_87);
    }

    /**
     * Colours come from the current authTheme; the divider has 12dp padding above and below.
     */
    public final View createDividerWithText(String text) {
        Context context = getContext();
        DividerWithText dividerWithText = new DividerWithText(context, null, 0, 6, null);
        dividerWithText.setText(text);
        dividerWithText.setDividerColor(getDividerColor(this.authTheme));
        dividerWithText.setTextColor(getTextColor(this.authTheme));
        dividerWithText.setPadding(0, AppUtils.dpToPx(12.0f), 0, AppUtils.dpToPx(12.0f));
        return dividerWithText;
    }

    /**
     * Builds a horizontal row with weightSum 2, and each view gets weight 1 and width 0, so the
     * row splits its width into equal halves. Each view gets 8dp on its inner side, giving a 16dp
     * gap between them that matches the vertical spacer. The views' own layout params are
     * replaced.
     */
    public final View createSideBySideRow(View startView, View endView) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(0);
        linearLayout.setWeightSum(2.0f);
        int w = AppUtils.dpToPx(8.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 0, w, 0);
        layoutParams.weight = 1.0f;
        layoutParams.width = AppUtils.dpToPx(0.0f);
        startView.setLayoutParams(layoutParams);
        linearLayout.addView(startView);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(w, 0, 0, 0);
        layoutParams2.weight = 1.0f;
        layoutParams2.width = AppUtils.dpToPx(0.0f);
        endView.setLayoutParams(layoutParams2);
        linearLayout.addView(endView);
        return linearLayout;
    }

    public final void bind(AuthOptionsConfig config, BaseAuthRouter authOptionButtonProvider) {
        setAuthTheme(config.getTheme());
        setPrimaryCount(config.getPrimaryCount());
        this.showDividerText = config.isShouldShowDivider();
        this.dividerText = config.getDividerText();
        this.showTryOtherOptions = config.isMoreOptionEnabled();
        this.tryOtherOptionsText = config.getMoreOptionText();
        // The fields are set first because layoutOptions reads them while building.
        layoutOptions(authOptionButtonProvider.getAuthViews(config.getLoginOptions(), 2));
    }

    /**
     * Clamps primaryCount to the list size, then picks the layout; for example, a count of 3 with
     * two views becomes 2, giving first view, divider, second view. A count of 1 shows only the
     * first view and a count of 2 only the first two, dropping the rest. A count of 3 shows the
     * first view, a divider and a two-column row. Any other count, including 0, stacks all views
     * with spacers.
     */
    public final void layoutOptions(List<? extends View> views) {
        // An empty list returns before clearing the container or touching the try-other-options
        // row, so the previous layout stays on screen.
        if (views.isEmpty()) {
            return;
        }
        this.optionsContainer.removeAllViews();
        if (views.size() < this.primaryCount) {
            this.primaryCount = views.size();
        }
        int primaryCount = this.primaryCount;
        if (primaryCount == 1) {
            this.optionsContainer.addView(views.get(0));
        } else if (primaryCount == 2) {
            this.optionsContainer.addView(views.get(0));
            if (this.showDividerText) {
                this.optionsContainer.addView(createDividerWithText(this.dividerText));
            } else {
                this.optionsContainer.addView(getDivider());
            }
            this.optionsContainer.addView(views.get(1));
        } else if (primaryCount != 3) {
            addOptionsWithDividers(views);
        } else {
            if (!this.hasPrimaryOption) {
                addOptionsWithDividers(views);
            } else {
                // First option on its own, the next two side by side
                this.optionsContainer.addView(views.get(0));
                if (this.showDividerText) {
                    this.optionsContainer.addView(createDividerWithText(this.dividerText));
                } else {
                    this.optionsContainer.addView(getDivider());
                }
                this.optionsContainer.addView(createSideBySideRow(views.get(1), views.get(2)));
            }
        }
        // Shows the row with themed label and icon colours, or sets it to GONE so it takes no
        // space.
        if (this.showTryOtherOptions) {
            this.binding.tryOtherOptionsContainer.setVisibility(View.VISIBLE);
            IconTextView iconTextView = this.binding.tryOtherOptionsLabel;
            // The label comes from tryOtherOptionsText.
            iconTextView.setText(this.tryOtherOptionsText);
            iconTextView.setTextColor(getSecondaryTextColor(this.authTheme));
            this.binding.tryOtherOptionsIcon.setIconColor(getSecondaryTextColor(this.authTheme));
            return;
        }
        this.binding.tryOtherOptionsContainer.setVisibility(View.GONE);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
