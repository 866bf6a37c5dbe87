/*
 * Drives the bottom sheet that tells users their email or mobile number already belongs to an
 * account and lets them link to it or create a new one. start must run first: it picks the title
 * and subtitle from the type of verifyRequest and creates the analytics tracker. Linking hands the
 * same request, sign-up model and callback to the navigator's email or phone OTP dialog and then
 * closes this sheet. Creating a new account reports false through the callback.
 */
package com.lormevan.consumer.social_login.presenter

import com.lormevan.consumer.R
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.social_login.models.LinkAccountRequest
import com.lormevan.consumer.social_login.models.LinkEmailRequest
import com.lormevan.consumer.social_login.models.LinkNumberRequest
import com.lormevan.consumer.social_login.models.SignUpRequestVM
import com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView
import unnamed.ContactFieldType
import unnamed.LinkAccountBottomSheetDialog
import unnamed.LinkAccountCallback
import unnamed.ResourceUtils
import unnamed.SocialAnalyticsTracker
import unnamed.SocialLinkPresenter

class LinkOrCreateAccountDialogPresenter(
    private val view: LinkAccountBottomSheetDialog,
    displayRequest: LinkAccountRequest,
    private val verifyRequest: LinkAccountRequest,
    private val model: SignUpRequestVM,
    private val callback: LinkAccountCallback,
    private val navigator: SocialLinkPresenter,
    private val sourceScreenName: String
) : BasePresenter(), LinkAccountBottomSheetView.LinkAccountBottomSheetListener {

    /**
     * Stays null until start runs, so clicks before that go untracked.
     */
    private var tracker: SocialAnalyticsTracker? = null

    public override fun start() {
        super.start()
        val type = verifyRequest.type
        val title: String
        val subtitle: String?

        if (type === ContactFieldType.EMAIL_TYPE) {
            // Any type other than email is treated as a mobile request, so verifyRequest must be a
            // LinkNumberRequest on that branch or the cast throws.
            val linkEmailRequest = verifyRequest as LinkEmailRequest
            title = getSameEmailMessage()
            subtitle = linkEmailRequest.email
        } else {
            val mobileRequest = verifyRequest as LinkNumberRequest
            title = getSameMobileMessage()
            subtitle = formatPhoneNumber(mobileRequest)
        }
        view.setTitleAndSubtitle(title, subtitle)
        tracker = SocialAnalyticsTracker(sourceScreenName)
    }

    override fun onLinkAccountClicked() {
        tracker?.trackLinkClicked()
        if (verifyRequest.type === ContactFieldType.EMAIL_TYPE) {
            val emailRequest = verifyRequest as LinkEmailRequest
            navigator.showEmailDialog(2, model, emailRequest, callback, sourceScreenName, 3)
            // The sheet is dismissed only after the next dialog has been requested.
            view.dismiss()
        } else {
            val mobileRequest = verifyRequest as LinkNumberRequest
            navigator.showPhoneOtpDialog(2, model, mobileRequest, callback, sourceScreenName, "Link Modal Open")
            view.dismiss()
        }
    }

    override fun onCreateAccountClicked() {
        // Unlike linking, this path leaves the sheet open here and only notifies the callback.
        callback.onResult(false)
        tracker?.trackCreateNewAccountClicked()
    }

    /**
     * Starts from an empty string and appends the resource text, so the result equals that string.
     */
    fun getSameEmailMessage(): String {
        var sameEmailMessage = ""
        sameEmailMessage += ResourceUtils.getString(R.string.you_have_an_account_associated_with_same_email)
        return sameEmailMessage
    }

    fun getSameMobileMessage(): String {
        var sameMobileMessage = ""
        sameMobileMessage += ResourceUtils.getString(R.string.you_have_an_account_associated_with_same_mobile_number)
        return sameMobileMessage
    }

    /**
     * Puts the country code after the number, joined by a hyphen, so phone 9876543210 with code
     * +91 gives 9876543210-+91.
     */
    fun formatPhoneNumber(request: LinkNumberRequest): String {
        var phone = request.getPhone()
        phone += "-" + request.getCountryCode()
        return phone
    }
}
