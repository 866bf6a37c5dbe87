/*
 * Shows one answer row inflated from a layout: a check box or radio button, a title with an
 * optional icon, a count badge and an arrow. setUp applies a whole QuestionItemConfig in one pass.
 * setChecked writes the same state to both controls, so isChecked answers the same whichever
 * control is visible.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import unnamed.AppUtils;

public class QuestionItemView extends FrameLayout {
    public OyoRadioButton radioButton;
    public OyoCheckBox checkBox;
    public SimpleIconView arrowIcon;
    public IconTextView iconText;
    public OyoTextView countText;

    public QuestionItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Must run before any other method, because every setter uses the views looked up here.
     */
    public final void init() {
        inflate(getContext(), R.layout.feedback_questions_item, this);
        checkBox = (OyoCheckBox) findViewById(R.id.check_box);
        radioButton = (OyoRadioButton) findViewById(R.id.radio_button);
        iconText = (IconTextView) findViewById(R.id.text);
        arrowIcon = (SimpleIconView) findViewById(R.id.arrow_right);
        countText = (OyoTextView) findViewById(R.id.count);
        checkBox.setTouchDisabled(true);
        radioButton.setTouchDisabled(true);
    }

    public boolean isChecked() {
        return (checkBox.isChecked() || radioButton.isChecked());
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
        radioButton.setChecked(isChecked);
    }

    /**
     * Zero or negative counts hide the badge; INVISIBLE rather than GONE keeps its space.
     */
    public void setCount(int count) {
        if (count > 0) {
            countText.setText(String.valueOf(count));
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Empty input falls back to the default marker icon from resources.
     */
    public void setIcon(String icon) {
        String iconValue;
        if (!AppUtils.isStringEmpty(icon)) {
            iconValue = icon;
        } else {
            iconValue = getContext().getString(R.string.icon_oyo_marker);
        }
        iconText.setIconNames(iconValue, null, null, null);
    }

    public void setUp(QuestionItemConfig config) {
        // The radio button shows only when both flags are set, and the check box only when
        // isCheckBox is set without isRadio; with isCheckBox false, neither appears.
        radioButton.setVisibility((config.isCheckBox && config.isRadio) ? View.VISIBLE : View.GONE);
        checkBox.setVisibility((config.isCheckBox && !config.isRadio) ? View.VISIBLE : View.GONE);
        radioButton.setChecked(config.checked);
        checkBox.setChecked(config.checked);
        arrowIcon.setVisibility(config.hasArrow ? View.VISIBLE : View.GONE);
        iconText.setText(config.title);
        setCount(config.count);
        if (config.showIcon) {
            // With an empty iconName and useDefaultIcon false, null is passed to setIcon, which
            // then applies its own empty check.
            setIcon(!TextUtils.isEmpty(config.iconName) ? config.iconName :
                    (config.useDefaultIcon ? getContext().getString(R.string.icon_oyo_marker) : null));
        }else {
            iconText.clearIcons();
        }
    }

    /**
     * Plain holder read only by setUp; fields left unset default to false, 0 or null.
     */
    public static class QuestionItemConfig {
        public boolean checked;
        public boolean isCheckBox;
        public String iconName;
        public int count;
        public String title;
        public boolean isRadio;
        public boolean hasArrow;
        public boolean useDefaultIcon;
        public boolean showIcon;
    }
}
