/*
 * Runs referral actions on the hosting activity: opening links through the deep-link router,
 * sharing an invite through a chosen app, sending an invite to one contact, and asking the user to
 * grant contact access from system settings. Failures surface as a generic error toast through
 * showErrorMessage.
 */
package unnamed

import kotlin.Unit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData

internal class PermissionHelper(context: BaseActivity) : ReferralErrorHandler(context) {
    fun openUrl(url: String?) {
        // Null or empty URLs are ignored.
        if (url.isNullOrEmpty()) return
        DeepLinkRouter2.routeUri(activity as Context, Uri.parse(url))
    }

    fun shareInvite(app: AppConfig) {
        val inviteMessage = app.inviteMessage
        // "default" uses the generic share with title and description each passed twice; Facebook
        // gets a link share, with an empty string when no link exists; any other app id is handed
        // to shareWithImage as the target.
        when (app.appId) {
            "default" -> ShareHelper.shareWithImageUrl(
                activity,
                inviteMessage?.inviteTitle,
                inviteMessage?.inviteDescription,
                inviteMessage?.inviteDescription,
                inviteMessage?.inviteTitle,
                inviteMessage?.referralImage
            )

            "com.facebook.katana" -> FacebookHelper.shareLink(
                activity,
                inviteMessage?.link ?: "",
                inviteMessage?.inviteTitle,
                inviteMessage?.inviteDescription,
                null
            )

            else -> shareWithImage(
                app.appId,
                inviteMessage?.inviteTitle,
                inviteMessage?.inviteDescription,
                inviteMessage?.inviteDescription,
                inviteMessage?.referralImage
            )
        }
    }

    fun sendInviteToContact(contactData: ContactData, message: InviteMessage?) {
        val packageManager: PackageManager? = activity?.packageManager
        val whatsAppPackage = "com.whatsapp"
        // With a phone number, WhatsApp is tried first when it is installed, then SMS; without a
        // number only e-mail is used.
        val phone = contactData.phoneNo
        // null means neither WhatsApp nor SMS could be attempted, so e-mail is used instead
        val actionFailed: Unit? =
            if (phone != null) {
                val whatsappIntent = Intent("android.intent.action.VIEW")
                // The try expression takes the value of packageManager?.let, so it is Unit after
                // starting WhatsApp or showing an error, also Unit from the catch, and null only
                // when there is no package manager, which lets the SMS fallback run.
                var result: Unit? = if (AppUtils2.getAppInfo(whatsAppPackage) != null) {
                    try {
                        // Builds a WhatsApp send link carrying the phone number and the invite
                        // description as text.
                        val smsUriBuilder: ClosestBookingRequest = ClosestBookingRequest("https://api.whatsapp.com/send")
                            .appendParam("phone", phone)
                            .appendParam("text", message?.inviteDescription)
                        whatsappIntent.setPackage(whatsAppPackage)
                        whatsappIntent.setData(Uri.parse(smsUriBuilder.buildInternal(false, false, false)))
                        packageManager?.let {
                            if (whatsappIntent.resolveActivity(it) != null) {
                                activity.startActivity(whatsappIntent)
                            } else {
                                this.showErrorMessage()
                            }
                        }
                    } catch (e: Exception) {
                        this.showErrorMessage()
                        e.printStackTrace()
                        Unit
                    }
                } else null
                if (result == null) {
                    // Reuses the same intent with an smsto: URI, passing the number and message
                    // body as extras.
                    whatsappIntent.setData(Uri.parse("smsto:"))
                    whatsappIntent.putExtra("address", phone)
                    whatsappIntent.putExtra("sms_body", message?.inviteDescription)
                    // This is null again only without a package manager, which then leads to the
                    // e-mail path.
                    result = packageManager?.let {
                        if (whatsappIntent.resolveActivity(it) != null) {
                            activity.startActivity(whatsappIntent)
                        } else {
                            this.showErrorMessage()
                        }
                    }
                }
                result
            } else null
        if (actionFailed == null) {
            val emailIntent = Intent("android.intent.action.SENDTO")
            emailIntent.setData(Uri.parse("mailto:"))
            // The e-mail goes to the contact's address, with the invite title as subject and the
            // description as body.
            emailIntent.putExtra("android.intent.extra.EMAIL", arrayOf<String?>(contactData.emailId))
            emailIntent.putExtra("android.intent.extra.SUBJECT", message?.inviteTitle)
            emailIntent.putExtra("android.intent.extra.TEXT", message?.inviteDescription)
            activity?.startActivity(emailIntent)
        }
    }

    fun showContactPermissionDialog(clickListener: PhonebookReferralFragment.SheetStateListener) {
        val dialog = ActionDialog(activity)
        dialog.setTitleText(activity?.getString(R.string.allow_contact_access))
        dialog.setMessageText(activity?.getString(R.string.contact_access_setting))
        dialog.setButtonTexts(R.string.go_to_settings, R.string.cancel, object : ActionDialog.DialogActionListener {
            // The cancel callback opens the system settings screen and reports onOpen; the confirm
            // callback only dismisses the dialog and reports onClose.
            public override fun onCancel() {
                if (activity == null) return
                val intent = Intent("android.settings.SETTINGS")
                startActivityForResult(intent, 0)
                clickListener.onOpen()
            }

            public override fun onConfirm() {
                dialog.dismiss()
                clickListener.onClose()
            }
        })
        dialog.show()
    }

    fun showErrorMessage() {
        this.showToast(R.string.message_error_occurred)
    }
}
