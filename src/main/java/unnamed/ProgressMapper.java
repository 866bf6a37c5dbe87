package unnamed;

import com.lormevan.consumer.widgets.model.WizardFreeStayData;

/**
 * Turns the free-stay card's stay counts into the ring's progress factor.
 */
public final class ProgressMapper {
    public static final ProgressMapper INSTANCE = new ProgressMapper();

    private ProgressMapper() {
    }

    /**
     * Stays done over stays required, from 0 to 1: 3 of 5 gives 0.6. Missing counts or a required
     * count of zero or less give 0.
     */
    public float map(WizardFreeStayData data) {
        Integer done = data.getTotalStays();
        Integer required = data.getTotalStaysReq();
        if (done == null || required == null || required <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, done / (float) required));
    }
}
