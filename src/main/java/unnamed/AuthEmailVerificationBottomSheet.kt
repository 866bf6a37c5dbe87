/*
 * Shows a bottom sheet that hosts an email verification view and hands its events to a presenter.
 * The caller passes a callback, callback id and auth request through configure(). onViewCreated
 * later builds the presenter from those values plus the "init_config" argument, starts it and sets
 * the email. The presenter lives only while the view exists: it is stopped and dropped in
 * onDestroyView. Credentials arriving through linkAccount go straight to the presenter. On
 * dismissal the sheet asks an AuthActivityV2 host to make sure its fragment is loaded.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.social_login.EmailBottomSheetInitConfig
import com.lormevan.consumer.social_login.presenter.AuthEmailVerificationBottomSheetPresenter
import com.lormevan.consumer.social_login.views.AuthActivityV2
import com.lormevan.consumer.social_login.views.EmailVerificationBottomSheetView

class AuthEmailVerificationBottomSheet :
	BottomSheetDialogFragment(),
	AuthFragment {
	/**
	 * These three values are read only once, when onViewCreated builds the presenter, so
	 * configure() must run before the view is created for them to reach it.
	 */
	private var resultCallback: ResultCallback6? = null
	private var callbackId: Int? = null
	private var authTracker: SocialAuthRequest? = null
	/**
	 * Null before onViewCreated and again after onDestroyView, so calls made through it outside
	 * that window do nothing.
	 */
	private var presenter: AuthEmailVerificationBottomSheetPresenter? = null

	/**
	 * Same string as getScreenName() in the companion.
	 */
	val analyticsScreenName: String?
		get() = "email_bottom_sheet_oauth"
	private lateinit var binding: AuthEmailBottomSheetBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Applies the transparent bottom sheet style to the dialog this fragment creates.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetTransparent)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate<AuthEmailBottomSheetBinding>(inflater, R.layout.auth_email_bottom_sheet, container, false)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presenter?.stop()
		presenter = null
	}

	/**
	 * Runs for every dismissal, including the back-button tap wired in bindListeners, and only
	 * acts when the host is an AuthActivityV2.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		if (context is AuthActivityV2) {
			(context as AuthActivityV2).ensureFragmentLoaded()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Missing arguments or a missing config fall back to an empty source and a gaAction of 1
		// below, and to a null email.
		val initConfig = when (val args = arguments) {
			null -> null
			else -> args.getParcelable<EmailBottomSheetInitConfig>("init_config")
		}

		presenter = AuthEmailVerificationBottomSheetPresenter(
			this,
			authTracker,
			callbackId,
			AuthNavigator(activity as BaseActivity),
			resultCallback,
			initConfig?.source ?: "",
			initConfig?.gaAction ?: 1
		)
		presenter?.start()
		presenter?.setEmail(initConfig?.email)

		// The presenter acts as the view's listener, so email view events reach the newly built
		// instance.
		bindListeners(presenter)
	}

	fun configure(callback: ResultCallback6, callbackId: Int, authTracker: SocialAuthRequest?) {
		this.resultCallback = callback
		this.callbackId = callbackId
		this.authTracker = authTracker
	}

	fun bindListeners(listener: EmailVerificationBottomSheetView.EmailVerificationListener?) {
		binding.apply {
			emailVerificationView.setListener(listener)
			bkAdd.setOnClickListener {
				dismiss()
			}
		}
	}

	/** The token of the login the sheet started, handed on by the auth screen under the sheet's tag. */
	override fun linkAccount(request: OAuthRequest?, credentials: OAuthCredentials?) {
		presenter?.onCodeFetched(credentials)
	}

	companion object {
		fun newInstance() = AuthEmailVerificationBottomSheet()
		fun getScreenName() = "email_bottom_sheet_oauth"

		/** The tag the sheet is shown under. */
		fun getFragmentTag() = "AuthEmailVerificationBottomSheet"
	}
}
