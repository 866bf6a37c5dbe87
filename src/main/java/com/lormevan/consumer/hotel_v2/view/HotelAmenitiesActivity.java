/*
 * Shows a hotel's amenities as a scrolling list of widget configs under a header of anchors.
 * Callers build the launch intent with createIntent. onCreate reads those extras, hands them to a
 * lazily built presenter and starts it, or finishes when the hotel id extra is absent. initViews
 * and showContent fill the list, title and anchors through viewBinding, so they rely on onCreate
 * having set it. The list and header are linked both ways: a settled scroll moves the header
 * anchor, and anchored headers are passed to the presenter's showHeader.
 */
package com.lormevan.consumer.hotel_v2.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel;
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable;
import com.lormevan.consumer.hotel_v2.presenter.HotelAmenitiesPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmenitiesView;
import unnamed.AmenityPageView;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import unnamed.HeaderAnchorListener;
import unnamed.HotelAnchorBindingBase;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Lambda;
import unnamed.WidgetConfigAdapter2;

public final class HotelAmenitiesActivity extends BaseActivity implements AmenitiesView,
    HeaderAnchorListener {
  public static final Companion Companion = new Companion(null);

  /**
   * Lets callers build the launch intent without naming Companion. The extra keys it writes are
   * the ones onCreate reads back.
   */
  public static Intent createIntent(Context context, int hotelId, String checkinDate,
                                    String checkoutDate, int categoryId,
                                    HotelDataForAmenityPage hotelDataForAmenityPage) {
    return Companion.createIntent(context, hotelId, checkinDate, checkoutDate, categoryId,
        hotelDataForAmenityPage);
  }
  /**
   * Set in onCreate from the data-bound layout. initViews, showContent and ScrollListener all
   * dereference it, so none of them may run before onCreate.
   */
  public HotelAnchorBindingBase viewBinding;
  /**
   * Created empty in initViews and refilled by showContent, so showContent must come after
   * initViews.
   */
  public WidgetConfigAdapter2<OyoWidgetConfig> adapter;
  /**
   * Built on the first getPresenter call. The presenter gets this activity both as its view and as
   * the navigator's context.
   */
  public final Lazy presenter;

  public HotelAmenitiesActivity() {
    final class PresenterProvider extends Lambda<HotelAmenitiesPresenter>
        implements Function0<HotelAmenitiesPresenter> {
      @Override
      public final HotelAmenitiesPresenter invoke() {
        HotelAmenitiesActivity activity;
        return new HotelAmenitiesPresenter(activity = HotelAmenitiesActivity.this,
            new HotelPageNavigator(activity));
      }

      public PresenterProvider() {
        super(0);
      }
    }
    presenter = LazyKt.lazy(new PresenterProvider());
  }

  /**
   * Static accessor that ScrollListener uses to reach the binding when a scroll settles.
   */
  public static final HotelAnchorBindingBase viewBindingOf(HotelAmenitiesActivity activity) {
    return activity.viewBinding;
  }

  /**
   * The back button goes through closePage, so an activity that is already finishing is not popped
   * again.
   */
  public static final void onBackButtonClick(HotelAmenitiesActivity activity, View view) {
    activity.closePage();
  }

  @Override
  public void showContent(List<HeaderAnchorModel> anchors,
                          List<? extends OyoWidgetConfig> contentList, String title) {
    HotelAnchorBindingBase binding = viewBinding;
    binding.titleView.setText(title);
    binding = viewBinding;
    // The header receives the anchors together with the content list, and the adapter then
    // receives the same list.
    HeaderAnchorView headerAnchorView = binding.headerAnchorView;
    headerAnchorView.updateAnchors(anchors, (List) contentList, 0);
    WidgetConfigAdapter2 widgetConfigAdapter2 = adapter;
    widgetConfigAdapter2.updateConfigs(contentList);
  }

  @Override
  public void initViews() {
    BaseActivity baseActivity = selfActivity;
    // One layout manager is shared by the list and the scroll listener, which asks it for the
    // first fully visible position.
    LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
    RecyclerView rvWidgetList = viewBinding.widgetList;
    rvWidgetList.setLayoutManager(manager);
    Object companion = WidgetConfigAdapter2.Companion;
    baseActivity = selfActivity;
    adapter = new WidgetConfigAdapter2<>(baseActivity, new ArrayList<>());
    rvWidgetList.setAdapter(adapter);
    // Clearing first means a repeated initViews call cannot stack a second ScrollListener on the
    // list.
    rvWidgetList.clearOnScrollListeners();
    rvWidgetList.addOnScrollListener(new ScrollListener(manager, this));
    HeaderAnchorView headerAnchorView = viewBinding.headerAnchorView;
    RecyclerView rvFhaWidgetList = viewBinding.widgetList;
    // The header binds to the same list and reports anchors back to this activity as its
    // HeaderAnchorListener, which ends in onHeaderAnchored.
    headerAnchorView.bindRecyclerView(rvFhaWidgetList, this, 2);
    HotelAmenitiesActivity activity = this;
    viewBinding.backButton.setOnClickListener(view -> onBackButtonClick(activity, view));
  }

  @Override
  public void closePage() {
    // Skips onBackPressed once the activity is finishing or destroyed.
    if (isFinishingOrDestroyed()) {
      return;
    }
    onBackPressed();
  }

  @Override
  public void onHeaderAnchored(HeaderAnchorable headerAnchorable) {
    getPresenter().showHeader(headerAnchorable);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Data binding inflates the layout and makes it the content view. The result is cast to
    // HotelAnchorBindingBase, so the layout must produce that binding.
    ViewDataBinding binding = DataBindingUtil.setContentView(this,
        com.lormevan.consumer.R.layout.activity_hotel_amenities);
    viewBinding = (HotelAnchorBindingBase) binding;
    // Only the hotel id is checked. The dates and the parcelable may come back null, and the
    // category falls back to -1 when it is missing.
    if (getIntent() != null && getIntent().hasExtra("hotel_id")) {
      getPresenter().showAmenityPage(getIntent().getIntExtra("hotel_id", 0),
          getIntent().getStringExtra("check_in_date"),
          getIntent().getStringExtra("check_out_date"),
          getIntent().getIntExtra("category_id", -1),
          (HotelDataForAmenityPage) getIntent().getParcelableExtra("hotel_data_for_amenity"));
      // start is called only after showAmenityPage has handed the presenter its page arguments.
      getPresenter().start();
    } else {
      finish();
    }
  }

  /**
   * The first call creates the presenter, and the value is cast to AmenityPageView.
   */
  public final AmenityPageView getPresenter() {
    return (AmenityPageView) presenter.getValue();
  }

  @Override
  public String getSource() {
    return "Amenities";
  }

  public static final class Companion {
    public Companion() {}

    public final Intent createIntent(Context context, int hotelId, String checkinDate,
                                     String checkoutDate, int categoryId,
                                     HotelDataForAmenityPage hotelDataForAmenityPage) {
      Intent intent = new Intent(context, HotelAmenitiesActivity.class);
      intent.putExtra("hotel_id", hotelId);
      intent.putExtra("check_in_date", checkinDate);
      intent.putExtra("check_out_date", checkoutDate);
      intent.putExtra("category_id", categoryId);
      intent.putExtra("hotel_data_for_amenity", hotelDataForAmenityPage);
      return intent;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

}
