/*
 * Shows a referral screen after the user rates a booking, choosing one of two flows when the view
 * is created. If the A/B flag is on, the activity-scoped view model fetches referral data for the
 * rating. The fragment then renders a header and a widget list, sends widget share actions back to
 * the view model, and finishes the activity when the view model signals that sharing is done.
 * Otherwise a presenter built from the booking and the selected answer ids loads share apps, and
 * the header is bound once its app-list event arrives. bindHeader serves both flows and switches
 * on whether header data is present.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.AppInfo
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.HeaderData
import com.lormevan.consumer.api.model.PostCheckoutReferralData
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig
import com.lormevan.consumer.referral.ui.AppReferralPresenterImp
import com.lormevan.consumer.referral.ui.AppReferralShareWidgetView
import com.lormevan.consumer.referral.ui.AppReferralView
import com.lormevan.consumer.referral.ui.ReferralView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppReferralFragment :  BaseFragment() {

    /**
     * Assigned only in the legacy branch of onViewCreated, so in the view-model flow every
     * presenter?. call here does nothing.
     */
    private var presenter: ReferralView? = null
    /**
     * Stored in the hosting activity's ViewModelStore, so the first access must come after the
     * fragment is attached, or activity!! throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!, ViewModelFactory {
            AppReferralViewModel(AppReferralRepo(ReferralInteractor()), getScreenName())
        }).get(AppReferralViewModel::class.java)
    }
    private val activityHelper by lazy { ReferralErrorHandler(activity as BaseActivity) }
    private val adapter by lazy { ReferralWidgetAdapter(context) }
    /**
     * Inflated once, on first access, without a parent; onCreateView just hands back its root.
     */
    private val binding by lazy { AppReferralBinding.inflate(layoutInflater) }
    private val shareWidgetListener by lazy { ShareWidgetListener() }
    override fun requiresLogin(): Boolean = true

    override fun getScreenName(): String = "user_rating_referral"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the presenter before the view is torn down; in the view-model flow presenter is
        // null and this is skipped.
        presenter?.stop()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code and grant results reach the presenter, so the view-model flow
        // ignores permission results.
        presenter?.handlePermissionResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is set up and the loading view never appears. A missing rating
        // reads as 0, which picks no star animation and the apology text.
        arguments?.let { arg ->
            val rating = arg.getInt("user_rating")
            if (AbConfigManager.getInstance().isPostCheckoutReferralV2()) {
                binding.loadingView.show()
                binding.widgetList.layoutManager = LinearLayoutManager(context)
                adapter.setShareListener(shareWidgetListener)
                binding.widgetList.adapter = adapter
                observeViewModel(rating)
            } else {
                presenter = AppReferralPresenterImp(
                        ReferralService({ context }, LoaderManagerWrapper<Cursor>(activity?.supportLoaderManager)),
                        getScreenName(), ReferralErrorHandler(activity as BaseActivity))
                val booking = arg.getParcelable<Booking>("booking_object")
                val answerIdList = arg.getIntegerArrayList("answer_id_list")
                presenter?.showBookingReferral(booking)
                presenter?.setSelectedIds(answerIdList)
                binding.loadingView.show()
                // onReferralLoaded is left empty; only a completed share finishes the activity.
                presenter?.setShareListener(object : AppReferralView.ReferralResponseListener {
                    override fun onReferralLoaded(error: ReferralError) {
                    }

                    override fun onAppShared(message: String) {
                        activity?.finish()
                    }
                })
                // The app-list event ends loading and binds the header with null header data,
                // which selects the rating-based text branches in bindHeader.
                presenter?.observeAppList()?.observe(object : EventObserver<ReferralError> {
                    override fun onEvent(event: ReferralError) {
                        bindHeader(binding, rating, null)
                        binding.loadingView.hide()
                        presenter?.hideLoading()
                    }
                })
                // Called last, after the listener and observer are registered, so the first event
                // is not missed.
                presenter?.start()
            }
        }
    }

    private fun bindHeader(c: AppReferralBinding, ratingX: Int, headerData: HeaderData?) {
        // Ratings 1 to 5 map to indices 0 to 4; for example rating 5 plays star_5. Any other
        // rating gets no animation, but the text below is still set.
        STAR_ANIMATIONS.getOrNull(ratingX - 1)?.let { animation ->
            if (headerData == null) {
                c.animationView.setAnimation(animation)
            } else {
                // In the view-model flow the icon URL replaces the bundled star asset, but only
                // for a rating from 1 to 5.
                c.animationView.setAnimationFromUrl(headerData.iconUrl)
            }
            c.animationView.repeatCount = LottieDrawable.INFINITE
            c.animationView.playAnimation()
        }
        // Non-null header data means the view-model flow. Text comes from the server and the
        // widget list replaces the legacy share row and button.
        if (headerData != null) {
            c.title.text = headerData.title
            c.subtitle.text = headerData.subtitle
            c.shareOptions.visibility = View.GONE
            c.primaryButton.visibility = View.GONE
            c.widgetList.visibility = View.VISIBLE
            c.closeButton.setOnClickListener {
                viewModel.notifyShareCompleted()
            }
        } else if (ratingX > 3) {
            c.widgetList.visibility = View.GONE
            c.title.text = getString(R.string.glad_to_know_that)
            c.subtitle.text = getString(R.string.help_us_spread_the_love)
            c.primaryButton.setOnClickListener {
                presenter?.refreshReferral()
            }
            // Installed share apps are loaded off the main thread, then shown on it
            lifecycleScope.launch(Dispatchers.IO) {
                // A null presenter yields null here, which populateShareOptions treats as an empty
                // list.
                val shareApps = presenter?.getShareApps(3)
                withContext(Dispatchers.Main) {
                    populateShareOptions(c.shareOptions, shareApps)
                }
            }
            c.closeButton.setOnClickListener { activity?.finish() }
        } else {
            c.title.text = getString(R.string.we_are_extremely_sorry)
            c.subtitle.text = getString(R.string.thanks_for_your_feedback_look)
            c.shareOptions.visibility = View.GONE
            c.primaryButton.visibility = View.GONE
            c.widgetList.visibility = View.GONE
            c.closeButton.setOnClickListener { activity?.finish() }
        }
    }

    private fun populateShareOptions(contentLayout: LinearLayout, merchantSharedApps: List<AppInfo>?) {
        // Clearing first keeps repeated binds from adding the same apps twice.
        contentLayout.removeAllViews()
        val shareApps = merchantSharedApps ?: emptyList()
        for (app in shareApps) {
            // Attaching to contentLayout adds the item right away and gives its root LinearLayout
            // params, so the margin check below succeeds.
            val c = ShareOptionItemBinding.inflate(layoutInflater, contentLayout, true)
            // This reads the params of the inflated item, so each item gets its own vertical
            // margins inside contentLayout.
            val lp = c.root.layoutParams
            if (lp is LinearLayout.LayoutParams)
                lp.setMargins(0, verticalMarginPx, 0, verticalMarginPx)
            c.appIcon.setImageDrawable(app.icon)
            c.appName.text = app.label
            c.root.setOnClickListener { presenter?.showShareMessage(app.label, app.packageName) }
        }
    }

    private fun updateWidgets(data: PostCheckoutReferralData?) {
        // Null data leaves the adapter's current widgets untouched.
        data?.apply { adapter.setWidgets(widgetsList) }
    }


    private fun observeViewModel(rating: Int) {
        // The rating is sent as text; for example 4 becomes "4".
        viewModel.fetchReferralData(rating.toString())
        viewModel.referralData.observe(this) { resource ->
            when (resource.status) {
                Resource2.Status2.SUCCESS -> {
                    // Only a success with header data and at least one widget is rendered.
                    // Anything else ends the screen through shareCompletedEvent, the same way an
                    // error does.
                    if (resource.data != null && resource.data?.headerData != null &&
                            resource.data?.widgetsList?.isEmpty() == false) {
                        binding.loadingView.hide()
                        viewModel.fetchShareOptions()
                        bindHeader(binding, rating, resource.data?.headerData)
                        updateWidgets(resource.data)
                    } else {
                        viewModel.notifyShareCompleted()
                    }
                }

                Resource2.Status2.ERROR -> {
                    // Shows the error message, then closes the screen through the same completion
                    // event as an empty success.
                    AppUtils2.showToast(resource.error?.message)
                    viewModel.notifyShareCompleted()
                }
                else -> {
                    // no - op
                }
            }
        }
        viewModel.shareCompletedEvent.observe(this) { activity?.finish() }
        // A null appId does nothing, "default" opens a plain invite share, and "contact" opens the
        // phone contacts. Any other id is passed through as the target app for an image share.
        viewModel.shareApps.observe(this) { config ->
            when (config?.appId) {
                null -> Unit
                "default" -> activityHelper.shareInvite(config.inviteTitle, config.inviteDescription, config.inviteDescription)
                "contact" -> activityHelper.openPhoneContacts()
                else -> activityHelper.shareWithImage(config.appId, config.inviteTitle, config.inviteDescription,
                        config.inviteDescription, config.shareableMedia)
            }
        }
        viewModel.inviteCodeData.observe(this) { inviteCode ->
            activityHelper.copyInviteCode(inviteCode)
        }
    }

    /**
     * An inner class so it can reach viewModel. Each widget callback is forwarded to it unchanged,
     * and the results come back through the observers in observeViewModel.
     */
    private inner class ShareWidgetListener : AppReferralShareWidgetView.ShareListener {
        override fun onShareAppSelected(config: ShareAppsWidgetsConfig?) {
            viewModel.onShareAppSelected(config)
        }

        override fun onConfigBound(config: PostCheckoutReferralShareConfig?) {
            viewModel.showShareTitle(config)
        }

        override fun onShareCodeClicked(inviteCode: String) {
            viewModel.submitInviteCode(inviteCode)
        }

    }

    companion object {
        private val STAR_ANIMATIONS = intArrayOf(R.raw.star_1, R.raw.star_2,
                R.raw.star_3, R.raw.star_4, R.raw.star_5)

        /**
         * Converted once, when the companion object is initialized, and shared by every instance.
         */
        private val verticalMarginPx = AppUtils2.dpToPx(8f)

        /**
         * These keys must match the ones onViewCreated reads. The booking and answer ids are used
         * only by the legacy presenter flow.
         */
        fun newInstance(booking: Booking?, rating: Int, selectedAnswerIdList: ArrayList<Int>): AppReferralFragment {
            val fragment = AppReferralFragment()
            val args = Bundle()
            args.putParcelable("booking_object", booking)
            args.putInt("user_rating", rating)
            args.putIntegerArrayList("answer_id_list", selectedAnswerIdList)
            fragment.arguments = args
            return fragment
        }
    }
}
