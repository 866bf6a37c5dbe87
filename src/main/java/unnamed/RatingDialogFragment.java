package unnamed;

/**
 * A dialog that asks for a rating and tells its RatingCallback what the user did.
 */
public class RatingDialogFragment extends BaseDialogFragment {

    private RatingCallback ratingCallback;

    public void setCallback(RatingCallback ratingCallback) {
        this.ratingCallback = ratingCallback;
    }

    public RatingCallback getRatingCallback() {
        return ratingCallback;
    }
}
