/*
 * Shows a full-screen dialog where the user turns a relationship booking mode on or off and then
 * continues. The view model comes from the parent fragment when there is one, so the dialog
 * observes the same relationshipLiveData as its host. Each non-null config is bound into the
 * header icons, title, mode card, description list and submit button, and a config without data
 * closes the dialog. Toggling the switch asks the view model to update the mode; the answer, read
 * back from UserSession, sets the switch and submit button. Clicks whose action url ends in a
 * known segment are reported to the Callback2 resolved in onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.Description
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.IconCta
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.ModeSelectionCta
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SubmitCta
import java.util.Locale

/**
 * Relationship V_2 dialog
 */
class RelationshipDetailsDialogFragment : BaseDialogFragment() {
    private val tag = "relationship_dialog_fragment_v2"

    /**
     * Scoped to the parent fragment when present, otherwise to this dialog, so a host asking its
     * own store for the same class gets the same instance; a non-null creator lambda is wrapped in
     * ViewModelFactory.
     */
    private val viewModel: SearchResultsViewModel by lazy {
        (parentFragment ?: this).run {
            when (RelationshipViewModelCreator) {
                null -> ViewModelProviders.of(this).get(SearchResultsViewModel::class.java)
                else -> ViewModelProviders.of(this, ViewModelFactory(RelationshipViewModelCreator))
                        .get(SearchResultsViewModel::class.java)
            }
        }
    }

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: DialogRelationshipDetailsBinding

    private var callback: Callback2? = null

    private var adapter: DescriptionAdapter? = null

    /**
     * Selection from the mode card when the switch last changed the mode; sent on submit and
     * cleared once the session reports the mode off.
     */
    private var selectedMode: SelectionData? = null

    override fun getScreenName(): String {
        return tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Oyo_Dialog_Fragment_Full_Screen)
        // Resolved here because the host context and target fragment are set once the fragment is
        // attached, which happens before onCreate.
        resolveCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_relationship_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeConfig()
    }

    override fun shouldDismissOnTouchOutside(): Boolean {
        return false
    }

    fun setupRecyclerView() {
        // The adapter outlives the view, so a re-created view reuses it and keeps its rows until
        // the next config arrives.
        if (adapter == null) adapter = DescriptionAdapter()
        binding.rvDescriptions.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RelationshipDetailsDialogFragment.adapter
            // Without an item animator a full notifyDataSetChanged refresh redraws rows with no
            // change animations.
            itemAnimator = null
        }
    }

    fun observeConfig() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so a re-created
        // view gets a fresh observer that receives the latest value, and no update reaches a
        // destroyed view.
        viewModel.relationshipLiveData.observe(viewLifecycleOwner, Observer {
            onConfigChanged(it)
        })
    }

    fun onConfigChanged(config: SearchResultsRelationshipDialogConfig?) {
        // A null emission is ignored, leaving the dialog as last bound.
        config?.let { bindConfig(it) }
    }

    fun bindConfig(config: SearchResultsRelationshipDialogConfig) {
        // Closes the dialog when there is no data
        config.data?.also { data ->
            bindData(data)

            updateModeSwitchState()

            // Page Open is reported each time a config with data is bound, not only the first
            // time.
            callback?.onEvent("Page Open")
        } ?: dismiss()
    }

    /**
     * Each section follows one pattern: present data makes its views visible and fills them,
     * absent data sets them GONE. Click listeners are attached only when the action url is
     * non-empty.
     */
    fun bindData(data: SearchResultsRelationshipDialogData) {
        // Without an attached context nothing is bound, not even section visibility.
        val context = this.context ?: return
        val imageRequest = ImageRequestBuilder.with(context)
        // url(it) runs only when backgroundImage is non-null; a null image gets the bundled
        // fallback drawable instead.
        if (data.backgroundImage?.let { imageRequest.url(it) } == null) {
            imageRequest.fallbackDrawable(ResourceUtils.getDrawable(context, R.drawable.img_rl_mode))
        }
        imageRequest.imageView(binding.ivBackground)
            .preload(true)
            .into()

        data.topLeftCta?.apply topLeftCta@{
            setTopLeftVisibility(View.VISIBLE)
            binding.ivTopLeft.apply {
                // A missing iconCode falls back to 1106, the same code used for every icon here,
                // and the default colour resource stands in when iconColor gives none.
                setIcon(ResourceUtils.getString(IconUtils.getIcon(iconCode ?: 1106).iconId))
                // The label makes iconColor refer to the CTA rather than to any member of the icon
                // view in scope.
                setIconColor(AppUtils2.parseColorOrDefault(this@topLeftCta.iconColor,
                        ResourceUtils.getColor(this.context, R.color.black_with_opacity_70)))
                // Set the click listener only if there is an action url
                if (!StringHelper.isEmpty(actionUrl)) {
                    setOnClickListener { onLeftCtaClicked(this@topLeftCta, it) }
                }
            }
        } ?: setTopLeftVisibility(View.GONE)

        data.topRightCta?.apply topRightCta@{
            setTopRightVisibility(View.VISIBLE)
            binding.ivTopRight.apply {
                setIcon(ResourceUtils.getString(IconUtils.getIcon(iconCode ?: 1106).iconId))
                setIconColor(AppUtils2.parseColorOrDefault(this@topRightCta.iconColor,
                        ResourceUtils.getColor(this.context, R.color.black_with_opacity_70)))
                // Set the click listener only if there is an action url
                if (!StringHelper.isEmpty(actionUrl)) setOnClickListener { onRightCtaClicked(this@topRightCta, it) }
            }
        } ?: setTopRightVisibility(View.GONE)

        data.title?.apply {
            setTitleVisibility(View.VISIBLE)
            binding.ivTitleIcon.setIcon(IconUtils.getIcon(iconCode ?: 1106))
            binding.tvTitlePrimary.text = primaryText ?: ""
            binding.tvTitleSecondary.text = secondaryText ?: ""
        } ?: setTitleVisibility(View.GONE)

        data.modeSelectionCta?.apply {
            setModeSelectionVisibility(View.VISIBLE)

            binding.cvModeSelection.setCardBackgroundColor(AppUtils2.parseColorOrNegative(backgroundColour))

            binding.tvModePrimary.text = primaryText ?: ""
            binding.tvModeSecondary.text = secondaryText ?: ""
            // Only an explicit true shows the switch; null or false hides it.
            binding.switchMode.visibility = if (isSwitchVisible == true) View.VISIBLE else View.GONE

            // Set the click listeners only if they are visible and the action url is available
            if (!StringHelper.isEmpty(actionUrl) and (binding.switchMode.visibility == View.VISIBLE)) {
                // Both a non-empty action url and a visible switch are required, so a hidden
                // switch never starts a mode update. updateModeSwitchState runs after this, and
                // its isChecked = true fires this listener, which does nothing because the value
                // already matches the session.
                binding.switchMode.setOnCheckedChangeListener { buttonView, isChecked ->
                    onModeSwitchChanged(this@apply, buttonView, isChecked)
                }
            }
        } ?: setModeSelectionVisibility(View.GONE)

        data.descriptions?.run {
            // An empty list hides the section; null entries are dropped before reaching the
            // adapter.
            if (AppUtils2.isNullOrEmptyCollection(this)) setDescriptionsVisibility(View.GONE)
            else {
                setDescriptionsVisibility(View.VISIBLE)
                adapter?.updateDescriptions(this.filterNotNull())
            }
        } ?: setDescriptionsVisibility(View.GONE)

        data.submitCta?.apply {
            // Show even if there isn't any action url
            setSubmitVisibility(View.VISIBLE)
            binding.btnSubmit.text = text
            // A missing background colour falls back to the selector_green resource.
            binding.btnSubmit.setSheetColor(AppUtils2.parseColorOrDefault(backgroundColour,
                    ResourceUtils.getColor(context, R.color.selector_green)))

            // Set the on-click listener only if the action url is available.
            if (!StringHelper.isEmpty(actionUrl)) binding.btnSubmit.setOnClickListener { v -> onSubmitClicked(this@apply, v) }
        } ?: setSubmitVisibility(View.GONE)
    }

    /**
     * Runs after bindData, so the session mode overrides the submit visibility set from submitCta:
     * with the mode off the button is INVISIBLE and keeps its space, and with it on it is VISIBLE
     * even if bindData hid it because submitCta was absent.
     */
    fun updateModeSwitchState() {
        if (UserSession.getInstance().isRelationshipMode) {
            setSubmitVisibility(View.VISIBLE)
            binding.switchMode.isChecked = true
        } else setSubmitVisibility(View.INVISIBLE)
    }

    fun onRightCtaClicked(cta: IconCta, view: View?) {
        handleAction(cta.actionUrl)
    }

    fun onLeftCtaClicked(cta: IconCta, view: View?) {
        handleAction(cta.actionUrl)
    }

    fun onSubmitClicked(cta: SubmitCta, view: View?) {
        handleAction(cta.actionUrl)
    }

    fun onModeSwitchChanged(modeData: ModeSelectionCta,
                            button: CompoundButton?, isChecked: Boolean) {
        // Example: the session mode is false and the user checks the switch, so isChecked is true
        // and an update is requested; setting the switch to the value the session already holds
        // does nothing.
        val isNewModeChanged = UserSession.getInstance().isRelationshipMode != isChecked

        if (isNewModeChanged) {
            // Recorded before the request so a later submit can send it once the mode is on.
            selectedMode = modeData.selectionData
            handleModeUpdate(modeData.actionUrl, isChecked)
        }
    }

    /**
     * Returns the lower-cased last path segment of the action url
     */
    fun parseAction(actionUrl: String?): String? {
        return actionUrl?.substringAfterLast("/")?.toLowerCase(Locale.getDefault())
    }

    fun handleAction(actionUrl: String?) {
        // Any other segment, or a null url, matches no branch, so the click does nothing.
        when (parseAction(actionUrl)) {
            "dismiss_dialog" -> {
                callback?.onEvent("Popup Closed")
                // The dialog does not call dismiss here; it reports no selection and false.
                callback?.onModeSelected(null, false)
            }
            "submit_relationship_mode" -> {
                callback?.onEvent("continue_book_clicked")
                // Sends the remembered selection with the mode the session holds at the click, not
                // the switch position.
                callback?.onModeSelected(selectedMode, UserSession.getInstance().isRelationshipMode)
            }
        }
    }

    fun handleModeUpdate(actionUrl: String?, isChecked: Boolean) {
        // Only update_relationship_mode starts a request; any other action leaves the session
        // unchanged and the switch where the user moved it.
        when (parseAction(actionUrl)) {
            "update_relationship_mode" -> observeModeUpdate(isChecked)
        }
    }

    fun observeModeUpdate(isChecked: Boolean) {
        // Each change starts a new request and adds an observer to the LiveData it returns, bound
        // to the view lifecycle.
        viewModel.updateRelationshipMode(isChecked).observe(viewLifecycleOwner, Observer {
            onModeStateReceived(it)
        })
    }

    fun onModeStateReceived(isRequestSucceeded: Boolean?) {
        // A null result changes nothing, so the switch stays where the user left it. Otherwise the
        // result tells whether the update succeeded: the switch takes the mode the session holds
        // after it, and a failed update shows the default error.
        isRequestSucceeded?.apply {
            applyModeState(UserSession.getInstance().isRelationshipMode)
            if (!this) AppUtils2.showToast(ErrorMessages.getDefaultErrorMessage())
        }
    }

    /**
     * Setting the switch here fires its change listener, which sees the session already matches
     * and returns without another request. Turning the mode off also forgets the selection, so a
     * later submit would send null.
     */
    fun applyModeState(isRelationshipMode: Boolean) {
        setModeSwitchChecked(isRelationshipMode)
        if (isRelationshipMode) setSubmitVisibility(View.VISIBLE)
        else {
            selectedMode = null
            setSubmitVisibility(View.INVISIBLE)
        }
    }

    fun setTopLeftVisibility(visibility: Int) {
        binding.ivTopLeft.visibility = visibility
    }

    fun setTopRightVisibility(visibility: Int) {
        binding.ivTopRight.visibility = visibility
    }

    fun setTitleVisibility(visibility: Int) {
        binding.apply {
            ivTitleIcon.visibility = visibility
            tvTitlePrimary.visibility = visibility
            tvTitleSecondary.visibility = visibility
        }
    }

    fun setModeSelectionVisibility(visibility: Int) {
        binding.cvModeSelection.visibility = visibility
    }

    fun setDescriptionsVisibility(visibility: Int) {
        binding.descriptionsGroup.visibility = visibility
    }

    fun setSubmitVisibility(visibility: Int) {
        binding.btnSubmit.visibility = visibility
    }

    fun setModeSwitchChecked(isChecked: Boolean) {
        binding.switchMode.isChecked = isChecked
    }

    fun resolveCallback() {
        // The host context takes priority; a target fragment is used only with request code 1000.
        // With neither, every event and selection is dropped because each call goes through
        // callback?.
        callback = when {
            context is Callback2 -> context as Callback2
            (targetRequestCode == 1000) and (targetFragment is Callback2) -> targetFragment as Callback2
            else -> null
        }
    }

    /**
     * Callback for the events and mode selected data
     */
    interface Callback2 {
        /**
         * Receives the selection and session mode on submit, or null and false on dismiss.
         */
        fun onModeSelected(selectionData: SelectionData?, isChecked: Boolean)
        /**
         * Receives the event strings this dialog sends: Page Open, Popup Closed and
         * continue_book_clicked.
         */
        fun onEvent(event: String)
    }

    /**
     * Adapter for showing the descriptions.
     */
    inner class DescriptionAdapter : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

        /**
         * The rows shown; replaced only as a whole by updateDescriptions.
         */
        private val descriptions = mutableListOf<Description>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
            val binding = RelationshipDetailsFacilityBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            return DescriptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
            holder.bindItem(descriptions[position] ?: return)
        }

        override fun getItemCount(): Int {
            return descriptions.size
        }

        fun updateDescriptions(items: List<Description>) {
            // Only a non-empty list replaces the rows, followed by a full refresh.
            if (!AppUtils2.isNullOrEmptyCollection(items)) {
                descriptions.clear()
                descriptions.addAll(items)
                notifyDataSetChanged()
            }
        }

        inner class DescriptionViewHolder(val binding: RelationshipDetailsFacilityBinding) :
                RecyclerView.ViewHolder(binding.root) {
            fun bindItem(item: Description) {
                binding.iconView.apply {
                    // A missing iconCode falls back to 1106, as elsewhere in this dialog.
                    val iconMapper = IconUtils.getIcon(item.iconCode ?: 1106)
                    setIcons(iconMapper, null, null, null)
                    setIconColor(AppUtils2.parseColorOrDefault(item.iconColor,
                            ResourceUtils.getColor(context, R.color.black_with_opacity_70)))
                    text = item.text
                }
            }
        }
    }
}
