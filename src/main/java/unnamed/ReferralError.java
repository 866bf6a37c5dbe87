package unnamed;

import com.lormevan.consumer.api.model.ReferralData;

/**
 * Plain holder; nothing here checks or fills its fields.
 */
public class ReferralError {

    /**
     * whether the error is active
     */
    public boolean isActive;

    /**
     * error key
     */
    public String key;

    /**
     * error value
     */
    public String value;

    /**
     * the user's referral code
     */
    public String code;

    /**
     * the text of the invite-and-earn page
     */
    public String inviteEarnPageMsg;

    /**
     * whether phone-book contacts may be invited
     */
    public boolean invitePhoneBookContacts;

    /**
     * the referral data the texts came from
     */
    public ReferralData data;
}
