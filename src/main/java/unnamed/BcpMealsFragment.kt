/*
 * Shows the meal options for a booking inside a host screen, turning view-model live data into a
 * header, a dates and offer block, a meal list and a cart header. onAttach demands a host
 * implementing BcpFragmentInteractionListener, onCreateView inflates the binding, and
 * onViewCreated runs setupViews, which builds the list, starts the view model and subscribes every
 * observer. Taps from the header, the adapter and the cart go back to the view model, while close,
 * retry and booking status go out through the listener. cartDoneButtonStatus carries the
 * confirm-in-progress state into any cart sheet opened later.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.fragments.meals.BcpCartHeaderView
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealsData
import com.lormevan.consumer.bookingconfirmation.model.api.CartData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.foodMenu.FoodMenuActivityIntentData
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper

class BcpMealsFragment : BaseFragment(), FragmentHeaderListener, MealsAdapter.MealsAdapterListener {

  companion object {
    /**
     * The whole arguments bundle is handed to the view model in setupViews, which reads the
     * invoice number and analytics category from it.
     */
    fun newInstance(invoiceNumber: String?, gaCategory: String): BcpMealsFragment {
      val fragment = BcpMealsFragment()
      val args = Bundle()
      args.putString("invoice_number", invoiceNumber)
      args.putString("ga_category", gaCategory)
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var binding: BcpFragmentBinding
  private lateinit var adapter: MealsAdapter
  /**
   * Built on first use, through a factory that wires the repository and interactor.
   * ViewModelProviders keeps one instance per fragment across configuration changes.
   */
  private val viewModel: BcpMealsViewModel by lazy {
    ViewModelProviders.of(this, BaseViewModelFactory { BcpMealsViewModel(BcpMealsRepo(BookingConfirmationInteractor())) })
        .get(BcpMealsViewModel::class.java)
  }
  private val activityPresenter: BookingConfirmationPresenter by lazy {
    // The cast runs on first use and throws if the host is not a BaseActivity, so it must only be
    // touched after onAttach.
    BookingConfirmationPresenter(context as BaseActivity)
  }
  private var listener: BcpFragmentInteractionListener? = null
  /**
   * Starts as true, so a cart sheet opened before the view model reports confirm progress shows an
   * enabled done button.
   */
  private var cartDoneButtonStatus: Boolean? = true

  override fun onCloseClicked() {
    viewModel.logMealsPageClosed()
    listener?.onBackClick()
  }

  override fun onInfoClicked() {
    viewModel.onFoodMenuSelection()
  }

  override fun onQuantityChanged(mealId: String, guests: Int) {

    viewModel.updateGuestCount(mealId, guests)
  }

  /**
   * Returns before logging when the host is not a BaseActivity. If the activity is finishing, no
   * sheet is added, but the cart open is still logged.
   */
  fun showCartSheet(data: CartData?) {
    if (context !is BaseActivity) return

    val activity = context as BaseActivity

    if (!activity.isFinishingOrDestroyed) {
      val sheet = CartBottomSheet()
      sheet.setCallback(object : CartSheetCallback {
        override fun onConfirmMealChange() {
          viewModel.onConfirmMealChangeClick()
        }
      })
      val args = Bundle()
      args.putParcelable("cart", data)
      args.putBoolean("cart_done_btn_status", BooleanUtils.booleanOrTrue(cartDoneButtonStatus))
      sheet.arguments = args
      val transaction = activity.getSupportFragmentManager().beginTransaction()
      transaction.add(sheet, null)
      transaction.commit()
    }

    viewModel.logCartOpen()
  }

  /**
   * A null cart hides the header. Each call replaces the listener with one that captures this
   * cart, so the icon always opens the sheet for the most recently bound cart.
   */
  fun bindCartHeader(cart: CartData?) {
    if (cart != null) {
      binding.cartHeader.visibility = View.VISIBLE
      binding.cartHeader.bindData(cart, 2)
      binding.cartHeader.setListener(object: BcpCartHeaderView.ActionListener {
        override fun onCtaClick() {
          viewModel.onConfirmMealChangeClick()
        }

        override fun onIconClick(guestIndex: Int) {
          showCartSheet(cart)
        }
      })
    } else {
      binding.cartHeader.visibility = View.GONE
    }
  }

  /**
   * Only the offer decides whether the container is shown. The dates texts are always set, so a
   * null datesInfo clears them and falls back to the default colours.
   */
  fun bindDatesInfo(datesInfo: TitleIconCtaInfo?, offer: TitleIconCtaInfo?) {
    if (offer == null) {
      binding.container.visibility = View.GONE
    } else {
      binding.container.visibility = View.VISIBLE
      binding.title.text = offer.title
      binding.title.setTextColor(AppUtils2.parseColorOrDefault(offer.titleColor, AppColors.blackOpacity87Color))
      binding.smartIcon.setIcon(offer.iconCode)
    }
    binding.actionText.text = datesInfo?.title
    binding.subtitle.text = datesInfo?.subTitle
    binding.actionText.setTextColor(AppUtils2.parseColorOrDefault(datesInfo?.titleColor, AppColors.blackOpacity87Color))
    binding.subtitle.setTextColor(AppUtils2.parseColorOrDefault(datesInfo?.subTitleColor, AppColors.redFd2f2f))
  }

  fun bindHeaderData(headerData: TitleIconCtaInfo?) {
    binding.fragmentHeader.setHeaderData(headerData?.title, headerData?.imageUrl)
  }

  /**
   * The adapter and recycler must exist before the observers are registered, because bindMeals
   * uses the lateinit adapter as soon as meals arrive.
   */
  private fun setupViews() {
    binding.fragmentHeader.setListener(this)
    adapter = MealsAdapter(baseActivity)
    adapter.setListener(this)
    binding.recyclerView.setLayoutManager(LinearLayoutManagerWrapper(baseActivity))
    val divider =
        DividerDecoration(getContext(), 1)
    divider.setDivider(
        DrawableUtils.createDividerDrawable(
            getContext(), 16, android.R.color.transparent))
    binding.recyclerView.addItemDecoration(divider)
    binding.recyclerView.setAdapter(adapter)
    binding.actionText.resetTypeface()
    viewModel.trackInvoiceNumber(arguments)
    val gaCategory = viewModel.getGaCategory(arguments)
    viewModel.setView(MealWidgetTracker(gaCategory))
    viewModel.start()
    // Every live data is observed with the fragment as lifecycle owner, so updates stop when the
    // fragment stops.
    viewModel.getRequestStatusLiveData().observe(this, Observer { this.onStatusChanged(it) })
    viewModel.getToastMessageLiveData().observe(this, Observer { this.showError(it) })
    viewModel.getMealsDataLiveData().observe(this, Observer { this.bindMeals(it) })
    viewModel.getCartLiveData().observe(this, Observer { this.bindCart(it) })
    viewModel.getProcessingLiveData().observe(this, Observer { this.onRetryRequested(it) })
    viewModel.getBookingStatusLiveData().observe(this, Observer { this.onBookingStatus(it) })
    viewModel.getConfirmInProgressLiveData().observe(this, Observer { this.applyCartDoneStatus(it) })
    viewModel.getFoodMenuIntentLiveData().observe(this, Observer { this.onFoodMenuSelected(it) })
  }

  private fun onStatusChanged(vo: Resource2<*>) {
    when (vo.status) {
      Resource2.Status2.LOADING -> binding.loader.show()
      Resource2.Status2.SUCCESS -> binding.loader.hide()
      // An error shows its message and then asks the host to close this screen, so a failed load
      // never leaves an empty page.
      Resource2.Status2.ERROR -> {
        binding.loader.hide()
        activityPresenter.showMessage(vo.error?.message)
        listener?.onBackClick()
      }
      else -> {}
    }
  }

  private fun showError(s: String?) {
    // Null or blank messages are dropped, so no empty toast appears.
    if (s != null && !s.isBlank()) activityPresenter.showMessage(s)
  }

  private fun bindMeals(data: BcpMealsData) {
    bindDatesInfo(data.datesInfo, data.offer)
    adapter.submitListSafely(data.meals)
    bindHeaderData(data.headerData)
  }

  private fun bindCart(data: CartData?) {
    bindCartHeader(data)
  }

  /**
   * The emitted value is ignored, and any emission asks the host to retry.
   */
  private fun onRetryRequested(t: Boolean?) {
    listener?.requestRefresh()
  }

  private fun onBookingStatus(data: BookingStatusData) {
    listener?.updateBookingStatus(data)
  }

  /**
   * The value is stored for cart sheets opened later and also applied to the visible header button
   * at once.
   */
  private fun applyCartDoneStatus(enabled: Boolean) {
    cartDoneButtonStatus = enabled

    binding.cartHeader.setButtonEnabled(enabled)
  }

  private fun onFoodMenuSelected(data: FoodMenuActivityIntentData) {
    activityPresenter.openFoodMenu(data)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement the listener fails here with IllegalArgumentException, so a
    // later null listener can only mean detachment.
    if (context is BcpFragmentInteractionListener) {
      listener = context
    } else {
      throw IllegalArgumentException("$context must implement BcpFragmentInteractionListener")
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bcp_meals, container, false)

    return binding.root
  }

  override fun onDetach() {
    // Cleared so that callbacks arriving after detach reach no host, since every use goes through
    // ?.
    listener = null
    super.onDetach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViews()
  }

  override fun requiresLogin(): Boolean {
    return true
  }

  override fun getScreenName(): String {
    return "Bcp Meals Fragment"
  }
}
