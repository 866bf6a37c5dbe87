package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.memberdetails.WizardMemberDetail;

/**
 * Binding base of member_detail: a member detail row (title and subtitle in a linear layout), bound to its detail.
 */
public abstract class BaseWizardMemberDetailBinding extends ViewDataBinding {
    public final OyoLinearLayout rootLayout;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public WizardMemberDetail detail;

    public BaseWizardMemberDetailBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout rootLayout, OyoTextView subtitleText, OyoTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setDetail(WizardMemberDetail wizardMemberDetail);

    /** Inflates member_detail with no parent; the caller adds the root to its layout. */
    public static BaseWizardMemberDetailBinding inflate(LayoutInflater inflater) {
        return (BaseWizardMemberDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.member_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
