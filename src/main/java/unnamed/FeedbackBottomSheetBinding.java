package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.ColorTextItem;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;

/**
 * Binding of the stay feedback sheet: the bound data's texts over two rating layouts, of which the
 * sheet shows one, each with its stars and a button to leave.
 */
public class FeedbackBottomSheetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.feedback_sheet_info, 1);
        sViewsWithIds.put(R.id.feedback_sheet_property, 2);
        sViewsWithIds.put(R.id.feedback_sheet_bottom_text, 3);
        sViewsWithIds.put(R.id.feedback_sheet_primary_layout, 4);
        sViewsWithIds.put(R.id.feedback_sheet_primary_stars, 5);
        sViewsWithIds.put(R.id.feedback_sheet_skip, 6);
        sViewsWithIds.put(R.id.feedback_sheet_secondary_layout, 7);
        sViewsWithIds.put(R.id.feedback_sheet_secondary_stars, 8);
        sViewsWithIds.put(R.id.feedback_sheet_dismiss, 9);
    }

    public final TextView infoText;
    public final TextView propertyText;
    public final TextView bottomText;
    public final View primaryRatingLayout;
    public final RatingAnimStarLayout primaryRatingStars;
    public final View skipButton;
    public final View secondaryRatingLayout;
    public final RatingAnimStarLayout secondaryRatingStars;
    public final View dismissButton;
    public FeedbackCollectionData mData;

    public FeedbackBottomSheetBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FeedbackBottomSheetBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.infoText = (TextView) bindings[1];
        this.propertyText = (TextView) bindings[2];
        this.bottomText = (TextView) bindings[3];
        this.primaryRatingLayout = (View) bindings[4];
        this.primaryRatingStars = (RatingAnimStarLayout) bindings[5];
        this.skipButton = (View) bindings[6];
        this.secondaryRatingLayout = (View) bindings[7];
        this.secondaryRatingStars = (RatingAnimStarLayout) bindings[8];
        this.dismissButton = (View) bindings[9];
        invalidateAll();
    }

    public static FeedbackBottomSheetBinding inflate(LayoutInflater inflater) {
        return new FeedbackBottomSheetBinding(null, inflater.inflate(R.layout.feedback_bottom_sheet, null, false));
    }

    public void setData(FeedbackCollectionData data) {
        this.mData = data;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        FeedbackCollectionData data = mData;
        bindText(infoText, data == null ? null : data.getInfo());
        bindText(propertyText, data == null ? null : data.getProperty());
        bindText(bottomText, data == null ? null : data.getBottomText());
    }

    private static void bindText(TextView view, ColorTextItem item) {
        view.setText(item == null ? null : item.getText());
        if (item != null && item.getColor() != null) {
            view.setTextColor(AppUtils2.parseColorOrDefault(item.getColor(), view.getCurrentTextColor()));
        }
    }
}
