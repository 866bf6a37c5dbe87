/*
 * Builds the payment setup for a wizard membership purchase from a WizardPlusPaymentModel, which
 * parseModel reads from JSON. buildPaymentConfig copies the model's prices, currency, validity,
 * messages and theme into a pricing object. It wraps that pricing in a single wizard sub-order
 * inside a Cart, plus a cart request that also carries the current user and partner info. It logs
 * a purchase-initiate event before returning. toPlan separately maps the same model to a Plan with
 * a name, slasher price and actual price.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.api.model.WizardMembershipPricing;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.MessageData;
import com.lormevan.consumer.payament.model.SubOrder;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.model.WizardPlusPaymentModel;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.ArrayList;

public final class WizardPaymentConfigFactory {

    /**
     * Default-argument bridge: bit 1 of mask resets referrer to null; the last argument is unused.
     */
    public static WizardPaymentConfig buildPaymentConfig$default(WizardPaymentConfigFactory wizardPaymentConfigFactory, WizardPlusPaymentModel wizardPlusPaymentModel, String referrer, int mask, Object unused) {
        // Mask 2 sends null as the referrer whatever was passed; mask 0 keeps the given one.
        if ((mask & 2) != 0) {
            referrer = null;
        }
        return wizardPaymentConfigFactory.buildPaymentConfig(wizardPlusPaymentModel, referrer);
    }

    /**
     * Null model yields a plan with a null name and prices taken from
     * BooleanUtils.longOrDefault.
     */
    public final Plan toPlan(WizardPlusPaymentModel model) {
        Plan plan = new Plan();
        plan.setName(model == null ? null : model.getPolicyName());
        // Each price is cast to long and then boxed, so any fractional part is truncated toward
        // zero before longOrDefault sees it.
        plan.setSlasherPrice(BooleanUtils.longOrDefault(model == null ? null : Long.valueOf((long) model.getSlasherPrice())));
        plan.actualPrice = (BooleanUtils.longOrDefault(model != null ? Long.valueOf((long) model.getActualPrice()) : null));
        return plan;
    }

    public final WizardPlusPaymentModel parseModel(JsonObject param) {
        // Delegates to ConfigCopier.fromJsonObject to map the JSON onto WizardPlusPaymentModel.
        return ConfigCopier.fromJsonObject(param, WizardPlusPaymentModel.class);
    }

    public final WizardPaymentConfig buildPaymentConfig(WizardPlusPaymentModel model, String referrer) {
        MessageData messageData;
        String policyName;
        if (model != null) {
            // Both labels come from model.getMessages(), which is re-read for each; when it is
            // null, the labels are null rather than throwing.
            WizardMembershipPricing wizardMembershipPricing = new WizardMembershipPricing(model.getSlasherPrice(), model.getPrice(), model.getDiscountPercentage(), model.getFlatDiscount(), model.getCurrency(), model.getCurrencySymbol(), model.getValidity(), (messageData = model.getMessages()) == null ? null : messageData.getCurrentMembershipDiscountLabel(), (messageData = model.getMessages()) == null ? null : messageData.getDiscountLabel(), model.getPromoBoxEnabled());
            WizardMembershipSubOrder wizardMembershipSubOrder = new WizardMembershipSubOrder();
            wizardMembershipSubOrder.pricing = wizardMembershipPricing;
            wizardMembershipSubOrder.membershipPlanName = model.getPolicyName();
            wizardMembershipSubOrder.theme = model.getBorderColor();
            SubOrder subOrder = new SubOrder();
            subOrder.type = "wizard";
            // The sub-order amount is rounded to the cent, while cart.amount below keeps the
            // raw price.
            subOrder.amount = PriceUtils.toAmountUnit(model.getPrice());
            subOrder.policyName = model.getPolicyName();
            subOrder.setSubOrder(wizardMembershipSubOrder);
            Cart cart = new Cart();
            cart.amount = model.getPrice();
            cart.orders = new ArrayList<>();
            cart.currencySymbol = model.getCurrencySymbol();
            cart.countryId = String.valueOf(model.getCountryID());
            cart.countryName = model.getCountryName();
            cart.orders.add(subOrder);
            CreateOrUpdateCartRequest createOrUpdateCartRequest = new CreateOrUpdateCartRequest();
            // The request shares the same list object as cart.orders, which holds exactly one
            // sub-order, so a change to one list shows in the other.
            createOrUpdateCartRequest.subOrders = cart.orders;
            UserSession userSession = UserSession.getInstance();
            // When UserSession.getInstance() is null, the request's user is left null.
            createOrUpdateCartRequest.user = userSession == null ? null : userSession.getUser();
            createOrUpdateCartRequest.appPartnerInfo = AppUtils.buildAppPartnerInfo();
            // Tracking runs before the config is created, so the event is logged even if
            // constructing WizardPaymentConfig throws.
            trackPurchaseInitiate(model);
            // A null policy name becomes an empty string here, while the sub-order and Plan keep
            // null. The fourth argument is always null.
            WizardPaymentConfig config = new WizardPaymentConfig(cart, createOrUpdateCartRequest, (policyName = model.getPolicyName()) == null ? "" : policyName, null, referrer);
            return config;
        } else {
            // For a null model, a purchase-initiate event with null prices and currency is still
            // logged, and callers get null instead of a config.
            trackPurchaseInitiate(null);
            return null;
        }
    }

    public final void trackPurchaseInitiate(WizardPlusPaymentModel model) {
        // Logs wizard_purchase_initiate with actual_price taken from the slasher price and
        // discounted_price from the price. A model with slasher price 1000 and price 700 gives
        // actual_price 1000.0 and discounted_price 700.0.
        OyoJSONObject oyoJSONObject = new OyoJSONObject();
        Double discountedPrice = null;
        oyoJSONObject.put("actual_price", model == null ? null : Double.valueOf(model.getSlasherPrice()));
        if (model != null) {
            discountedPrice = Double.valueOf(model.getPrice());
        }
        oyoJSONObject.put("discounted_price", discountedPrice);
        oyoJSONObject.put("currency_code", model == null ? null : model.getCurrency());
        ViewItemTracker.INSTANCE.logEvent("wizard_purchase_initiate", oyoJSONObject, true);
    }
}
