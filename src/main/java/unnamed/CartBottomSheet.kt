package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.fragments.meals.BcpCartHeaderView
import com.lormevan.consumer.bookingconfirmation.model.api.CartData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo

/**
 * The meals cart opened from the meals page's cart header: the same header (its done button
 * enabled as the page's is, from "cart_done_btn_status") over the cart's items from "cart". Done
 * confirms the meal change through the callback; the header's icon closes the sheet.
 */
class CartBottomSheet : BaseBottomSheetDialog() {

    private var callback: CartSheetCallback? = null

    fun setCallback(callback: CartSheetCallback?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<BcpCartMealsBaseBinding>(
            inflater, R.layout.bcp_meals_cart_dialog, container, false
        )
        val cart = arguments?.getParcelable<CartData>("cart")
        binding.bcpCartHeader.bindData(cart, 1)
        binding.bcpCartHeader.setButtonEnabled(arguments?.getBoolean("cart_done_btn_status", true) ?: true)
        binding.bcpCartHeader.setListener(object : BcpCartHeaderView.ActionListener {
            override fun onIconClick(planePos: Int) {
                dismissAllowingStateLoss()
            }

            override fun onCtaClick() {
                callback?.onConfirmMealChange()
                dismissAllowingStateLoss()
            }
        })
        binding.rvBcpMealsMealsCartList.layoutManager = LinearLayoutManager(context)
        binding.rvBcpMealsMealsCartList.adapter = ItemsAdapter(cart?.displayItems.orEmpty())
        return binding.root
    }

    private class ItemsAdapter(private val items: List<TitleIconCtaInfo>) :
        RecyclerView.Adapter<ItemsAdapter.Holder>() {

        class Holder(val binding: MealCartFoodBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.bcp_meal_cart_food_view, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.titleView.text = items[position].title
            holder.binding.subtitleView.text = items[position].subTitle
        }

        override fun getItemCount() = items.size
    }
}
