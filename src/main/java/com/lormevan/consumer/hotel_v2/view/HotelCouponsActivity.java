/*
 * Lists the coupons for a hotel page and returns the chosen code to the caller as the activity
 * result. The binding, presenter and adapter are each created lazily on first use. The adapter
 * starts with the pre-applied code from the intent and sends row events through CouponListener to
 * the presenter. onCreate fills the toolbar and the manual entry view from intent extras, then
 * passes page, coupon data and url to the presenter, starting it only when a page url is present
 * and finishing otherwise. The presenter answers through the CouponCallbacks methods: loaded
 * coupons refill the list, a changed code becomes the result, and clearing closes the page.
 */
package com.lormevan.consumer.hotel_v2.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;
import com.lormevan.consumer.hotel_v2.presenter.HotelCouponsPresenter;
import com.lormevan.consumer.hotel_v2.view.custom.EnterCouponView;
import com.lormevan.consumer.hotel_v2.view.custom.ReviewDetailToolbar;

import java.util.List;

import unnamed.CouponCallbacks;
import unnamed.CouponPageBinding;
import unnamed.HotelCouponsContract;
import unnamed.CouponsAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils;
import kotlin.Unit;

public final class HotelCouponsActivity extends BaseActivity implements CouponCallbacks {
  public static final Companion Companion = new Companion(null);
  /**
   * Inflated on the first getBinding call. onCreate's setContentView is that first use, so every
   * later lookup reaches the same inflated views.
   */
  public final Lazy binding;
  /**
   * Built on the first getPresenter call, with this activity as both the callback target and the
   * navigator's context.
   */
  public final Lazy presenter;
  /**
   * Built on the first getAdapter call. It reads the launch intent at that moment to find the
   * pre-applied code.
   */
  public final Lazy adapter;

  public HotelCouponsActivity() {
    final class BindingProvider extends Lambda<CouponPageBinding>
        implements Function0<CouponPageBinding> {
      @Override
      public final CouponPageBinding invoke() {
        CouponPageBinding couponPageBinding =
            CouponPageBinding.inflate(LayoutInflater.from(HotelCouponsActivity.this));
        return couponPageBinding;
      }

      public BindingProvider() {
        super(0);
      }
    }
    binding = LazyKt.lazy(new BindingProvider());
    final class PresenterProvider extends Lambda<HotelCouponsPresenter>
        implements Function0<HotelCouponsPresenter> {
      @Override
      public final HotelCouponsPresenter invoke() {
        HotelCouponsActivity activity;
        return new HotelCouponsPresenter(activity = HotelCouponsActivity.this,
            new HotelPageNavigator(activity));
      }

      public PresenterProvider() {
        super(0);
      }
    }
    presenter = LazyKt.lazy(new PresenterProvider());
    final class AdapterProvider extends Lambda<CouponsAdapter>
        implements Function0<CouponsAdapter> {
      @Override
      public final CouponsAdapter invoke() {
        Activity activity;
        Intent intent;
        // With no intent, the adapter starts with a null selected code.
        CouponsAdapter couponsAdapter = new CouponsAdapter(activity = HotelCouponsActivity.this,
            (intent = activity.getIntent()) == null ? null
            : intent.getStringExtra("pre_applied_coupon_code"));
        HotelCouponsActivity couponsActivity = HotelCouponsActivity.this;
        // CouponListener routes row checks to applyCoupon and row clicks to onCtaClicked on the
        // presenter.
        couponsAdapter.setCallback(new CouponListener(couponsActivity));
        return couponsAdapter;
      }

      public AdapterProvider() {
        super(0);
      }
    }
    adapter = LazyKt.lazy(new AdapterProvider());
  }

  /**
   * Static accessors that CouponListener and the entry-view callback use to reach the lazily built
   * members.
   */
  public static final CouponsAdapter adapterOf(HotelCouponsActivity activity) {
    return activity.getAdapter();
  }

  public static final HotelCouponsContract presenterOf(HotelCouponsActivity activity) {
    return activity.getPresenter();
  }

  @Override
  public void onCouponCodeChanged(String couponCode) {
    Intent intent = new Intent();
    intent.putExtra("applied_coupon_code", couponCode);
    // The caller reads the code from "applied_coupon_code", and the page closes after any single
    // change.
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onCouponsLoaded(List<Coupon> coupons) {
    // The new list is handed to the adapter, then every row is redrawn.
    getAdapter().updateItems(coupons);
    getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onCouponsCleared() {
    // Leaves the page through back handling instead of returning a code.
    onBackPressed();
  }

  @Override
  public void setLoadingState(boolean toggle) {
    CouponPageBinding couponPageBinding = getBinding();
    // The entry view shows only while toggle is true.
    int visibility = toggle ? View.VISIBLE : View.GONE;
    couponPageBinding.enterCouponView.setVisibility(visibility);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getBinding().getRoot());
    // Sets a white status bar color before the toolbar is filled in.
    applyStatusBarStyle(ContextCompat.getColor(this, android.R.color.white), true, false);
    ReviewDetailToolbar toolbar = getBinding().toolbar;
    // Default title. A "page_title" extra, when present, replaces it further down.
    String availableCouponText =
        ResourceUtils.getString(com.lormevan.consumer.R.string.coupons_avaiable_text);
    toolbar.setTitle(availableCouponText);
    EnterCouponView enterCouponView = getBinding().enterCouponView;
    enterCouponView.setCallback(new EnterCouponView.CouponListener() {
      @Override
      public void onRemove() {
        // Removing the typed code only clears the adapter's selection and redraws the rows. The
        // presenter is not told.
        HotelCouponsActivity.adapterOf(HotelCouponsActivity.this).setSelectedCode(null);
        HotelCouponsActivity.adapterOf(HotelCouponsActivity.this).notifyDataSetChanged();
      }

      @Override
      public void onApply(String couponCode) {
        // A typed code takes the same applyCoupon path as a checked row.
        HotelCouponsActivity.presenterOf(HotelCouponsActivity.this).applyCoupon(couponCode);
      }
    });
    // Stays null unless the page url branch runs. The final check uses it to decide whether to
    // finish.
    Unit pageRequested = null;
    Intent intent = getIntent();
    String preAppliedCouponText = intent != null ? intent.getStringExtra("pre_applied_coupon_code_text") : null;
    Intent couponCodeIntent = getIntent();
    // The entry view gets the pre-applied text and code, and either may be null when its extra is
    // absent.
    enterCouponView.bindCoupon(preAppliedCouponText,
        couponCodeIntent != null ? couponCodeIntent.getStringExtra("pre_applied_coupon_code") : null);
    // The page extra may be null, and it is passed to the presenter unchanged.
    getPresenter().setPage(getIntent() != null ? getIntent().getStringExtra("page") : null);
    Intent pageTitleIntent = getIntent();
    if (pageTitleIntent != null) {
      String pageTitle;
      if ((pageTitle = pageTitleIntent.getStringExtra("page_title")) != null) {
        getBinding().toolbar.setTitle(pageTitle);
      }
    }
    RecyclerView rvCoupons = getBinding().rvCoupons;
    rvCoupons.setLayoutManager(new LinearLayoutManager(rvCoupons.getContext()));
    rvCoupons.setAdapter(getAdapter());
    Intent couponDataIntent = getIntent();
    if (couponDataIntent != null) {
      HotelCouponVM couponVM;
      // Coupon data is optional. Without it, setCouponData is never called.
      if ((couponVM = (HotelCouponVM) couponDataIntent.getParcelableExtra("coupon_page_data")) != null) {
        getPresenter().setCouponData(couponVM);
      }
    }
    Intent pageUrlIntent = getIntent();
    if (pageUrlIntent != null) {
      String pageUrl;
      if ((pageUrl = pageUrlIntent.getStringExtra("page_url")) != null) {
        // The url is set before start, so the presenter already holds it when it begins.
        getPresenter().setCouponUrl(pageUrl);
        getPresenter().start();
        pageRequested = Unit.INSTANCE;
      }
    }
    // Without a page url there is nothing to load.
    if (pageRequested == null) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the presenter after the base teardown has run.
    getPresenter().stop();
    // Recycles the rows, which stops their coupons' countdowns.
    getBinding().rvCoupons.setAdapter(null);
  }

  public final CouponPageBinding getBinding() {
    return (CouponPageBinding) binding.getValue();
  }

  public final CouponsAdapter getAdapter() {
    return (CouponsAdapter) adapter.getValue();
  }

  /**
   * The first call creates the presenter, and the value is exposed only through
   * HotelCouponsContract.
   */
  public final HotelCouponsContract getPresenter() {
    return (HotelCouponsContract) presenter.getValue();
  }

  @Override
  public String getSource() {
    return "Hotel details coupon page";
  }

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
