/*
 * Updates a payment page response in place with lazily loaded data. Placeholder options are
 * swapped for the options loaded for their id, eligibility results enable, disable or hide
 * options, and wallet items are filled from the user's linked payment methods.
 * applyLazyPaymentOptions walks the page's payment method widgets after building the two lookup
 * maps once, and calls applyWalletItem on options it keeps or inserts. applyWalletItem relies on
 * WalletHelper to match providers and copy wallet details. The flags and selected method record
 * what a pass changed, and callers read them through the getters afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.v2.models.EligibilityPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.LazyPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.LazyPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.LazyPaymentOptionsList;
import com.lormevan.consumer.payament.v2.models.PaymentOptionEligibility;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageOptionConfigs;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;
import com.lormevan.consumer.payament.v2.models.PaymentWalletsLazyResponse;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

public final class PaymentPageProcessor implements PaymentPageUpdater {
    /**
     * One shared helper with no fields, used for every provider match and wallet fill.
     */
    public static final WalletHelper Companion = new WalletHelper(null);
    public final PaymentPageResponse pageResponse;
    /**
     * Set when a wallet item is filled or an eligibility result disables or hides an option.
     * Together with lazyOptionsApplied it drives isModified. No method here resets these fields,
     * so they accumulate across calls on the same instance.
     */
    public boolean walletsApplied;
    public boolean lazyOptionsApplied;
    /**
     * Set together with selectedMethod when a matched linked method and the state's current
     * selection both carry the fixed wallet key checked in applyWalletItem.
     */
    public boolean amazonPaySelected;
    public UserPaymentMethod selectedMethod;

    public PaymentPageProcessor(PaymentPageResponse paymentPageResponse) {
        this.pageResponse = paymentPageResponse;
    }

    /**
     * Indexes eligibility entries by payment mode lowercased with the default locale, matching the
     * lowercasing done on item modes in applyLazyPaymentOptions. For example, modes UPI and upi
     * share the key upi. Entries with a null or empty mode or type are skipped, and a later entry
     * with the same key replaces an earlier one. A null list gives an empty map, and no null key
     * is ever stored.
     */
    public final Map<String, PaymentOptionEligibility> buildEligibilityMap(List<PaymentOptionEligibility> eligibilities) {
        HashMap eligibilityByMode = new HashMap();
        if (eligibilities != null) {
            for (PaymentOptionEligibility paymentOptionEligibility : eligibilities) {
                boolean incomplete = true;
                if (!(paymentOptionEligibility.getPaymentMode() == null || paymentOptionEligibility.getPaymentMode().length() == 0)) {
                    if (paymentOptionEligibility.getEligibilityType() != null && paymentOptionEligibility.getEligibilityType().length() != 0) {
                        incomplete = false;
                    }
                    if (!incomplete) {
                        String paymentMode = paymentOptionEligibility.getPaymentMode();
                        Locale locale = Locale.getDefault();
                        String lowerCase = paymentMode.toLowerCase(locale);
                        eligibilityByMode.put(lowerCase, paymentOptionEligibility);
                    }
                }
            }
        }
        return eligibilityByMode;
    }

    /**
     * Indexes loaded option lists by lazy option id, keeping the id's case. Entries with a null or
     * empty id, or with a null or empty option list, are skipped. A placeholder whose id only came
     * with an empty list therefore finds no entry. A repeated id keeps the last list, and a null
     * input gives an empty map.
     */
    public final Map<String, List<PaymentOptionItemConfig>> buildLazyOptionsMap(List<LazyPaymentOptionsList> lazyOptionsLists) {
        HashMap optionsById = new HashMap();
        if (lazyOptionsLists != null) {
            for (LazyPaymentOptionsList lazyPaymentOptionsList : lazyOptionsLists) {
                boolean incomplete = true;
                if (!(lazyPaymentOptionsList.getLazyOptionId() == null || lazyPaymentOptionsList.getLazyOptionId().length() == 0)) {
                    if (lazyPaymentOptionsList.getPaymentOptions() != null && !lazyPaymentOptionsList.getPaymentOptions().isEmpty()) {
                        incomplete = false;
                    }
                    if (!incomplete) {
                        optionsById.put(lazyPaymentOptionsList.getLazyOptionId(), lazyPaymentOptionsList.getPaymentOptions());
                    }
                }
            }
        }
        return optionsById;
    }

    /**
     * Only an item of type 2001 that is a WalletsPaymentOptionItemConfig with non-null data is
     * touched, and only when at least one linked method exists; anything else returns unchanged.
     * Every linked method that passes isSameProvider for the item's mode is copied in turn into
     * the same data object. When several methods match, the last one's values remain.
     */
    public final void applyWalletItem(List<? extends UserPaymentMethod> linkedMethods, WalletSelectionState walletSelectionState, PaymentOptionItemConfig paymentOptionItemConfig) {
        boolean hasMethods = true;
        if ((paymentOptionItemConfig == null || paymentOptionItemConfig.getTypeInt() != 2001) ? false : true) {
            if (paymentOptionItemConfig instanceof WalletsPaymentOptionItemConfig) {
                WalletsPaymentOptionItemConfig walletsPaymentOptionItemConfig = (WalletsPaymentOptionItemConfig) paymentOptionItemConfig;
                if (walletsPaymentOptionItemConfig.getData() == null) {
                    return;
                }
                if (linkedMethods == null || linkedMethods.isEmpty()) {
                    hasMethods = false;
                }
                if (hasMethods) {
                    WalletItemConfig data = walletsPaymentOptionItemConfig.getData();
                    for (UserPaymentMethod userPaymentMethod : linkedMethods) {
                        WalletHelper walletHelper = Companion;
                        if (walletHelper.isSameProvider(userPaymentMethod, data.getMode())) {
                            // The selection is recorded only when this method's key and the
                            // state's selected method's key both match the fixed wallet key. The
                            // state null check comes first, so the later dereference of
                            // walletSelectionState cannot fail.
                            if ((walletSelectionState == null ? null : walletSelectionState.getSelectedPaymentMethod()) != null && StringUtils.equals(userPaymentMethod.getKey(), "amazonpay_wallet", true)) {
                                UserPaymentMethod selectedPaymentMethod = walletSelectionState.getSelectedPaymentMethod();
                                if (StringUtils.equals("amazonpay_wallet", selectedPaymentMethod != null ? selectedPaymentMethod.getKey() : null, true)) {
                                    this.selectedMethod = userPaymentMethod;
                                    this.amazonPaySelected = true;
                                }
                            }
                            // Marked per matching method, since filling the data object changes
                            // the page even though no list is altered.
                            this.walletsApplied = true;
                            // The state's currency symbol serves only as a fallback for a method
                            // without its own. The converter returns a null warning when the state
                            // is null.
                            walletHelper.populateWalletConfig(data, userPaymentMethod, walletSelectionState != null ? walletSelectionState.getCurrencySymbol() : null, new ConverterCallback(walletSelectionState));
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public PaymentPageResponse getPageResponse() {
        return this.pageResponse;
    }

    public final UserPaymentMethod getSelectedMethod() {
        return this.selectedMethod;
    }

    public final boolean isAmazonPaySelected() {
        return this.amazonPaySelected;
    }

    public final boolean isLazyOptionsApplied() {
        return this.lazyOptionsApplied;
    }

    /**
     * True once any wallet item was filled, any option disabled or hidden, or any lazy placeholder
     * removed.
     */
    public final boolean isModified() {
        return this.walletsApplied || this.lazyOptionsApplied;
    }

    /**
     * Returns true, so nothing is applied, when the response or state is null, when the page's
     * widget list exists but is empty, or when the response reports itself invalid.
     */
    public final boolean isNothingToUpdate(PaymentWalletsLazyResponse paymentWalletsLazyResponse, WalletSelectionState walletSelectionState) {
        if (paymentWalletsLazyResponse == null || walletSelectionState == null) {
            return true;
        }
        PaymentPageOptionConfigs data = this.pageResponse == null ? null : this.pageResponse.getData();
        List<PaymentPageItemConfig> widgetList = data == null ? null : data.getWidgetList();
        return BooleanUtils.isTrue(widgetList == null ? null : Boolean.valueOf(widgetList.isEmpty())) || !paymentWalletsLazyResponse.isValid();
    }

    @Override
    public void applyLazyPaymentOptions(PaymentWalletsLazyResponse paymentWalletsLazyResponse, WalletSelectionState walletSelectionState) {
        if (isNothingToUpdate(paymentWalletsLazyResponse, walletSelectionState)) {
            return;
        }
        PaymentPageOptionConfigs data = this.pageResponse == null ? null : this.pageResponse.getData();
        List<PaymentPageItemConfig> widgetList = data == null ? null : data.getWidgetList();
        // Leaves the page untouched if the page or its widget list is null, since
        // isNothingToUpdate lets those through.
        if (widgetList == null) {
            return;
        }
        // ListIterators are used so items and widgets can be removed or inserted while walking the
        // live lists. Both lookup maps are built once before the walk.
        ListIterator<PaymentPageItemConfig> listIterator = widgetList.listIterator();
        Map<String, List<PaymentOptionItemConfig>> lazyOptionsById = buildLazyOptionsMap(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getLazyPaymentOptions());
        Map<String, PaymentOptionEligibility> eligibilityByMode = buildEligibilityMap(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getEligibilityOptionsData());
        while (listIterator.hasNext()) {
            PaymentPageItemConfig widget = listIterator.next();
            // Only widgets of type payment_methods that are option containers with a non-empty
            // item list are processed. Other widgets pass unchanged.
            if (Intrinsics.areEqual("payment_methods", widget.getType()) && (widget instanceof PaymentOptionsContainerConfig)) {
                PaymentOptionsContainerConfig container = (PaymentOptionsContainerConfig) widget;
                if (!(container.getItemList() == null || container.getItemList().isEmpty())) {
                    ListIterator<PaymentOptionItemConfig> itemIterator = container.getItemList().listIterator();
                    while (itemIterator.hasNext()) {
                        PaymentOptionItemConfig item = itemIterator.next();
                        if ((item == null || item.getTypeInt() != 2009 ? 0 : 1) != 0 && (item instanceof LazyPaymentOptionItemConfig)) {
                            // the lazy placeholder is replaced by the options loaded for its id
                            itemIterator.remove();
                            // Set as soon as a placeholder is removed, even when no options were
                            // loaded for its id, since the page has changed either way.
                            this.lazyOptionsApplied = true;
                            LazyPaymentOptionData data1 = ((LazyPaymentOptionItemConfig) item).getData();
                            if (lazyOptionsById.containsKey(data1 == null ? null : data1.getLazyOptionId())) {
                                LazyPaymentOptionData data2 = ((LazyPaymentOptionItemConfig) item).getData();
                                List<PaymentOptionItemConfig> loadedOptions = lazyOptionsById.get(data2 == null ? null : data2.getLazyOptionId());
                                if (loadedOptions != null && (loadedOptions.isEmpty() ^ true)) {
                                    Iterator<PaymentOptionItemConfig> it = loadedOptions.iterator();
                                    while (it.hasNext()) {
                                        PaymentOptionItemConfig loadedOption = it.next();
                                        applyWalletItem(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getWalletsData(), walletSelectionState, loadedOption);
                                        // ListIterator.add inserts before the cursor, so the
                                        // loaded options take the placeholder's place in loaded
                                        // order and this loop does not visit them again. For
                                        // example, items A, placeholder x, B with x mapped to C, D
                                        // become A, C, D, B. Each option is wallet-filled before
                                        // insertion.
                                        itemIterator.add(loadedOption);
                                    }
                                }
                            }
                        } else {
                            if (item instanceof EligibilityPaymentOptionItemConfig) {
                                EligibilityPaymentOptionItemConfig eligibilityPaymentOptionItemConfig = (EligibilityPaymentOptionItemConfig) item;
                                String paymentMode = eligibilityPaymentOptionItemConfig.getPaymentMode();
                                String lowerCase = paymentMode == null ? null : paymentMode.toLowerCase(Locale.getDefault());
                                // A null mode becomes a null key. It never matches, because the
                                // eligibility map holds no null key, so such items fall through to
                                // the plain wallet fill below.
                                if (eligibilityByMode.containsKey(lowerCase)) {
                                    String paymentMode2 = eligibilityPaymentOptionItemConfig.getPaymentMode();
                                    String lowerCase2 = paymentMode2 == null ? null : paymentMode2.toLowerCase(Locale.getDefault());
                                    PaymentOptionEligibility eligibility = eligibilityByMode.get(lowerCase2);
                                    String eligibilityType = eligibility == null ? null : eligibility.getEligibilityType();
                                    if (Intrinsics.areEqual(eligibilityType, "ENABLE")) {
                                        applyWalletItem(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getWalletsData(), walletSelectionState, item);
                                    } else if (Intrinsics.areEqual(eligibilityType, "DISABLE")) {
                                        // DISABLE keeps the option but marks it with the entry's
                                        // disability message. It is still filled with wallet data.
                                        eligibilityPaymentOptionItemConfig.setEligibility(true, eligibility.getDisabilityMessage());
                                        this.walletsApplied = true;
                                        applyWalletItem(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getWalletsData(), walletSelectionState, item);
                                    } else {
                                        // any other eligibility type hides the option
                                        itemIterator.remove();
                                        this.walletsApplied = true;
                                    }
                                    // Skips the general wallet fill below, which the kept branches
                                    // have already done.
                                    continue;
                                }
                            }
                            applyWalletItem(paymentWalletsLazyResponse == null ? null : paymentWalletsLazyResponse.getWalletsData(), walletSelectionState, item);
                        }
                    }
                    // Checked after the item walk. If removals left the container with no items,
                    // the whole widget is dropped from the page.
                    if (container.getItemList() == null || container.getItemList().isEmpty()) {
                        listIterator.remove();
                    }
                }
            }
        }
    }

    public static final class WalletHelper {
        public WalletHelper() {
        }

        public WalletHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Applies defaulted arguments from a bit mask: bit 2 clears the currency symbol and bit 4
         * clears the converter. A mask of 6 therefore calls populateWalletConfig with both null.
         * Other bits and the marker are ignored.
         */
        public static void populateWalletConfigDefault$default(WalletHelper walletHelper, WalletItemConfig walletItemConfig, UserPaymentMethod userPaymentMethod, String currencySymbol, Function1 converter, int mask, Object marker) {
            if ((mask & 2) != 0) {
                currencySymbol = null;
            }
            if ((mask & 4) != 0) {
                converter = null;
            }
            walletHelper.populateWalletConfig(walletItemConfig, userPaymentMethod, currencySymbol, converter);
        }

        /**
         * Copies the linked method's details into the wallet config and always marks it connected.
         * The check balance text uses the method's own currency symbol, or the fallback when that
         * is null or empty. For example, an empty method symbol with fallback $ formats the check
         * balance with $.
         */
        public final void populateWalletConfig(WalletItemConfig walletItemConfig, UserPaymentMethod userPaymentMethod, String fallbackCurrencySymbol, Function1<? super Long, String> converter) {
            String currencySymbol;
            walletItemConfig.setId(userPaymentMethod.id);
            walletItemConfig.setPhone(userPaymentMethod.phone);
            walletItemConfig.setVerified(userPaymentMethod.isVerified);
            walletItemConfig.setConnected(true);
            walletItemConfig.setRechargeable(userPaymentMethod.isRechargeable);
            walletItemConfig.setCheckBalance(userPaymentMethod.checkBalance);
            walletItemConfig.setCurrencySymbol(userPaymentMethod.currencySymbol);
            String warning = null;
            boolean noWarning = true;
            if (!(userPaymentMethod.currencySymbol == null || userPaymentMethod.currencySymbol.length() == 0)) {
                currencySymbol = userPaymentMethod.currencySymbol;
            } else {
                currencySymbol = fallbackCurrencySymbol;
            }
            walletItemConfig.setCheckBalanceText(PriceUtils.formatPrice(currencySymbol, userPaymentMethod.checkBalance));
            walletItemConfig.setDisplayBalance(userPaymentMethod.displayBalance);
            // The warning is recomputed only when the balance is to be displayed, and it is
            // overwritten with null when no converter is given. Otherwise any warning already on
            // the config is kept and still feeds the pay button rule below.
            if (BooleanUtils.isTrue(walletItemConfig.getDisplayBalance())) {
                if (converter != null) {
                    warning = converter.invoke(Long.valueOf(userPaymentMethod.checkBalance));
                }
                walletItemConfig.setLowBalanceWarning(warning);
            }
            CharSequence lowBalanceWarning = walletItemConfig.getLowBalanceWarning();
            if (!(lowBalanceWarning == null || lowBalanceWarning.length() == 0)) {
                noWarning = false;
            }
            // paying is blocked only while a low balance warning shows on a wallet that cannot be recharged
            walletItemConfig.setPayButtonDisabled(!(noWarning || walletItemConfig.isRechargeable()));
        }

        /**
         * Matches only a verified method with a positive id and a non-null provider that
         * StringUtils.equals, called with its flag set, finds equal to the mode.
         */
        public final boolean isSameProvider(UserPaymentMethod userPaymentMethod, String mode) {
            if (userPaymentMethod.isVerified && userPaymentMethod.id > 0 && userPaymentMethod.provider != null && StringUtils.equals(userPaymentMethod.provider, mode, true)) {
                return true;
            }
            return false;
        }
    }
}
