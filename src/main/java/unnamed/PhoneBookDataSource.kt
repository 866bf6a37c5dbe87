package unnamed

import com.lormevan.consumer.api.model.ContactItem
import com.lormevan.consumer.api.model.PostCheckoutReferralData
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralPageResponse
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse

/**
 * The server side of phone-book referrals: the user's contacts page by page, the referral page,
 * the referral of a booking, and syncing the device contacts.
 */
interface PhoneBookDataSource {

    suspend fun fetchContacts(page: Int): Resource2<PhoneBookShareConfig>

    suspend fun fetchPhoneBookReferralData(fetchSubsequentPages: Boolean): Resource2<ReferralPageResponse>

    suspend fun getReferralData(pageId: String?): Resource2<PostCheckoutReferralData>

    suspend fun syncContacts(contactList: List<ContactItem>): Resource2<SyncContactsResponse>
}
