package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the CVV dialog (dialog_collect_cvv_view): card row, CVV field, pay button and the included consent view; CollectCvvDialog binds the stored card into it.
 */
public abstract class DialogCollectCvvBinding extends ViewDataBinding {
    public final OyoTextView borderTextCvv;
    public final ConstraintLayout cardDetail;
    public final ConsentView consentView;
    public final SimpleIconView closeButton;
    public final OyoEditText cvvInput;
    public final OyoTextView payButton;
    public final UrlImageView cardTypeIcon;
    public final OyoTextView cardNumberText;
    public final OyoTextView title;
    public final LinearLayoutCompat toolbar;

    public DialogCollectCvvBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView borderTextCvv, ConstraintLayout cardDetail, ConsentView consentView, SimpleIconView closeButton, OyoEditText cvvInput, OyoTextView payButton, UrlImageView cardTypeIcon, OyoTextView cardNumberText, OyoTextView title, LinearLayoutCompat toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.borderTextCvv = borderTextCvv;
        this.cardDetail = cardDetail;
        this.consentView = consentView;
        this.closeButton = closeButton;
        this.cvvInput = cvvInput;
        this.payButton = payButton;
        this.cardTypeIcon = cardTypeIcon;
        this.cardNumberText = cardNumberText;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static DialogCollectCvvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCollectCvvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_collect_cvv_view, parent, attachToParent);
    }
}
