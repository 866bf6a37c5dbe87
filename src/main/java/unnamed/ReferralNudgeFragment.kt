/*
 * Shows referral nudge widgets in a list backed by ReferralNudgeViewModel. The config travels in
 * the arguments under "data". onCreateView builds the binding, view model and share helper, and
 * onViewCreated sets up the list and observers before calling init, so results reach observers
 * that are already registered. A successful result fills the adapter, any other result asks the
 * parent to dismiss, and each app config result starts a share invite.
 */
package unnamed

import kotlin.Unit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig
import com.lormevan.consumer.referral.nudge.domain.model.ReferralNudgeInitData

class ReferralNudgeFragment : CallbackForwardingBase() {

    companion object {
        /**
         * getNudgeConfig reads the config back from this key; a null config is stored as is.
         */
        fun newInstance(data: HomeReferralNudgeConfig?) = ReferralNudgeFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("data", data)
                }
            }
    }

    private lateinit var binding: RecyclerViewLayoutBinding
    private lateinit var viewModel: ReferralNudgeViewModel
    private lateinit var referralAdapter: ReferralNudgeAdapter
    private lateinit var navigator: ReferralShareHelper

    private fun getNudgeConfig(): HomeReferralNudgeConfig? {
        return arguments?.getParcelable("data")
    }

    /**
     * Needs viewModel, so it must run after onCreateView has assigned it.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            referralAdapter = ReferralNudgeAdapter(context, viewModel.getAppConfigNotifier())
            adapter = referralAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.getNudgeConfigResult().observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }

        viewModel.getAppConfigResult().observe(viewLifecycleOwner) {
            navigator.shareInvite(it)
        }
    }

    /**
     * A Success without widgets changes nothing; Error or any other state, including null, leads
     * to dismiss.
     */
    private fun handleResult(resource: Resource<HomeReferralNudgeConfig>?) {
        when (resource) {
            is Resource.Success ->
                resource.data?.data?.widgets?.let { referralAdapter.setItems(it) }
            is Resource.Error -> dismiss()
            else -> dismiss()
        }

    }

    override fun getScreenName(): String = "Referral Nudge"

    override fun requiresLogin(): Boolean = false

    fun dismiss() {
        // Only a parent fragment that implements OnDismissListener is notified; with no parent,
        // nothing happens.
        parentFragment.let { if(it is OnDismissListener) it.onDismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerViewLayoutBinding.inflate(LayoutInflater.from(context))
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ReferralViewModelInitializer)
        )[ReferralNudgeViewModel::class.java]
        navigator = ReferralShareHelper(activity as BaseActivity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        viewModel.init(
            ReferralNudgeInitData(
                screenName = getScreenName(),
                homeReferralNudgeConfig = getNudgeConfig()
            )
        )
    }

    /**
     * Results passed here are ignored.
     */
    override fun dispatchResults(requestCode: Int, grantResults: IntArray) = Unit
}
