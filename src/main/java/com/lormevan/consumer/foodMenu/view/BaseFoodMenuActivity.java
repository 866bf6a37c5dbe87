/*
 * Shared footer and discount strip for the food menu screens. initViews looks up the price, count,
 * action and discount views once, and the WidgetListener callbacks then write the presenter's
 * values into them. The callbacks use these fields directly, so initViews has to run before any of
 * them.
 */
package com.lormevan.consumer.foodMenu.view;

import unnamed.AppUtils2;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.ColoredText;
import unnamed.WidgetModel;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.WidgetListener;

public abstract class BaseFoodMenuActivity extends BaseActivity implements WidgetListener {

    public View actionItemsContainer;
    public IconTextView actionTextView;
    public OyoTextView priceText;
    public OyoTextView originalPriceText;
    public OyoTextView itemCountText;
    public View discountLayout;
    public IconView discountIcon;
    public OyoTextView discountText;
    public IconTextView discountActionView;

    /**
     * Takes a string resource id and passes it on as the toolbar title.
     */
    public void setHeaderStyle(int headerStyle) {
        setToolbarTitleRes(headerStyle);
    }

    @Override
    public void onEvent(final ColoredText leftTextInfo) {
        // Fills the footer's item-count text, for example the 1 item or 3 items label from
        // OrderReviewPresenter.updateFooter.
        itemCountText.setText(leftTextInfo.getText());
        itemCountText.setTextColor(leftTextInfo.getColor());
    }

    @Override
    public void onProgress(final String currencySymbol, int finalAmount, int originalAmount) {
        priceText.setVisibility(View.VISIBLE);
        priceText.setText(StringUtils.format(currencySymbol, finalAmount));
        // The original price is blanked when it equals the final one. For example, 300 and 300
        // show only the price, while 250 and 300 show both.
        String originalPrice = originalAmount == finalAmount ? "" : StringUtils.format(currencySymbol, originalAmount);
        originalPriceText.setText(originalPrice);
    }

    @Override
    public void onItemRemoved(WidgetModel discountInfo) {
        // Screens whose layout has no discount strip skip this update.
        if (discountLayout == null) {
            return;
        }
        // Empty text hides the whole strip; otherwise the icon and text are shown.
        if (AppUtils2.isStringEmpty(discountInfo.getText())) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            discountIcon.setVisibility(View.VISIBLE);
            discountText.setText(discountInfo.getText());
        }
    }

    @Override
    public void onItemSelected(WidgetModel discountInfo) {
        discountActionView.setText(discountInfo.getText());
        // An icon resource id of 0 or less means no left icon, so an empty string is set.
        discountActionView.setOnlyLeftIcon(discountInfo.getIconRes() > 0 ? ResourceUtils.getString(discountInfo.getIconRes()) : "");
    }

    public void initViews() {
        setToolbarBackgroundColor(R.color.white);
        setToolbarTitleColor(R.color.black);
        setToolbarNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        actionTextView = findViewById(R.id.order_action_tv);
        priceText = findViewById(R.id.order_price_tv);
        originalPriceText = findViewById(R.id.order_price_original_tv);
        itemCountText = findViewById(R.id.order_item_count_tv);
        actionItemsContainer = findViewById(R.id.order_action_items_container);
        discountLayout = findViewById(R.id.food_menu_discount_layout);
        discountText = discountLayout.findViewById(R.id.food_menu_discount_text);
        discountIcon = discountLayout.findViewById(R.id.food_menu_discount_icon);
        discountActionView = findViewById(R.id.order_action_discount_view);
        // The action button gets a background in the positive button colour, rounded using 56 dp.
        AppUtils2.setViewBackground(actionTextView, DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.button_positive), AppUtils2.dpToPx(56)));
    }
}
