/*
 * Shows a title-less dialog whose confirm and cancel clicks go to an optional
 * DialogActionListener. Construction requests the no-title feature, allows dismissal by outside
 * touch and inflates the binding, so the setters work as soon as the public constructor returns.
 * Confirm dismisses only when no listener is set, while cancel always dismisses and then notifies.
 * Both handlers do nothing when the passed context is a finishing or destroyed BaseActivity, and
 * they log any exception instead of throwing it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.lormevan.consumer.activity.BaseActivity
import com.orhanobut.logger.Logger

class ActionDialog : BaseDialog {

    private var context: Context
    private var listener: DialogActionListener? = null

    lateinit var binding: ActionDialogBinding

    constructor(context: Context) : this(context, 0) {
        this.context = context
    }

    private constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
        // The window feature has to be requested before initBinding calls setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        initBinding()
    }

    fun setButtonTexts(cancelText: Int, confirmText: Int, listener: DialogActionListener?) {
        // Passing -1 keeps the layout's current text for that button.
        if (cancelText != -1)
            binding.btnCancel?.text = getContext().getString(cancelText)
        if (confirmText != -1)
            binding.btnConfirm?.text = getContext().getString(confirmText)
        setListener(listener)
    }

    fun setListener(listener: DialogActionListener?) {
        this.listener = listener
    }


    fun setTitleText(titleText: String?) {
        binding.tvTitle?.text = titleText
    }

    fun setMessageText(messageText: String?) {
        binding.tvMessage?.text = messageText
        binding.tvMessage?.visibility = View.VISIBLE
    }

    private fun onConfirmClick(view: View) {
        try {
            if (context is BaseActivity) {
                if ((context as BaseActivity).isFinishingOrDestroyed) return
            }

            // onConfirm returns Unit, so dismiss runs only when the listener is null, and a
            // listener that is set must dismiss the dialog itself.
            listener?.onConfirm() ?: dismiss()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun onCancelClick(view: View) {
        try {
            if (context is BaseActivity) {
                if ((context as BaseActivity).isFinishingOrDestroyed) return
            }

            dismiss()
            listener?.onCancel()
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun initBinding() {
        binding = ActionDialogBinding.inflate(LayoutInflater.from(getContext()))

        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }

        binding.btnCancel.setOnClickListener { view ->
            onCancelClick(view)
        }
    }

    interface DialogActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
