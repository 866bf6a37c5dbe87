/*
 * Hosts the hotel coupons screen from a dialog fragment that is itself invisible, and passes the
 * applied coupon code back to a registered callback. onActivityCreated makes the dialog window
 * transparent and undimmed, then calls launchCouponsPage. launchCouponsPage copies six values from
 * the fragment's arguments into an intent and starts HotelCouponsActivity with request code 1000.
 * onActivityResult handles only that code: it reads "applied_coupon_code", hands it to the
 * callback if both exist, and then dismisses the dialog. setCouponCallback must be called before
 * the result arrives, or the code is dropped.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;
import com.lormevan.consumer.hotel_v2.view.HotelCouponsActivity;

public final class CouponDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until setCouponCallback is called; while it is null, a returned coupon code is
     * ignored.
     */
    public CouponSelectionCallback callback;
    /**
     * Returned by getScreenName as this screen's name.
     */
    public final String title = "Coupon Dialog Fragment";

    @Override
    public boolean allowsBackPress() {
        return true;
    }

    @Override
    public String getScreenName() {
        return this.title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // ColorDrawable(0) is a fully transparent colour, so the dialog draws no background of
            // its own.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // A dim amount of zero leaves the content behind the dialog undimmed, so only the
            // launched coupons page is visible.
            window.setDimAmount(0.0f);
        }
        // The dialog exists only to make this launch; its only exit is dismiss() in
        // onActivityResult.
        launchCouponsPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes go to super and do not dismiss the dialog.
        if (requestCode != 1000) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // A cancel, a missing intent or a missing code skips the callback, but the dialog is still
        // dismissed.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String appliedCouponCode = intent.getStringExtra("applied_coupon_code");
            if (appliedCouponCode != null && this.callback != null) {
                CouponSelectionCallback couponSelectionCallback = this.callback;
                if (couponSelectionCallback != null) {
                    couponSelectionCallback.onCouponApplied(appliedCouponCode);
                }
            }
        }
        dismiss();
    }

    public final void launchCouponsPage() {
        String pageTitle = null;
        Activity activity = getActivity();
        // With no activity, the Boolean passed is null; a finishing activity skips the launch, so
        // no result will ever dismiss this dialog.
        if (BooleanUtils.isTrue(activity == null ? null : Boolean.valueOf(activity.isFinishing()))) {
            return;
        }
        // Activity.isDestroyed was added in API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= 17) {
            Activity activity2 = getActivity();
            if (BooleanUtils.isTrue(activity2 == null ? null : Boolean.valueOf(activity2.isDestroyed()))) {
                return;
            }
        }
        // Each argument is copied under the same key it was read from; a missing bundle or key
        // puts a null extra.
        Intent intent = new Intent(getActivity(), HotelCouponsActivity.class);
        Bundle arguments = getArguments();
        HotelCouponVM hotelCouponVM = null;
        if (arguments != null) {
            hotelCouponVM = (HotelCouponVM) arguments.getParcelable("coupon_page_data");
        }
        intent.putExtra("coupon_page_data", hotelCouponVM);
        Bundle arguments2 = getArguments();
        String pageUrl = arguments2 == null ? null : arguments2.getString("page_url");
        intent.putExtra("page_url", pageUrl);
        Bundle arguments3 = getArguments();
        String preAppliedCouponCodeText = arguments3 == null ? null : arguments3.getString("pre_applied_coupon_code_text");
        intent.putExtra("pre_applied_coupon_code_text", preAppliedCouponCodeText);
        Bundle arguments4 = getArguments();
        String preAppliedCouponCode = arguments4 == null ? null : arguments4.getString("pre_applied_coupon_code");
        intent.putExtra("pre_applied_coupon_code", preAppliedCouponCode);
        Bundle arguments5 = getArguments();
        String page = arguments5 == null ? null : arguments5.getString("page");
        intent.putExtra("page", page);
        Bundle arguments6 = getArguments();
        if (arguments6 != null) {
            pageTitle = arguments6.getString("page_title");
        }
        intent.putExtra("page_title", pageTitle);
        // This request code must match the check in onActivityResult.
        startActivityForResult(intent, 1000);
    }

    public final void setCouponCallback(CouponSelectionCallback couponSelectionCallback) {
        // Throws on null, so this setter cannot clear an already registered callback.
        Intrinsics.checkNotNullParameter(couponSelectionCallback, "callback");
        this.callback = couponSelectionCallback;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public interface CouponSelectionCallback {
        void onCouponApplied(String couponCode);
    }
}
