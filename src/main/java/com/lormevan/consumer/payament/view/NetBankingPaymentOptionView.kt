/*
 * A collapsible net-banking payment row: a header above an expandable container that holds a
 * NetBankingPaymentView, driven by a NetBankingPaymentOptionPresenter that calls back into
 * showPaymentOption and showBanks. bind stores the row's position and expanded flag, passes the
 * data to the presenter and starts it. When a row expands, it publishes its position on channel 1
 * of the shared EventsManager, and every subscribed row with a different position collapses, so
 * only one stays open. The subscription and the lifecycle observer are both removed when the host
 * activity reaches ON_DESTROY, and the context must be a BaseActivity or the cast throws.
 */
package com.lormevan.consumer.payament.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.payament.presenter.NetBankingPaymentOptionPresenter
import com.lormevan.consumer.payament.presenter.PaymentOptionClickListener
import com.lormevan.consumer.payament.viewmodel.NetBankingBanksVm
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM
import com.lormevan.consumer.ui.view.OyoLinearLayout

import unnamed.EventObserver
import unnamed.EventsManager
import unnamed.ExpandablePaymentOptionViewBinding
import unnamed.NetBankingData
import unnamed.NetBankingPaymentOptionPresenterContract
import unnamed.NetBankingPaymentOptionViewContract

class NetBankingPaymentOptionView(context: Context, val eventsManager: EventsManager, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : OyoLinearLayout(context, attrs, defStyleAttr), NetBankingPaymentOptionViewContract, LifecycleObserver {
    private val presenter: NetBankingPaymentOptionPresenterContract = NetBankingPaymentOptionPresenter(this)
    private val paymentView = NetBankingPaymentView(context)
    private val binding: ExpandablePaymentOptionViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.expandable_payment_option_view, this, true)

    // Collapses this option when another position gets expanded
    private val expandObserver = object : EventObserver<Int> {
        override fun onEvent(pos: Int?) {
            // A null position, or any position other than this row's, closes the row; the
            // isCollapsed check skips rows that are already closed.
            if (pos == null || pos != position) {
                if (!binding.evPovPaymentOption.isCollapsed())
                    collapse()
            }
        }

    }
    /**
     * Stays -1 until bind supplies the real position.
     */
    private var position: Int = -1
    private var expanded: Boolean = false

    init {

        // The row starts hidden and collapsed; header taps go to the presenter, which decides
        // whether to call expand.
        binding.evPovPaymentOption.visibility = View.GONE
        binding.evPovPaymentOption.addView(paymentView)
        paymentView.setListener(presenter)
        binding.evPovPaymentOption.collapse()

        binding.povHeader.setOnClickListener {
            presenter.onHeaderClicked()
        }
        layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        (context as BaseActivity).lifecycle.addObserver(this)
        // Channel 1 is the one every option row on this EventsManager publishes and listens to.
        eventsManager.subscribe(1, expandObserver)
    }

    override fun expand() {
        // Publishing first lets the other rows collapse; this row ignores its own event because
        // the position matches.
        eventsManager.publish(1, position)
        binding.evPovPaymentOption.expand()

        binding.povHeader.setExpanded(true)

    }

    override fun collapse() {
        binding.evPovPaymentOption.collapse()
        binding.povHeader.setExpanded(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        eventsManager.unsubscribe(1, expandObserver)
        (context as BaseActivity).lifecycle.removeObserver(this)
    }

    fun setListeners(listener: PaymentOptionClickListener?) {
        presenter.setClickListener(listener)
    }

    fun bind(netBankingData: NetBankingData, position: Int, expanded: Boolean) {
        this.position = position
        this.expanded = expanded
        presenter.setData(netBankingData, position)
        presenter.start()
    }

    override fun showPaymentOption(netBankingVm: PaymentOptionVM) {
        // Reads the expanded flag saved by bind, which sets it before starting the presenter.
        binding.povHeader.bind(netBankingVm, expanded)
    }

    override fun showBanks(netBankingVm: NetBankingBanksVm) {
        paymentView.setData(netBankingVm)
    }
}
