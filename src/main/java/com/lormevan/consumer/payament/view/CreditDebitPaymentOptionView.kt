/*
 * Wraps a CreditDebitCardView in an expandable section whose header click goes to a
 * CreditDebitPaymentOptionPresenter, which drives expand, collapse, bindPaymentOption and
 * bindCardView. Instances coordinate through the shared EventsManager: expanding posts this
 * option's index on event 1, and each subscribed instance whose own index differs collapses. The
 * subscription starts in init and ends at the activity's ON_DESTROY. setupCardOption stores the
 * index and expanded flag before binding and starting the presenter.
 */
package com.lormevan.consumer.payament.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.presenter.CreditDebitCardPresenter
import com.lormevan.consumer.payament.presenter.CreditDebitPaymentOptionPresenter
import com.lormevan.consumer.payament.presenter.PaymentOptionClickListener
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.EventCallback
import unnamed.EventsManager
import unnamed.ExpandablePaymentOptionViewBinding
import unnamed.PaymentCardViewModel
import unnamed.PaymentOptionPresenter
import unnamed.PaymentOptionView

/**
 * Expandable payment option holding the credit/debit card form.
 */

class CreditDebitPaymentOptionView constructor(context: Context, val eventsManager: EventsManager, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        OyoLinearLayout(context, attrs, defStyleAttr), LifecycleObserver, PaymentOptionView, View.OnClickListener {

    /**
     * A getter, so each access builds a fresh LayoutParams and the two uses in init share no
     * instance.
     */
    private val params: LinearLayout.LayoutParams
        get() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    private val binding: ExpandablePaymentOptionViewBinding
    private val presenter: PaymentOptionPresenter
    private val cardView: CreditDebitCardView

    /**
     * Stays -1 until setupCardOption; an instance still at -1 collapses on any post carrying a
     * real index.
     */
    private var selectedIndex = -1
    private var expanded = false
    private val optionSelectedListener: EventCallback<Int>

    init {
        layoutParams = params
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.expandable_payment_option_view,
                this, true)
        presenter = CreditDebitPaymentOptionPresenter(this)
        cardView = CreditDebitCardView(context)
        // The instance that posted receives its own index, which matches, so it does not collapse
        // itself.
        optionSelectedListener = EventCallback<Int> {
            if(it != selectedIndex) {
                presenter.collapse()
            }
        }

        // The card form starts hidden until expand is called.
        binding.evPovPaymentOption.visibility = View.GONE
        binding.evPovPaymentOption.addView(cardView, params)
        binding.paymentOptionView.setOnClickListener(this)
        (context as BaseActivity).lifecycle.addObserver(this)
        // Subscribes the callback to event 1; expand posts its index under the same event, which
        // the callback compares against selectedIndex.
        eventsManager.subscribe(1, optionSelectedListener)
    }

    override fun collapse() {
        binding.evPovPaymentOption.collapse()
        binding.paymentOptionView.setExpanded(false)
    }

    override fun expand() {
        // Posted before expanding, so other instances collapse as this one opens.
        eventsManager.post(1, selectedIndex)
        binding.evPovPaymentOption.expand()
        binding.paymentOptionView.setExpanded(true)
    }

    /**
     * Unsubscribes the callback from event 1 at destroy and removes this observer from the
     * activity lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        // Pairs with the subscribe in init, so the callback holds no reference to this view after
        // destroy.
        eventsManager.unsubscribe(1, optionSelectedListener)
        (context as BaseActivity).lifecycle.removeObserver(this)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            binding.paymentOptionView.id -> presenter.onOptionClick()
        }
    }

    fun setListeners(listener: PaymentOptionClickListener) {
        presenter.setClickListener(listener)
    }

    /**
     * Index and expanded flag are set before the presenter is bound, so any bindPaymentOption call
     * made through it reads the new expanded value.
     */
    fun setupCardOption(cardVM: PaymentCardViewModel, index: Int, expandedState: Boolean) {
        selectedIndex = index
        expanded = expandedState
        presenter.bindCard(cardVM, index)
        presenter.start()
    }

    override fun bindPaymentOption(mPaymentOptionsVm: PaymentOptionVM) {
        // Binds the header with the expanded flag last stored by setupCardOption.
        binding.paymentOptionView.bind(mPaymentOptionsVm, expanded)
    }

    override fun bindCardView(cardPaymentVM: PaymentCreditDebitFragmentVM, resultListener: CreditDebitCardPresenter.PaymentResultListener) {
        cardView.bind(cardPaymentVM, resultListener)
    }

}
