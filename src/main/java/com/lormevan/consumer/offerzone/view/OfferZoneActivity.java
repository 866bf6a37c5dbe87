package com.lormevan.consumer.offerzone.view;

import androidx.core.content.ContextCompat;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AuthHandlerActivity;
import com.lormevan.consumer.offerzone.model.common.OzDataConfigIntent;

import unnamed.ActivityLauncher2;
import unnamed.ActivityOfferZoneBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DrawableUtils;
import unnamed.EventManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.OfferZoneFragment;
import unnamed.OfferZoneViewModel;
import unnamed.Resource2;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelFactory;

/**
 * Hosts the offer zone fragment once the view model has turned the launch intent into a config,
 * and finishes the screen when that fails.
 */
public final class OfferZoneActivity extends AuthHandlerActivity {

  /**
   * The navigator is created on first use.
   */
  public final Lazy navigator$delegate = LazyKt.lazy(new Function0<ActivityLauncher2>() {
    @Override
    public final ActivityLauncher2 invoke() {
      return new ActivityLauncher2(OfferZoneActivity.this);
    }
  });
  public ActivityOfferZoneBinding binding;
  public OfferZoneFragment zoneFragment;
  /**
   * The view model is created on first use, through a factory that builds it from the application.
   */
  public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<OfferZoneViewModel>() {
    @Override
    public final OfferZoneViewModel invoke() {
      final OfferZoneActivity activity = OfferZoneActivity.this;
      Function0<OfferZoneViewModel> initializer = new Function0<OfferZoneViewModel>() {
        @Override
        public final OfferZoneViewModel invoke() {
          Application application = activity.getApplication();
          Intrinsics.checkNotNullExpressionValue(application, "application");
          return new OfferZoneViewModel(application);
        }
      };
      ViewModel viewModel = ViewModelProviders.of(activity, new ViewModelFactory<>(initializer)).get(OfferZoneViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa…ator)).get(T::class.java)");
      return (OfferZoneViewModel) viewModel;
    }
  });

  /**
   * A null resource is ignored; any status other than SUCCESS finishes the screen.
   */
  public static final void onConfigIntentChanged(OfferZoneActivity this$0, Resource2 resource) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (resource != null) {
      if (resource.getStatus() == Resource2.Status2.SUCCESS) {
        this$0.showOfferZoneFragment((OzDataConfigIntent) resource.getData());
      } else {
        this$0.getNavigator().finish();
      }
    }
  }

  public final ActivityLauncher2 getNavigator() {
    return (ActivityLauncher2) navigator$delegate.getValue();
  }

  public final OfferZoneViewModel getViewModel() {
    return (OfferZoneViewModel) viewModel$delegate.getValue();
  }

  public final void showOfferZoneFragment(OzDataConfigIntent configIntent) {
    Intent intent = getIntent();
    Bundle extras;
    if (intent == null) {
      extras = null;
    } else {
      extras = intent.getBundleExtra("intent_extras");
    }
    // The flag is read from the nested "intent_extras" bundle, and a missing intent, bundle or key
    // means false.
    boolean fromBottomNav = extras != null && extras.getBoolean("from_bottom_nav", false);
    Bundle arguments = new Bundle();
    arguments.putBoolean("shouldBottomNavVisible", fromBottomNav);
    OfferZoneFragment fragment = OfferZoneFragment.Companion.newInstance(configIntent);
    this.zoneFragment = fragment;
    if (fragment != null) {
      fragment.setArguments(arguments);
    }
    OfferZoneFragment currentFragment = this.zoneFragment;
    ActivityOfferZoneBinding activityBinding = this.binding;
    // The binding is set in onCreate, so calling this any earlier throws.
    if (activityBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    replaceFragmentWithAnimation(currentFragment, activityBinding.container.getId(), false, false, "Offer Zone Fragment");
  }

  @Override
  public void onBackPressed() {
    OfferZoneFragment fragment = this.zoneFragment;
    // The fragment gets the back press first; if it consumes it, the activity does nothing.
    if (fragment != null && fragment.shouldHandleBack()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_zone);
    Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_offer_zone)");
    binding = (ActivityOfferZoneBinding) contentBinding;
    applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
    setToolbarTitleRes(R.string.offers);
    OfferZoneActivity activity = this;
    // The observer is registered before processIntent so that the config result it produces
    // reaches onConfigIntentChanged.
    getViewModel().getConfigIntentLiveData().observe(this, resource -> onConfigIntentChanged(activity, resource));
    // The fragment hands back presses to the view model, which reports them here.
    getViewModel().getBackPressLiveData().observe(this, pressed -> getNavigator().finish());
    getViewModel().processIntent(getIntent());
    EventManager.getInstance().trackEvent("offer_zone_page_load", null);
  }

  @Override
  public void onNavigationAssist() {
    OfferZoneFragment fragment = this.zoneFragment;
    if (fragment != null) {
      fragment.refreshConfig();
    }
  }

  @Override
  public String getSource() {
    return "Offer zone page";
  }
}
