/*
 * Acts as a keyed event hub for the referral screens: each integer key from 1 to 14 names one
 * LiveEvent channel. observe, removeObserver, clear and postValue each route the call to that
 * channel through a when on the key. Producers post values by key and consumers subscribe with the
 * same key, so both sides must use the same key properties. A key outside the fourteen matches no
 * branch, and the call then does nothing. Several channels are also public, so they can be reached
 * directly as well as by key.
 */
package unnamed

import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralSchemeWidgetConfig
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.DataButtonWidget
import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactData
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData

class ReferralStateStore : EventBus3 {

    /**
     * Keys are plain instance vals, not constants, so when compares them by equality in branch
     * order; each must stay distinct, since a duplicate would let the first matching branch win
     * and hide the other channel.
     */
    val keyAppConfig = 1
    private val appConfig = LiveEvent<AppConfig>()

    val keyReferralCta = 2
    private val referralCta = LiveEvent<ReferralCtaModel>()

    val keyInviteContact = 3
    private val inviteContact = LiveEvent<InviteContactData>()

    val keyPhonebookShare = 4
    private val phonebookShare = LiveEvent<PhonebookShareData>()

    /**
     * keyShareTest selects the shareText channel in every dispatch method.
     */
    val keyShareTest = 5
    val shareText = LiveEvent<String>()

    val keyDataButton = 6
    private val dataButton = LiveEvent<DataButtonWidget>()

    val keyContactData = 7
    private val contactData = LiveEvent<ContactData>()

    val keyContactCount = 8
    /**
     * contactCount, like shareText, subtitle and the later channels, is public, so code holding
     * the store can also set or observe it without going through a key.
     */
    val contactCount = LiveEvent<Int>()

    val keyFullSubtitle = 9
    val subtitle = LiveEvent<String>()

    val keyFullImageConfig = 10
    val fullImageConfig = LiveEvent<ReferralFullImageConfig>()

    val keyFooterText = 11
    val footerText = LiveEvent<String>()

    val keySchemeConfig = 12
    val schemeWidgetConfig = LiveEvent<ReferralSchemeWidgetConfig>()

    val keyMilestoneConfig = 13
    val milestoneConfig = LiveEvent<ReferralMilestoneWidgetConfig>()

    val keyMilestoneSecondaryConfig = 14
    val milestoneSecondaryConfig = LiveEvent<ReferralMilestoneWidgetConfig>()

    /**
     * The cast of the observer to the channel's element type is unchecked because of erasure, so
     * passing an observer of the wrong type does not fail here; a mismatch can only surface later,
     * when that observer receives a value.
     */
    override fun <T : Any?> observe(key: Int, observer: DisposableObserver2<T>) {
        when (key) {
            keyAppConfig -> appConfig.subscribeWith(observer as DisposableObserver2<AppConfig>)
            keyContactData -> contactData.subscribeWith(observer as DisposableObserver2<ContactData>)
            keyContactCount -> contactCount.subscribeWith(observer as DisposableObserver2<Int>)
            keyPhonebookShare -> phonebookShare.subscribeWith(observer as DisposableObserver2<PhonebookShareData>)
            keyReferralCta -> referralCta.subscribeWith(observer as DisposableObserver2<ReferralCtaModel>)
            keyInviteContact -> inviteContact.subscribeWith(observer as DisposableObserver2<InviteContactData>)
            keyShareTest -> shareText.subscribeWith(observer as DisposableObserver2<String>)
            keyDataButton -> dataButton.subscribeWith(observer as DisposableObserver2<DataButtonWidget>)
            keyFullSubtitle -> subtitle.subscribeWith(observer as DisposableObserver2<String>)
            keyFullImageConfig -> fullImageConfig.subscribeWith(observer as DisposableObserver2<ReferralFullImageConfig>)
            keyFooterText -> footerText.subscribeWith(observer as DisposableObserver2<String>)
            keySchemeConfig -> schemeWidgetConfig.subscribeWith(observer as DisposableObserver2<ReferralSchemeWidgetConfig>)
            keyMilestoneConfig -> milestoneConfig.subscribeWith(observer as DisposableObserver2<ReferralMilestoneWidgetConfig>)
            keyMilestoneSecondaryConfig -> milestoneSecondaryConfig.subscribeWith(observer as DisposableObserver2<ReferralMilestoneWidgetConfig>)
        }
    }

    /**
     * Uses the same keys as observe, so an observer must be removed under the key it was added
     * with; under any other key the call reaches a different channel or none.
     */
    override fun <T : Any?> removeObserver(key: Int, observer: DisposableObserver2<T>) {
        when (key) {
            keyAppConfig -> appConfig.removeObserver(observer as DisposableObserver2<AppConfig>)
            keyContactData -> contactData.removeObserver(observer as DisposableObserver2<ContactData>)
            keyContactCount -> contactCount.removeObserver(observer as DisposableObserver2<Int>)
            keyPhonebookShare -> phonebookShare.removeObserver(observer as DisposableObserver2<PhonebookShareData>)
            keyInviteContact -> inviteContact.removeObserver(observer as DisposableObserver2<InviteContactData>)
            keyReferralCta -> referralCta.removeObserver(observer as DisposableObserver2<ReferralCtaModel>)
            keyShareTest -> shareText.removeObserver(observer as DisposableObserver2<String>)
            keyDataButton -> dataButton.removeObserver(observer as DisposableObserver2<DataButtonWidget>)
            keyFullSubtitle -> subtitle.removeObserver(observer as DisposableObserver2<String>)
            keyFullImageConfig -> fullImageConfig.removeObserver(observer as DisposableObserver2<ReferralFullImageConfig>)
            keyFooterText -> footerText.removeObserver(observer as DisposableObserver2<String>)
            keySchemeConfig -> schemeWidgetConfig.removeObserver(observer as DisposableObserver2<ReferralSchemeWidgetConfig>)
            keyMilestoneConfig -> milestoneConfig.removeObserver(observer as DisposableObserver2<ReferralMilestoneWidgetConfig>)
            keyMilestoneSecondaryConfig -> milestoneSecondaryConfig.removeObserver(observer as DisposableObserver2<ReferralMilestoneWidgetConfig>)
        }
    }

    /**
     * Clears only the one channel named by the key; the other thirteen keep their state.
     */
    override fun clear(key: Int) {
        when (key) {
            keyAppConfig -> appConfig.clear()
            keyContactData -> contactData.clear()
            keyContactCount -> contactCount.clear()
            keyPhonebookShare -> phonebookShare.clear()
            keyReferralCta -> referralCta.clear()
            keyInviteContact -> inviteContact.clear()
            keyShareTest -> shareText.clear()
            keyDataButton -> dataButton.clear()
            keyFullSubtitle -> subtitle.clear()
            keyFullImageConfig -> fullImageConfig.clear()
            keyFooterText -> footerText.clear()
            keySchemeConfig -> schemeWidgetConfig.clear()
            keyMilestoneConfig -> milestoneConfig.clear()
            keyMilestoneSecondaryConfig -> milestoneSecondaryConfig.clear()
        }
    }

    /**
     * Unlike the observer casts, value casts are checked at runtime: posting a value of the wrong
     * class throws ClassCastException, and posting null also throws because every target type is
     * non-null. For example, postValue(keyContactCount, 3) reaches contactCount as the Int 3,
     * while postValue(keyContactCount, "3") throws before any observer is notified.
     */
    override fun <T : Any?> postValue(key: Int, value: T) {
        when (key) {
            keyAppConfig -> appConfig.setValue(value as AppConfig)
            keyContactData -> contactData.setValue(value as ContactData)
            keyContactCount -> contactCount.setValue(value as Int)
            keyPhonebookShare -> phonebookShare.setValue(value as PhonebookShareData)
            keyReferralCta -> referralCta.setValue(value as ReferralCtaModel)
            keyInviteContact -> inviteContact.setValue(value as InviteContactData)
            // keyShareTest, keyFullSubtitle and keyFooterText all carry String, so a String posted
            // under the wrong one of these passes the cast and lands on the wrong channel without
            // any error.
            keyShareTest -> shareText.setValue(value as String)
            keyDataButton -> dataButton.setValue(value as DataButtonWidget)
            keyFullSubtitle -> subtitle.setValue(value as String)
            keyFullImageConfig -> fullImageConfig.setValue(value as ReferralFullImageConfig)
            keyFooterText -> footerText.setValue(value as String)
            keySchemeConfig -> schemeWidgetConfig.setValue(value as ReferralSchemeWidgetConfig)
            keyMilestoneConfig -> milestoneConfig.setValue(value as ReferralMilestoneWidgetConfig)
            keyMilestoneSecondaryConfig -> milestoneSecondaryConfig.setValue(value as ReferralMilestoneWidgetConfig)
        }
    }

}
