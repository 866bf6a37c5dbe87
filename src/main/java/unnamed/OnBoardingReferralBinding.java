package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds the views of the referral onboarding layout, including a barcode scanner view, as final
 * fields set once at construction.
 */
public abstract class OnBoardingReferralBinding extends ViewDataBinding {
    public final SimpleIconView icon;
    public final OyoLinearLayout layout;
    public final OnBoardingReferralView referralView;
    public final ZXingScannerView scannerView;
    public final OyoTextView textView;

    public OnBoardingReferralBinding(Object obj, View view, int i, SimpleIconView simpleIconView, OyoLinearLayout oyoLinearLayout, OnBoardingReferralView onBoardingReferralView, ZXingScannerView zXingScannerView, OyoTextView oyoTextView) {
        super(obj, view, i);
        this.icon=simpleIconView;
        this.layout=oyoLinearLayout;
        this.referralView=onBoardingReferralView;
        this.scannerView=zXingScannerView;
        this.textView=oyoTextView;
    }
}
