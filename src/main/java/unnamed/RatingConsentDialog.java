package unnamed;

/**
 * A dialog that asks for rating consent and tells its RatingCallback what the user did.
 */
public class RatingConsentDialog extends BaseDialogFragment {

    private RatingCallback ratingCallback;

    public void setCallback(RatingCallback ratingCallback) {
        this.ratingCallback = ratingCallback;
    }

    public RatingCallback getRatingCallback() {
        return ratingCallback;
    }
}
