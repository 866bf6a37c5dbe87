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
 * Binding for R.layout.view_bcp_referral_share: the widget title, the share code container with the code and its
 * note, the share apps and the terms link. All seven view fields are assigned once, in the constructor, whose
 * views come in the order of the layout's ids (share code layout, share apps, code, code note, title, terms).
 */
public abstract class ViewBcpReferralShareBinding extends ViewDataBinding {

    public final OyoLinearLayout rootLayout;

    public final OyoLinearLayout shareCodeContainer;

    public final GenericShareAppsView shareAppsView;

    public final OyoTextView shareCodeView;

    public final OyoTextView shareCodeSubtitleView;

    public final OyoTextView titleView;

    public final OyoTextView ctaView;

    public ViewBcpReferralShareBinding(Object bindingComponent, View view, int localFieldCount, OyoLinearLayout oyoLinearLayout, OyoLinearLayout oyoLinearLayout2, GenericShareAppsView genericShareAppsView, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = oyoLinearLayout;
        this.shareCodeContainer = oyoLinearLayout2;
        this.shareAppsView = genericShareAppsView;
        this.shareCodeView = oyoTextView;
        this.shareCodeSubtitleView = oyoTextView2;
        this.titleView = oyoTextView3;
        this.ctaView = oyoTextView4;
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
