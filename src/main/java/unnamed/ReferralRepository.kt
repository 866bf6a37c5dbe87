package unnamed

import com.lormevan.consumer.api.model.PostCheckoutReferralData

/**
 * The post-checkout referral page's data: the referral widgets for a rating.
 */
interface ReferralRepository {
    suspend fun getReferralData(code: String?): Resource2<PostCheckoutReferralData>
}
