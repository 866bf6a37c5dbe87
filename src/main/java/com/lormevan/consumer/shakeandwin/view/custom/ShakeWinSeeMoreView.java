/*
 * Horizontal "see more" row with a label, a right-hand font icon and a progress bar. setViewData
 * hides the whole row for a null model or an empty label. Otherwise it parses the label colour,
 * with red as the fallback, and uses that one colour for both label and icon, hiding the icon when
 * there is no icon code.
 */
package com.lormevan.consumer.shakeandwin.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.ShakeWinSeeMoreModel;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class ShakeWinSeeMoreView extends OyoLinearLayout {

    public OyoTextView labelView;
    public OyoProgressBar progressBar;
    public SimpleIconView iconView;

    public ShakeWinSeeMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeWinSeeMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public final void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.shake_n_win_reward_seemore_view, this, true);
        labelView = findViewById(R.id.tv_label);
        iconView = findViewById(R.id.siv_right_icon);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Only changes the progress bar's visibility. setViewData never touches the bar, so binding
     * new data keeps the current loading state.
     */
    public void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    public void setViewData(ShakeWinSeeMoreModel model) {
        if (model == null || StringUtils4.isEmpty(model.getLabel())) {
            setVisibility(GONE);
            return;

        }

        setVisibility(VISIBLE);
        // The colour is parsed once and reused, so the label and icon always match. For example,
        // an unparseable colour makes both red.
        int labelColor = AppUtils2.parseColorOrDefault(model.getLabelColor(), ResourceUtils.getColor(R.color.red));
        labelView.setText(model.getLabel());
        labelView.setTextColor(labelColor);

        // Nothing sets the icon's text here unless there is an icon code, so an empty code just
        // hides the icon.
        if (StringUtils4.isEmpty(model.getIcCode())) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setIcon(model.getIcCode());
            iconView.setIconColor(labelColor);
        }
    }
}
