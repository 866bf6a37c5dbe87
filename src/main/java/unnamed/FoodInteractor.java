/*
 * Issues food-order network calls and reports each outcome to a listener the caller supplies.
 * fetchFoodMenu sends a GET, while fetchFoodOrders and fetchBillInfo POST the order's JSON. Each
 * success goes to the matching listener method, and each Volley error is parsed by ErrorLogger and
 * passed to onError with a code naming the call: 0 for menu, 1 for orders, 2 for bill info. Menu
 * and order requests carry this instance's tag, while bill requests carry a fixed shared tag.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.FoodMenuResponse;
import com.lormevan.consumer.api.model.FoodOrderApiModel;
import com.lormevan.consumer.api.model.FoodOrdersModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.foodMenu.model.BillInfoResponse;

public class FoodInteractor extends Interactor {

    /**
     * The int passed to onError identifies which fetch failed, so one listener that implements
     * several sub-interfaces can tell the failures apart.
     */
    public interface ErrorListener {
        void onError(int i, ServerErrorModel serverErrorModel);
    }

    public interface MenuListener extends ErrorListener {
        void onMenu(FoodMenuResponse foodMenuResponse);
    }

    public interface OrdersListener extends ErrorListener {
        void onOrders(FoodOrdersModel foodOrdersModel);
    }

    public interface BillInfoListener extends ErrorListener {
        void onBillInfo(BillInfoResponse billInfoResponse);
    }

    public void fetchFoodMenu(int cartValue, String checkIn, String checkOut, final MenuListener menuListener) {
        startRequest(new RequestBuilder2<>().get(FoodMenuResponse.class).url(ApiQueryBuilder.foodOrderMenuListQuery(cartValue, checkIn, checkOut)).listener(new ResponseListener<FoodMenuResponse>() {
            @Override
            public void onResponse(FoodMenuResponse foodMenuResponse) {
                menuListener.onMenu(foodMenuResponse);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                menuListener.onError(0, ErrorLogger.parseError(volleyError));
            }
        }).tag(getRequestTag()).build());
    }

    public void fetchFoodOrders(FoodOrderApiModel order, final OrdersListener ordersListener) {
        startRequest(new RequestBuilder2<>().post(FoodOrdersModel.class).listener(new ResponseListener<FoodOrdersModel>() {
            @Override
            public void onResponse(FoodOrdersModel ordersResponse) {
                ordersListener.onOrders(ordersResponse);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ordersListener.onError(1, ErrorLogger.parseError(volleyError));
            }
        }).url(ApiQueryBuilder.foodOrderQuery()).body(order.toJson()).tag(getRequestTag()).build());
    }

    public void fetchBillInfo(FoodOrderApiModel cashierOrderApiModel, final BillInfoListener billInfoListener) {
        // This is called with the same fixed tag that the new request is given, so each call
        // targets the bill requests issued before it, whichever instance issued them.
        cancelRequestWithTag("request_tag:food_order_pricing");
        startRequest(new RequestBuilder2<>().post(BillInfoResponse.class).listener(new ResponseListener<BillInfoResponse>() {
            @Override
            public void onResponse(BillInfoResponse billInfoData) {
                billInfoListener.onBillInfo(billInfoData);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                billInfoListener.onError(2, ErrorLogger.parseError(volleyError));
            }
        }).url(ApiQueryBuilder.foodOrderBillQuery()).body(cashierOrderApiModel.toJson()).tag("request_tag:food_order_pricing").build());
    }

    @Override
    public String getRequestTag() {
        // Joins the simple class name and hashCode, giving "FoodInteractor" followed by the hash
        // digits for this class, so two instances normally get different tags.
        return getClass().getSimpleName() + hashCode();
    }
}
