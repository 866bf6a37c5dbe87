/*
 * Draws one referral row from a layout inflated into this view at construction: a name, an earned
 * amount on a scaled background, and a gold or silver star. setData fills and shows the row, or
 * hides it when given null.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.RecentlyReferredWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.FontManager;

public class RecentlyReferredView extends OyoLinearLayout {

    public AppCompatImageView starIcon;
    public OyoTextView friendNameView;
    public OyoTextView amountView;

    public RecentlyReferredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // below must come after this inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.invitenearn_friends_joined, this, true);
        starIcon = findViewById(R.id.iv_star);
        friendNameView = findViewById(R.id.tv_friend_name);
        amountView = findViewById(R.id.tv_amount_earned);
        amountView.setTypeface(FontManager.semiBoldTypeface);
        // The amount's background is a scaled copy of a drawable resource, set with both scale
        // arguments at 0.
        AppUtils2.setViewBackground(amountView, DrawableUtils.getScaledDrawable(getContext(),
                R.drawable.recently_earned_money_bg, 0.0f, 0.0f));
        friendNameView.setTypeface(FontManager.boldTypeface);
    }

    public void setData(RecentlyReferredWidgetConfig config) {
        // A null config hides the row. A later non-null call makes it visible again.
        if (config == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        friendNameView.setText(config.getName());
        amountView.setText(config.getAmount());
        // A starred entry gets the gold star and any other entry the silver one; each call sets
        // the image, so a reused row never keeps a stale star.
        if (config.isStarred()) {
            starIcon.setImageResource(R.drawable.star_gold);
        } else {
            starIcon.setImageResource(R.drawable.star_silver);
        }
    }
}
