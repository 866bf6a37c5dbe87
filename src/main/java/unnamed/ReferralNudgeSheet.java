/*
 * Shows a referral nudge inside a transparent bottom sheet. The factory stores the config in the
 * arguments under "data", where getReferralConfig reads it back, and the view comes from a lazily
 * inflated binding. onViewCreated picks a child fragment from the config's display mode and an A/B
 * flag and places it in the sheet's container. A child can close the whole sheet through the
 * OnDismissListener callback.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;

public final class ReferralNudgeSheet extends BottomSheetDialogFragment implements OnDismissListener {

  public static final Factory FACTORY = new Factory(null);
  /**
   * Inflated with the fragment's context on the first getValue; getBinding in onCreateView reads
   * it once the fragment has a context.
   */
  public final Lazy binding = LazyKt.lazy(new Function0<BaseDataBinding>() {
    @Override
    public final BaseDataBinding invoke() {
      BaseDataBinding inflated = BaseDataBinding.inflate(LayoutInflater.from(getContext()));
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      return inflated;
    }
  });

  public static final class Factory {

    public Factory() {
    }

    public final ReferralNudgeSheet createInstance(HomeReferralNudgeConfig referralNudgeConfig) {
      Intrinsics.checkNotNullParameter(referralNudgeConfig, "referralNudgeConfig");
      ReferralNudgeSheet referralNudgeSheet = new ReferralNudgeSheet();
      Bundle bundle = new Bundle();
      // The key "data" must match the one getReferralConfig reads.
      bundle.putParcelable("data", referralNudgeConfig);
      referralNudgeSheet.setArguments(bundle);
      return referralNudgeSheet;
    }

    public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
    setStyle(0, R.style.BottomSheetTransparent);
    if (savedInstanceState != null) {
      savedInstanceState.getString("BottomWidget");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return getBinding().getRoot();
  }

  /**
   * Closes the sheet itself, not just a child fragment.
   */
  @Override
  public void onDismiss() {
    dismiss();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    HomeReferralNudgeConfig referralConfig = getReferralConfig();
    // Display mode "native_referral_nudge" always gives ReferralNudgeFragment. Otherwise the A/B
    // flag chooses PhonebookReferralNudgeFragment with the phone book response, or else
    // ReferralNudgeFragment. A missing config has no display mode, so it goes to the flag check
    // and passes null on.
    BaseFragment fragment = Intrinsics.areEqual(referralConfig == null ? null : referralConfig.getDisplayMode(), "native_referral_nudge") ? ReferralNudgeFragment.Companion.newInstance(referralConfig)


        : AbConfigManager.getInstance().shouldShowPhoneBookReferral() ? PhonebookReferralNudgeFragment.Companion.newInstance(referralConfig == null ? null : referralConfig.getPhoneBookResponse()) : ReferralNudgeFragment.Companion.newInstance(referralConfig);
    FragmentManager childFragmentManager = getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    FragmentTransaction transaction = childFragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
    // The lookup and the placement use the same tag, "HomeReferralNudge". A fragment already under
    // that tag is removed before the new one is placed.
    Fragment existingFragment = childFragmentManager.findFragmentByTag("HomeReferralNudge");
    if (existingFragment != null) {
      transaction.remove(existingFragment);
    }
    // commitAllowingStateLoss does not throw if the sheet's state was already saved, but the
    // change can then be lost on restore.
    transaction.replace(R.id.container_referral_view, fragment, "HomeReferralNudge").commitAllowingStateLoss();
  }

  public final BaseDataBinding getBinding() {
    return (BaseDataBinding) binding.getValue();
  }

  public final HomeReferralNudgeConfig getReferralConfig() {
    Bundle arguments = getArguments();
    // Null when the fragment has no arguments or nothing parcelable under "data".
    return arguments == null ? null : (HomeReferralNudgeConfig) arguments.getParcelable("data");
  }

  public static final ReferralNudgeSheet newInstance(HomeReferralNudgeConfig referralNudgeConfig) {
    return FACTORY.createInstance(referralNudgeConfig);
  }
}
