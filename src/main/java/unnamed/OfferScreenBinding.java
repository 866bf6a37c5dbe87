package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of one offer screen of the booking progress dialog: an image over a heading and a
 * sub-heading, both bound variables.
 */
public class OfferScreenBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offer_screen_image, 1);
        sViewsWithIds.put(R.id.offer_screen_heading, 2);
        sViewsWithIds.put(R.id.offer_screen_sub_heading, 3);
    }

    public final UrlImageView image;
    public final TextView headingView;
    public final TextView subHeadingView;
    public String mHeading;
    public String mSubHeading;

    public OfferScreenBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OfferScreenBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.image = (UrlImageView) bindings[1];
        this.headingView = (TextView) bindings[2];
        this.subHeadingView = (TextView) bindings[3];
        invalidateAll();
    }

    public static OfferScreenBinding inflate(LayoutInflater inflater) {
        return new OfferScreenBinding(null, inflater.inflate(R.layout.offer_screen, null, false));
    }

    public void setHeading(String heading) {
        this.mHeading = heading;
        invalidateAll();
    }

    public void setSubHeading(String subHeading) {
        this.mSubHeading = subHeading;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        headingView.setText(mHeading);
        subHeadingView.setText(mSubHeading);
    }
}
