/*
 * Searches a payment page response for the first option item that satisfies a predicate. Each find
 * method wraps its key in one of the filter classes and calls findFirstOption. That method walks
 * the page's widget list in order and looks inside net banking widgets and the payment and
 * preferred method containers. The first item the predicate accepts is returned cast to T. The
 * result is null if nothing matches or the response has no data or widget list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.v2.models.NetBankingContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageOptionConfigs;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * T is not checked at run time, so a type mismatch only surfaces where the caller uses the
 * returned item.
 */
public final class PaymentOptionFinder<T extends PaymentOptionItemConfig> {

    public final PaymentPageResponse paymentPageResponse;

    public PaymentOptionFinder(PaymentPageResponse paymentPageResponse) {
        Checks.checkParameterNotNull(paymentPageResponse, "paymentPageResponse");
        this.paymentPageResponse = paymentPageResponse;
    }

    public final T findByUserMethod(UserPaymentMethod userPaymentMethod) {
        Checks.checkParameterNotNull(userPaymentMethod, "userPaymentMethod");
        // Matches wallet items whose id equals the user's payment method id.
        return findFirstOption(new WalletIdFilter(userPaymentMethod));
    }

    public final T findByMode(String paymentMode) {
        Checks.checkParameterNotNull(paymentMode, "paymentMode");
        return findFirstOption(new PaymentModeFilter(paymentMode));
    }

    public final T findByUniqueIndex(int uniqueIndex) {
        // Matches items whose unique identifier index equals uniqueIndex. Items without an index
        // never match.
        return findFirstOption(new UniqueIndexFilter(uniqueIndex));
    }

    public final T findByType(int type) {
        return findFirstOption(new PaymentTypeFilter(type));
    }

    /**
     * Search order decides the result when several items match: widgets in list order, and within
     * a method container its main items before its secondary items. For example, a
     * preferred_methods widget holding A and B, followed by a net_banking widget holding C, with a
     * filter accepting B and C, returns B.
     */
    public final T findFirstOption(Function1<? super PaymentOptionItemConfig, Boolean> filter) {
        PaymentPageOptionConfigs data = this.paymentPageResponse.getData();
        if (data != null) {
            Iterable widgetList = data.getWidgetList();
            if (widgetList != null) {
                for (PaymentPageItemConfig widget : (Iterable<PaymentPageItemConfig>) widgetList) {
                    String type = widget.getType();
                    // Widgets without a type are skipped, as are widgets of any type not named
                    // below.
                    if (type == null) {
                        continue;
                    }
                    switch (type) {
                        case "net_banking": {
                            // A widget whose type string and class disagree ends the whole search
                            // with IllegalArgumentException, even if a later widget would match.
                            if (!(widget instanceof NetBankingContainerConfig)) {
                                throw new IllegalArgumentException("config needs to be of type Net Banking Container Config".toString());
                            }
                            Iterable itemList = ((NetBankingContainerConfig) widget).getItemList();
                            if (itemList == null) {
                                break;
                            }
                            for (PaymentOptionItemConfig item : (Iterable<PaymentOptionItemConfig>) itemList) {
                                if (filter.invoke(item).booleanValue() && item != null) {
                                    return (T) item;
                                }
                            }
                            break;
                        }
                        case "payment_methods":
                        case "preferred_methods": {
                            if (!(widget instanceof PaymentOptionsContainerConfig)) {
                                throw new IllegalArgumentException("config needs to be of type Payment Option Container Config".toString());
                            }
                            PaymentOptionsContainerConfig container = (PaymentOptionsContainerConfig) widget;
                            Iterable itemList = container.getItemList();
                            if (itemList != null) {
                                for (PaymentOptionItemConfig item : (Iterable<PaymentOptionItemConfig>) itemList) {
                                    // Null entries are skipped before the predicate runs.
                                    if (item != null && filter.invoke(item).booleanValue()) {
                                        return (T) item;
                                    }
                                }
                            }
                            // Secondary items are searched only after no main item matched.
                            Iterable secondaryItemList = container.getSecondaryItemList();
                            if (secondaryItemList == null) {
                                break;
                            }
                            for (PaymentOptionItemConfig item : (Iterable<PaymentOptionItemConfig>) secondaryItemList) {
                                if (item != null && filter.invoke(item).booleanValue()) {
                                    return (T) item;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
        return null;
    }
}
