package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for R.layout.view_bcp_referral_share. All seven view fields are assigned once, in the
 * constructor.
 */
public abstract class ViewBcpReferralShareBinding extends ViewDataBinding {

    public final OyoLinearLayout rootLayout;

    public final OyoLinearLayout shareContainer;

    public final GenericShareAppsView shareAppsView;

    public final OyoTextView titleText;

    public final OyoTextView subtitleText;

    public final OyoTextView ctaText;

    public final OyoTextView skipText;

    public ViewBcpReferralShareBinding(Object obj, View view, int i, OyoLinearLayout oyoLinearLayout, OyoLinearLayout oyoLinearLayout2, GenericShareAppsView genericShareAppsView, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4) {
        super(obj, view, i);
        this.rootLayout = oyoLinearLayout;
        this.shareContainer = oyoLinearLayout2;
        this.shareAppsView = genericShareAppsView;
        this.titleText = oyoTextView;
        this.subtitleText = oyoTextView2;
        this.ctaText = oyoTextView3;
        this.skipText = oyoTextView4;
    }

    /**
     * Inflates with the default binding component.
     */
    public static ViewBcpReferralShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false. The caller must add the returned root
     * to a parent itself. The cast assumes this layout produces this binding type.
     */
    @Deprecated
    public static ViewBcpReferralShareBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ViewBcpReferralShareBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.view_bcp_referral_share, null, false, component);
    }

}
