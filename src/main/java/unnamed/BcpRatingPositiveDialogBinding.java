package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of bcp_rating_positive_dialog: the rating icon, the two rating buttons and the two
 * CTA texts of the positive-rating nudge.
 */
public abstract class BcpRatingPositiveDialogBinding extends ViewDataBinding {
    public final OyoTextView negativeButton;
    public final OyoTextView positiveButton;
    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final OyoSmartIconImageView iconView;
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;

    protected BcpRatingPositiveDialogBinding(Object component, View root, int localFieldCount,
                                             OyoTextView negativeButton, OyoTextView positiveButton,
                                             ConstraintLayout rootLayout, Guideline guideline,
                                             OyoSmartIconImageView iconView, OyoTextView titleText,
                                             OyoTextView subtitleText) {
        super(component, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static BcpRatingPositiveDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bcp_rating_positive_dialog, parent, attachToParent);
    }
}
