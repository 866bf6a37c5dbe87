/*
 * Builds a list of payment offers from the container config on a background task and hands it to
 * the listener afterwards. loadOffers shares one ObjectRef between the steps: loadOfferData fills
 * it in the background and showOfferList reads it on post-execute. Only items of type 2006 with
 * non-null data become offers, both in buildOfferData and in the page-selection lookup, so page
 * indexes line up with the shown offers. A selected offer with terms is passed to the listener's
 * showTnc.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PaymentOfferTnc;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpPaymentOffer;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;
import com.lormevan.consumer.payament.v2.models.PaymentOfferContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOfferData;
import com.lormevan.consumer.payament.v2.models.PaymentOffersItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentOffersPresenter {
    public final PaymentOfferContainerConfig config;
    /**
     * May be null; showOfferList then shows nothing.
     */
    public final PaymentOffersListener listener;

    public interface PaymentOffersListener {
        void showOffers(OfferData offerData, PageSelectionListener pageSelectionListener);

        void showTnc(PaymentOfferTnc paymentOfferTnc);
    }

    public PaymentOffersPresenter(PaymentOfferContainerConfig paymentOfferContainerConfig, PaymentOffersListener paymentOffersListener) {
        // Only the config is checked for null; a null listener is accepted.
        Intrinsics.checkNotNullParameter(paymentOfferContainerConfig, "config");
        this.config = paymentOfferContainerConfig;
        this.listener = paymentOffersListener;
    }

    public static final PaymentOfferContainerConfig getConfig(PaymentOffersPresenter paymentOffersPresenter) {
        return paymentOffersPresenter.config;
    }

    public static final PaymentOffersListener getListener(PaymentOffersPresenter paymentOffersPresenter) {
        return paymentOffersPresenter.listener;
    }

    public final void loadOffers() {
        // Carries the built OfferData from the background step to the post-execute step; if
        // showOfferList ran first it would find null.
        ObjectRef objectRef = new ObjectRef();
        PaymentOffersPresenter presenter = this;
        BackgroundExecutor.getInstance().newTask()
                .doInBackground(() -> PaymentOffersPresenter.loadOfferData(objectRef, presenter))
                .onPostExecute(() -> PaymentOffersPresenter.showOfferList(objectRef, presenter))
                .execute();
    }

    public static final void loadOfferData(ObjectRef objectRef, PaymentOffersPresenter paymentOffersPresenter) {
        Intrinsics.checkNotNullParameter(objectRef, "$offerData");
        Intrinsics.checkNotNullParameter(paymentOffersPresenter, "this$0");
        // Runs off the post-execute step, reading a string resource and the config's item list.
        objectRef.element = paymentOffersPresenter.buildOfferData(paymentOffersPresenter.config);
    }

    public static final void showOfferList(ObjectRef objectRef, PaymentOffersPresenter paymentOffersPresenter) {
        Intrinsics.checkNotNullParameter(objectRef, "$offerData");
        Intrinsics.checkNotNullParameter(paymentOffersPresenter, "this$0");
        OfferData offerData = (OfferData) objectRef.element;
        // Skips display when the ref was never filled.
        if (offerData != null) {
            PaymentOffersListener paymentOffersListener = paymentOffersPresenter.listener;
            if (paymentOffersListener != null) {
                paymentOffersListener.showOffers(offerData, new PageSelectionListener() {
                    // Acts only on type 2006 items; the cast relies on those being
                    // PaymentOffersItemConfig, and a null data or null terms shows nothing.
                    public final void handleItem(PaymentOptionItemConfig paymentOptionItemConfig) {
                        PaymentOfferTnc paymentOfferTnc;
                        Intrinsics.checkNotNullParameter(paymentOptionItemConfig, "it");
                        if (paymentOptionItemConfig.getTypeInt() == 2006) {
                            PaymentOfferData data = ((PaymentOffersItemConfig) paymentOptionItemConfig).getData();
                            if (data == null) {
                                paymentOfferTnc = null;
                            } else {
                                paymentOfferTnc = data.getTnc();
                            }
                            if (paymentOfferTnc != null) {
                                PaymentOffersPresenter.getListener(paymentOffersPresenter).showTnc(paymentOfferTnc);
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Pages follow the shown offers, so the index applies to the offer items
                        // only. Out-of-range page indexes are left to runIfIndexValid, so a
                        // selection cannot index past the offer list.
                        ArrayList<PaymentOptionItemConfig> offerItems = new ArrayList<>();
                        // Rebuilt from the config on each selection with the same filter as
                        // buildOfferData: for items [offer A, other type, offer with null data,
                        // offer B], offerItems is [A, B] and page 1 selects B.
                        Iterable itemList = PaymentOffersPresenter.getConfig(paymentOffersPresenter).getItemList();
                        if (itemList != null) {
                            for (Object element : itemList) {
                                PaymentOptionItemConfig itemConfig = (PaymentOptionItemConfig) element;
                                if (itemConfig.getTypeInt() == 2006 && ((PaymentOffersItemConfig) itemConfig).getData() != null) {
                                    offerItems.add(itemConfig);
                                }
                            }
                        }
                        CollectionUtilsKt2.runIfIndexValid(offerItems, i, item -> {
                            handleItem(item);
                            return Unit.INSTANCE;
                        });
                    }
                });
            }
        }
    }

    /**
     * Produces the localized title plus one BcpPaymentOffer per type 2006 item with data; a null
     * item list yields the title with an empty list.
     */
    public final OfferData buildOfferData(PaymentOfferContainerConfig paymentOfferContainerConfig) {
        String title = ResourceUtils.getString(R.string.availble_payment_offers);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.availble_payment_offers)");
        ArrayList<BcpPaymentOffer> arrayList = new ArrayList<>();
        Iterable itemList = paymentOfferContainerConfig.getItemList();
        if (itemList != null) {
            Iterator it = itemList.iterator();
            while (it.hasNext()) {
                PaymentOptionItemConfig paymentOptionItemConfig = (PaymentOptionItemConfig) it.next();
                // only payment offer items are shown
                if (paymentOptionItemConfig.getTypeInt() == 2006) {
                    PaymentOfferData data = ((PaymentOffersItemConfig) paymentOptionItemConfig).getData();
                    if (data != null) {
                        PaymentOfferTnc tnc = data.getTnc();
                        // The terms label stays null when there are no terms; the third argument
                        // is the negation of StringUtils2.isEmpty on this label.
                        String str = null;
                        if (tnc != null) {
                            str = tnc.label;
                        }
                        // A missing description is passed as an empty string, while the image is
                        // passed as is.
                        String description = data.getPaymentOfferDescription();
                        arrayList.add(new BcpPaymentOffer(description == null ? "" : description, data.getPaymentOfferImage(), Boolean.valueOf(!StringUtils2.isEmpty(str)), str));
                    }
                }
            }
        }
        return new OfferData(title, arrayList);
    }
}
