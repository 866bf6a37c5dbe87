/*
 * Ties payment actions to one BaseActivity. It posts channel-selection events over RxBus, shows a
 * payment-timeout dialog, and hands WeChat or Alipay launches to OpenPayTypeSelector. The activity
 * comes from the constructor argument or from AppContext, and each UI action is skipped while it
 * is null.
 */
package com.symerel.consumer.payment

import android.view.View
import cn.symerel.android.core.AppContext
import com.lormevan.hotel.module.payment.R
import com.lormevan.consumer.activity.BaseActivity
import unnamed.BaseNavigator
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.member.todoothers.WxPayResultBean
import unnamed.ResourceUtils
import com.symerel.consumer.widgets.CommonDialog

class PaymentNavigator : BaseNavigator{

    private var activity : BaseActivity? = null

    constructor() : super(AppContext.getCurrentActivity() as BaseActivity){
        if(AppContext.getCurrentActivity() is BaseActivity){
            activity = AppContext.getCurrentActivity() as BaseActivity;
        }
    }

    /**
     * The field is filled from the activity argument.
     */
    constructor(activity: BaseActivity) : super(activity){
        this.activity = activity
    }

    fun notifyConfirmChannel(){
        // Carries no payload; subscribers react to the key alone.
        RxBus.getInstance().post(MsgEvent<Int>("payment_selector_channel_confirm_into"))
    }

    fun selectChannel(@PaymentChannel channel : Int){
        // The chosen channel travels as the event payload.
        RxBus.getInstance().post(MsgEvent("payment_selector_channel_into",channel))
    }

    /**
     * The dialog ignores back presses and outside touches, so its positive button is the only way
     * out. That button calls the listener, dismisses the dialog, then finishes the activity.
     */
    fun showPaymentLastTimerDialog(listener : OnDialogConfirmClickListener?) {
        activity?.let {
            val dialog = CommonDialog(it).apply {
                setTitle(ResourceUtils.getString(R.string.Tips))
                setMessage(ResourceUtils.getString(R.string.booking_payment_time_out))
                setMessageColor(R.color.red_color_F20220)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnPositiveClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener?.onConfirm()
                        dismiss()
                        it.finish()
                    }
                })
            }
            // A finishing activity gets no dialog, so the listener never fires in that case.
            if(this@PaymentNavigator.activity != null && !it.isFinishing){
                dialog.show()
            }
        }
    }

    /**
     * Takes an already parsed bean, unlike PaymentManager, which parses JSON itself. The ad flag
     * is cleared here only for HotelDetailActivity.
     */
    fun payWithWeChat(response: WxPayResultBean){
        activity?.let {
            OpenPayTypeSelector.openWeChatPay(activity!!,response)
            if (it.javaClass.getName() == "com.symerel.consumer.activity.HotelDetailActivity") {
                it.fullAdvsEnable = false;
            }
        }
    }

    /**
     * Same flow as the WeChat path, with the raw order string passed through.
     */
    fun payWithAlipay(response: String){
        activity?.let {
            OpenPayTypeSelector.openAliPay(activity!!,response)
            if (it.javaClass.getName() == "com.symerel.consumer.activity.HotelDetailActivity") {
                it.fullAdvsEnable = false;
            }
        }
    }

    /**
     * 支付超时对话框 按钮事件监听接口
     */
    interface OnDialogConfirmClickListener{
        /**
         * Runs before the dialog is dismissed and the activity finished.
         */
        fun onConfirm()
    }



}
