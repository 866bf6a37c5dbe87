/*
 * Bottom-anchored dialog that collects GST details (entity name, address, GSTIN, contact, email)
 * and hands them to a listener. The form is prefilled from the GSTN_DETAIL argument, or else from
 * the session's stored GST details. The footer submits and the container dismisses. Submission
 * first runs `GstDetailsValidator`, which reports problems back through this fragment's
 * `show*Error` callbacks. After submitting, the host drives the progress, success and failure UI
 * through `handleState`.
 */
package unnamed

import com.lormevan.consumer.core.api.model.GstDetails

import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.widgets.UserGstnData
import com.lormevan.consumer.ui.view.ViewDecoration

class GstnDialogFragment : BaseDialogFragment(), GstValidationCallback {
    private val title = "GSTN Submission Dialog"
    /**
     * Set by the host through `setCallback`; if it is never set, a valid submission is silently
     * dropped.
     */
    private var callback: GstnSubmitListener? = null
    private lateinit var binding: DialogGstnSubmissionBinding

    interface GstnSubmitListener {
        fun onSubmit(gstnUserData: UserGstnData)
    }

    override fun shouldDismissOnTouchOutside(): Boolean =
        true

    override fun getScreenName(): String {
        return title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGstnSubmissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sizes the window to the full display width with wrapped height and pins it to the bottom.
     * The transparent background lets the layout's own shape show.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            val size = Point()
            it.windowManager.defaultDisplay.getSize(size)
            val width = size.x
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((width * 1.0).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted so that focus and the keyboard are requested after the view is attached and laid
        // out.
        binding.gstEntityName.post {
            focusNameField()
        }
    }

    private fun focusNameField() {
        binding.gstEntityName.requestFocus()
        AppUtils2.showKeyboardForView(binding.gstEntityName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data: UserGstnData? = arguments?.getParcelable(GSTN_DETAIL)
        // Arguments take priority over the session; if neither has data, the form stays empty.
        data?.also {
          fillForm(it)
        } ?: kotlin.run {
           UserSession.getInstance().gstDetails?.let {
               // Converts the session's `GstDetails` into the same field order used by
               // `UserGstnData` everywhere in this class: name, address, gstin, contact, email.
               fillForm(UserGstnData(it.name, it.address, it.gstin, it.contact, it.email))
           }
        }

        binding.container.setOnClickListener { view -> onCancelClicked(view) }
        binding.footer.setOnClickListener { view -> submitForm(binding, view) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The listener is called only when validation passes. On failure, the validator has already
     * marked the offending fields through the error callbacks.
     */
    private fun submitForm(formBinding: DialogGstnSubmissionBinding, view: View) {

        if (validateInputs()) {
            val gstnData = UserGstnData(
                formBinding.gstEntityName.text.toString(),
                formBinding.gstAddress.text.toString(),
                formBinding.gstNumber.text.toString(),
                formBinding.gstContactNumber.text.toString(),
                formBinding.gstEmailAddress.text.toString()
            )
            callback?.onSubmit(gstnData)
        }
    }

    fun setCallback(callback: GstnSubmitListener) {
        this.callback = callback
    }

    /**
     * The `show*Error` methods share a pattern: tint the field's outline red, then set the message
     * as the field's error text.
     */
    override fun showGstNameError(nameError: String?) {
        showRedSnackbar(binding.gstEntityName)
        binding.gstEntityName.error = nameError
    }

    override fun showGstAddressError(addressError: String?) {
        showRedSnackbar(binding.gstAddress)
        binding.gstAddress.error = addressError
    }

    override fun showGstNumberError(gstinError: String?) {
        showRedSnackbar(binding.gstNumber)
        binding.gstNumber.error = gstinError
    }

    override fun showGstContactError(contactError: String?) {
        showRedSnackbar(binding.gstContactNumber)
        binding.gstContactNumber.error = contactError
    }

    override fun showGstEmailError(emailError: String?) {
        showRedSnackbar(binding.gstEmailAddress)
        binding.gstEmailAddress.error = emailError
    }

    /**
     * Does not show a snackbar; it recolours the stroke of the field's ripple drawable with the
     * light-red colour.
     */
    private fun showRedSnackbar(oyoLayout: ViewDecoration.ViewDecorated) {
        val drawable = oyoLayout.viewDecoration.rippleDrawable
        drawable.setStrokeColorList(
                ColorStateList.valueOf(ContextCompat.getColor(activity!!,
                        R.color.snackbar_light_red)))
    }

    private fun fillForm(gstnData: UserGstnData?) {
        binding.gstEntityName.setText(gstnData?.name)
        binding.gstEntityName.requestFocus()

        // Requests focus on the name field before the remaining fields are filled, and toggles the
        // keyboard if it is not already active.
        AppUtils2.toggleKeyboardIfInactive(context as BaseActivity)

        binding.gstAddress.setText(gstnData?.address)
        binding.gstNumber.setText(gstnData?.gstin)
        binding.gstContactNumber.setText(gstnData?.contact)
        binding.gstEmailAddress.setText(gstnData?.email)
        // The keyboard is shown again after the pending layout pass, as in `onStart`.
        binding.gstEntityName?.post {
            focusField(this.binding)
        }
    }

    private fun focusField(formBinding: DialogGstnSubmissionBinding) {
        AppUtils2.showKeyboardForView(formBinding.gstEntityName)
    }

    private fun validateInputs(): Boolean {
        return GstDetailsValidator.validateGstDetails(getGstDetails(), this)
    }

    /**
     * Builds the validator's input from the current field texts; empty fields become empty
     * strings, not null.
     */
    private fun getGstDetails(): GstDetails? {
        val gstDetails = GstDetails()
        gstDetails.gstin = binding.gstNumber.text.toString()
        gstDetails.email = binding.gstEmailAddress.text.toString()
        gstDetails.contact = binding.gstContactNumber.text.toString()
        gstDetails.address = binding.gstAddress.text.toString()
        gstDetails.name = binding.gstEntityName.text.toString()
        return gstDetails
    }

    /**
     * State 1 shows progress and disables both footer and container, so the user can neither
     * resubmit nor dismiss. State 2 closes the dialog. State 3 shows a server-error toast and
     * re-enables the controls. Any other value is ignored.
     */
    fun handleState(state: Int) {
        when (state) {
            2 -> dismiss()
            3 -> {
                AppUtils2.showToast(ResourceUtils.getString(context, R.string.server_error_message))
                binding.progressBar.visibility = View.GONE
                binding.footer.isEnabled = true
                binding.container.isEnabled = true
            }
            1 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.footer.isEnabled = false
                binding.container.isEnabled = false

            }
        }
    }

    private companion object {
        /**
         * Argument key under which the host passes a `UserGstnData` to prefill the form.
         */
        const val GSTN_DETAIL = "gstn_detail"
    }
}
