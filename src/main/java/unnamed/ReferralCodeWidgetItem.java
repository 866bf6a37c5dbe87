/*
 * Setting entry whose kind is "ref_code", carrying a ReferralCodeWidgetConfig alongside the header
 * and subheader it passes to Setting.
 */
package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;

public class ReferralCodeWidgetItem extends Setting {
    public final ReferralCodeWidgetConfig config;

    public ReferralCodeWidgetItem(String header, String subheader, ReferralCodeWidgetConfig config) {
        super(header, subheader);
        this.config = config;
    }

    public ReferralCodeWidgetConfig getConfig() {
        return this.config;
    }

    @Override
    public String getKind() {
        return "ref_code";
    }
}
