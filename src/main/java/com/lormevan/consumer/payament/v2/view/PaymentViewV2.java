package com.lormevan.consumer.payament.v2.view;

import android.os.Bundle;

import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.model.NetBankingData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import unnamed.BankSelectionListener;
import unnamed.PriorityProvider;

/**
 * Callbacks the payment flow uses to drive the hosting screen.
 */
public interface PaymentViewV2 {
	void onPaymentStarted();

	void onPaymentConfigSelected(PaymentOptionItemConfig optionItemConfig);

	void onOptionChanged(PaymentOptionItemConfig optionItemConfig);

	/**
	 * Delivers the outcome and result data; callers should not assume this also closes the screen.
	 */
	void finishWithResult(boolean isSuccess, Bundle data);

	void onBackRequested();

	/**
	 * Show default payment modes fragment.
	 */
	void showDefaultFragment();

	void showNetBankingOptions(NetBankingData netBankingData, BankSelectionListener bankSelectionListener);

	void showVerificationFragment(PriorityProvider priorityProvider);

	/**
	 * Method to restore verification fragment.
	 */
	void restoreVerificationFragment();

	/**
	 * Get verification fragment listener.
	 */
	PaymentVerificationStatusListener getVerificationListener();

	// Names the callers use for the methods above.
	default void showAllBanks(NetBankingData netBankingData, BankSelectionListener bankSelectionListener) { showNetBankingOptions(netBankingData, bankSelectionListener); }

	default void onPaymentResult(boolean isSuccess, Bundle data) { finishWithResult(isSuccess, data); }

	/** Hides the screen's loading indicator, where it shows one. */
	default void hideLoader() { }
}
