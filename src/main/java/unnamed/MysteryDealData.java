package unnamed;

import com.lormevan.consumer.home.v2.model.GradientData;

/**
 * What the mystery-deal banner of a hotel card shows: its title, background gradient and the time
 * (epoch milliseconds) at which the deal ends.
 */
public class MysteryDealData {
    private final String title;
    private final GradientData gradientData;
    private final long expiryTime;

    public MysteryDealData(String title, GradientData gradientData, long expiryTime) {
        this.title = title;
        this.gradientData = gradientData;
        this.expiryTime = expiryTime;
    }

    public String getTitle() {
        return title;
    }

    public GradientData getGradientData() {
        return gradientData;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public long endTime() {
        return expiryTime;
    }
}
