/*
 * Shows the food order review screen: the activity builds its list and pricing views, wires an
 * OrderReviewPresenter with a navigator and a FoodInteractor, and then acts as that presenter's
 * view. The presenter pushes the order in through showOrderItems, which creates the
 * FoodMenuAdapter kept in presenterRef. It also sends a stream of pricing events that applyPricing
 * passes to the same adapter. User actions go the other way: the place-order action and removed
 * menu items are forwarded to the presenter, and back presses notify it before the activity
 * closes.
 */
package com.lormevan.consumer.foodMenu.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.foodMenu.model.BaseMenuItem;
import com.lormevan.consumer.foodMenu.model.OrderReviewIntentData;
import com.lormevan.consumer.foodMenu.presenter.OrderReviewPresenter;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.ArrayList;

import unnamed.DisposableObserver2;
import unnamed.FoodMenuSection;
import unnamed.FoodMenuAdapter;
import unnamed.FoodReviewItems;
import unnamed.IconUtils;
import unnamed.FoodInteractor;
import unnamed.FoodMenuNavigator;
import unnamed.OrderReviewView;
import unnamed.ReviewFoodOrderContract;
import unnamed.ReviewFoodOrderView;

public class ReviewFoodOrderActivity extends BaseFoodMenuActivity implements ReviewFoodOrderView, View.OnClickListener, ReviewFoodOrderContract {
    /**
     * Set only in showOrderItems. applyPricing, onReviewItems, getOrderTitle and the item-count
     * click all dereference it, so they rely on the order items having been shown first.
     */
    public FoodMenuAdapter presenterRef;
    public SuperRecyclerView itemsList;
    public OrderReviewView orderPresenter;
    public View pricingContainer;

    @Override
    public String getSource() {
        return "ReviewOrder";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithToolbar(R.layout.activity_review_food_order, true);
        setToolbarElevation();
        // Views are looked up before the presenter exists, so callbacks it makes during
        // showOrderReview or start find itemsList and pricingContainer already set.
        initViews();
        FoodMenuNavigator navigator = new FoodMenuNavigator(this);
        FoodInteractor dataSource = new FoodInteractor();
        this.orderPresenter = new OrderReviewPresenter(this, navigator, dataSource);
        // The subscription is registered before showOrderReview and start, so pricing events
        // emitted from those calls reach applyPricing; addDisposable keeps it with the activity's
        // other disposables.
        addDisposable(this.orderPresenter.observeEvents(new DisposableObserver2<FoodMenuSection>() {
            @Override
            public void onNext(FoodMenuSection foodCost) {
                ReviewFoodOrderActivity.this.applyPricing(foodCost);
            }
        }));
        this.orderPresenter.showOrderReview(new OrderReviewIntentData(getIntent()));
        this.orderPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the start call made at the end of onCreate.
        this.orderPresenter.stop();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.actionTextView.setIcons(null, null, IconUtils.getIcon(1105), null);
        this.actionTextView.setText(R.string.place_order_info);
        this.actionTextView.setOnClickListener(this);
        this.itemsList = (SuperRecyclerView) findViewById(R.id.foodItemsList);
        this.pricingContainer = findViewById(R.id.pricing_container);
        this.itemsList.setLayoutManager(new LinearLayoutManager(this.context));
        this.itemCountText.setOnClickListener(this);
    }

    public final void applyPricing(FoodMenuSection modelObj) {
        // A null section clears the adapter's pricing but leaves the visibility of
        // pricingContainer as it was.
        if (modelObj == null) {
            this.presenterRef.clearPricing();
            return;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so a selected section hides the pricing block
        // and an unselected one shows it.
        this.pricingContainer.setVisibility(modelObj.getSelected() ? 8 : 0);
        this.presenterRef.updatePricing(modelObj);
    }

    @Override
    public void onReviewItems(FoodReviewItems items) {
        this.presenterRef.updateReviewItems(items);
    }

    @Override
    public String getOrderTitle() {
        return this.presenterRef.getOrderTitle();
    }

    @Override
    public void onMenuItemRemoved(MenuItem menuItem) {
        this.orderPresenter.updateMenuItem(menuItem);
    }

    @Override
    public void showLoading() {
        this.actionTextView.setLoading(true);
    }

    @Override
    public void hideLoading() {
        this.actionTextView.setLoading(false);
    }

    @Override
    public void showOrderItems(boolean disableEdit, ArrayList<BaseMenuItem> items, String orderTitle) {
        // Each call builds a fresh adapter from the presenter's edit flag, items and title, and
        // swaps it into itemsList.
        this.presenterRef = new FoodMenuAdapter(this, disableEdit, items, this, orderTitle, true, false);
        this.itemsList.setAdapter(this.presenterRef);
    }

    @Override
    public void onProgress(String title, int duration, int progress) {
        super.onProgress(title, duration, progress);
        // Progress makes the pricing block visible again, even if applyPricing had hidden it.
        this.pricingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigationButtonClickHandler(View view) {
        super.navigationButtonClickHandler(view);
        // After the base navigation handling, the presenter is told to hide its content.
        this.orderPresenter.hideContent();
    }

    @Override
    public void onBackPressed() {
        // The presenter hears about the back press before super.onBackPressed finishes the
        // activity.
        this.orderPresenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_action_tv:
                // The place-order action only asks the presenter to show its loader; the presenter
                // drives what follows.
                this.orderPresenter.showLoader();
                return;
            case R.id.order_item_count_tv:
                // scroll to the last entry of the order list
                this.itemsList.smoothScrollToPosition(this.presenterRef.getItemCount() - 1);
                return;
            default:
                return;
        }
    }
}
