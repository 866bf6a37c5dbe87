/*
 * Abstract data binding base for the onboarding referral layout, holding five view references: an
 * icon, a linear layout, the referral view, a barcode scanner view and a text view. The
 * constructor passes the component, root and field count up to ViewDataBinding and stores each
 * view as given, with no lookup or null checks.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class OnBoardingReferralBinding extends ViewDataBinding {
    public final SimpleIconView icon;
    public final OyoLinearLayout layout;
    public final OnBoardingReferralView referralView;
    public final ZXingScannerView scannerView;
    public final OyoTextView textView;

    public OnBoardingReferralBinding(Object bindingComponent, View view, int localFieldCount, SimpleIconView icon, OyoLinearLayout layout, OnBoardingReferralView referralView, ZXingScannerView scannerView, OyoTextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.icon=icon;
        this.layout=layout;
        this.referralView=referralView;
        this.scannerView=scannerView;
        this.textView=textView;
    }
}
