package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the congratulations offer card (item_congratulations_offer): image, code box with its type and text, the two notch circles, heading, sub-heading and terms link; ImageCodeWidgetBinding is the one the mapper builds.
 */
public abstract class ItemCongratulationsOfferBinding extends ViewDataBinding {
    public final LinearLayoutCompat codeContainer;
    public final OyoTextView codeText;
    public final OyoTextView codeType;
    public final OyoTextView heading;
    public final UrlImageView image;
    public final OyoTextView leftCircle;
    public final OyoTextView rightCircle;
    public final OyoTextView subHeading;
    public final OyoTextView viewTerm;

    public ItemCongratulationsOfferBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat codeContainer, OyoTextView codeText, OyoTextView codeType, OyoTextView heading, UrlImageView image, OyoTextView leftCircle, OyoTextView rightCircle, OyoTextView subHeading, OyoTextView viewTerm) {
        super(bindingComponent, root, localFieldCount);
        this.codeContainer = codeContainer;
        this.codeText = codeText;
        this.codeType = codeType;
        this.heading = heading;
        this.image = image;
        this.leftCircle = leftCircle;
        this.rightCircle = rightCircle;
        this.subHeading = subHeading;
        this.viewTerm = viewTerm;
    }

    public static ItemCongratulationsOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCongratulationsOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_congratulations_offer, parent, attachToParent);
    }
}
