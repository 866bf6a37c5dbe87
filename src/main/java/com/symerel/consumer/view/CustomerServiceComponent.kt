/*
 * Shows a customer-service avatar with a name and short greeting, plus a phone icon whose click is
 * forwarded to a registered listener. setData fills the view and stores the phone number, which
 * showPhoneSelector offers in a selector dialog and dialPhone hands to the system dialer. The
 * layout is inflated in init, so the synthetic view references work from construction on.
 */
package com.symerel.consumer.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.symerel.android.core.AppContext
import cn.symerel.android.core.image.DisplayImageOptions
import cn.symerel.android.core.image.ImageLoaderManager
import cn.symerel.android.core.image.configuration.ScaleType
import com.symerel.consumer.api.model.hotel.HooVoBean
import com.symerel.consumer.dialog.CustomerServiceSelectorPhoneDialog
import com.symerel.hotel.R
import kotlinx.android.synthetic.main.component_customer_service.view.*

class CustomerServiceComponent(private var mContext: Context?, attrs: AttributeSet?) : LinearLayout(mContext, attrs) {

    // Null until setListener runs; phone-icon clicks then do nothing.
    private var listener: OnClickCustomerServiceListener? = null

    // Null before setData and an empty string when setData gets no phone; both make
    // showPhoneSelector return without a dialog.
    private var phoneNumber: String? = null

    init {
        inflateLayout()
    }

    private fun dialPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer prefilled with the number rather than placing the call.
        val data = Uri.parse("tel:" + phoneNumber)
        intent.data = data
        mContext?.startActivity(intent)
    }

    fun inflateLayout() {
        LayoutInflater.from(mContext).inflate(R.layout.component_customer_service, this, true)
    }

    // Needs an Activity context to show the dialog; without one, or without a stored number, it
    // returns silently, and any exception is printed and swallowed.
    fun showPhoneSelector(context: Context? = AppContext.getContext()) {
        try {
            val phoneNumber = this.phoneNumber ?: return

            var ac = context ?: AppContext.getContext()
            if (TextUtils.isEmpty(phoneNumber) || ac !is Activity) {
                return
            }

            val activity = ac as Activity
            val dialog = CustomerServiceSelectorPhoneDialog(activity)
            dialog.getPhoneList()?.add(phoneNumber)
            dialog.setOnItemClickListener(object : CustomerServiceSelectorPhoneDialog.OnCustomerServiceSelectorItemClickListener {
                // Whatever item is chosen, the stored phoneNumber is dialed; it is the only entry
                // added to the list.
                override fun onItemClick(item: String) {
                    dialPhone()
                }
            })
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setData(bean: HooVoBean?, description: String?, phone: String?) {
        dialPhoneIv.setOnClickListener {
            listener?.onServiceClick()
        }

        // A null bean is replaced by an empty one so the getters can be called; the image loads
        // only when a path is present.
        val nameBean = bean ?: HooVoBean()
        if (nameBean.getImgPath() != null) {
            ImageLoaderManager.getInstance().displayImage(
                    context, nameBean.getImgPath(),
                    customerServiceIv, DisplayImageOptions.Builder()
                    .placeholder(R.drawable.ic_cst_photo_default)
                    .error(R.drawable.ic_cst_photo_default)
                    .scaleType(ScaleType.CENTER_CROP)
                    .build())
        }


        // A null or empty name or description falls back to fixed text; a description over 50
        // characters is cut to its first 49 plus "...", so 60 characters become 52.
        val name = if (!TextUtils.isEmpty(nameBean.getName())) nameBean.getName() else "欢迎来到OYO酒店:"
        var data = if (TextUtils.isEmpty(description)) "用我们百分百的努力换取您十分的满意，用高品质的服务创造高品质的舒适生活！期待您的到来！" else description
        if (data!!.length > 50) {
            data = data.substring(0, 49)
            data += "..."
        }

        // INVISIBLE rather than GONE keeps the icon's space when no phone is given.
        dialPhoneIv.visibility = if (!TextUtils.isEmpty(phone)) View.VISIBLE else View.INVISIBLE

        // Name and description share one TextView via Html.fromHtml, the name bold and dark, the
        // description grey.
        val format = String.format(
                "<b><font color='#333333' size='24px' style='bold'>%s</b> <font color='#999999' size='24px'>%s",
                name + " ", data)
        val result = Html.fromHtml(format)

        desTv.text = result

        this.phoneNumber = phone ?: ""
    }

    fun setListener(onClickCustomerServiceListener: OnClickCustomerServiceListener) {
        listener = onClickCustomerServiceListener
    }

    interface OnClickCustomerServiceListener {
        fun onServiceClick()
    }

}
