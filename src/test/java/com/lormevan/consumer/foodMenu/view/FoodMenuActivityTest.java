package com.lormevan.consumer.foodMenu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.TimeZone;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoodMenuActivityTest {

    // FoodMenuResponse: one category (FoodCategory) served all day, with one item (MenuItem).
    private static final String MENU = "{\"menu_categories\":[{\"id\":1,\"name\":\"Mains\",\"menu_items\":"
            + "[{\"id\":41,\"name\":\"Veg thali\",\"price\":150,\"food_type\":\"Veg\"}],"
            + "\"timeslots\":[{\"start\":\"00:00\",\"end\":\"23:59\"}]}]}";
    // BillInfoResponse: the bill's title, its one line (BillingItem) and its Pricing.
    private static final String BILL = "{\"billing_info\":{\"title\":\"Your bill\",\"items\":[{\"type\":\"default\","
            + "\"title\":\"Item total\",\"amount\":150}],\"pricing\":{\"final_amount\":150,\"slasher_amount\":150}}}";

    private final LocalApi api = new LocalApi();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startApi() throws Exception {
        api.start();
        api.respond("/api/food_order_menu_list", MENU);
        api.respond("/api/food_order_bill", BILL);
        api.respond("/api/food_order", "{}");
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
        TimeZone.setDefault(zone);
    }

    /**
     * A food order link opens the booking's menu; the item added and reviewed is ordered for the linked booking,
     * and the link, which names no room, sends no room number.
     */
    @Test
    public void aLinkedFoodOrderIsPlacedForTheBookingWithoutARoom() throws Exception {
        AppStart.midday();
        HomeActivityV2 home = AppStart.push("https://www.stays.example/order-food?bookingId=7&mealType=Lunch");
        FoodMenuActivity menu = AppStart.open(FoodMenuActivity.class, AppStart.started(home, FoodMenuActivity.class));

        LocalApi.Request asked = api.await("/api/food_order_menu_list");
        assertNotNull(asked);
        assertTrue(asked.query, asked.query.contains("booking_id=7") && asked.query.contains("meal_type=Lunch"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(menu), "Veg thali").isEmpty()));
        View screen = Drawer.layout(menu);
        Drawer.click(screen, "ADD");
        Drawer.click(Drawer.layout(menu), "REVIEW");

        Intent next = AppStart.started(menu, ReviewFoodOrderActivity.class);
        ReviewFoodOrderActivity review = AppStart.open(ReviewFoodOrderActivity.class, next);
        LocalApi.Request bill = api.await("/api/food_order_bill");
        assertNotNull(bill);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(review), "Item total").isEmpty()));
        Drawer.click(Drawer.layout(review), "PLACE ORDER");

        LocalApi.Request order = api.await("/api/food_order");
        assertNotNull(order);
        assertTrue(order.body, order.body.contains("\"booking_id\":7") && order.body.contains("\"food_menu_item_id\":41"));
        assertFalse(order.body, order.body.contains("room_no"));
        assertFalse(bill.body, bill.body.contains("room_no"));
        assertTrue(LocalApi.until(() -> "Order placed successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A flat discount the cart has not reached yet offers its own amount, not the minimum order times it. */
    @Test
    public void aFlatDiscountNotYetReachedOffersItsOwnAmount() throws Exception {
        AppStart.midday();
        api.respond("/api/food_order_menu_list", MENU.substring(0, MENU.length() - 1)
                + ",\"discount\":{\"type\":\"FLAT\",\"discount_value\":50,\"minimum_value\":500,\"code\":\"EAT50\"}}");
        HomeActivityV2 home = AppStart.push("https://www.stays.example/order-food?bookingId=7&mealType=Lunch");
        FoodMenuActivity menu = AppStart.open(FoodMenuActivity.class, AppStart.started(home, FoodMenuActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(menu), "Veg thali").isEmpty()));
        Drawer.click(Drawer.layout(menu), "ADD");

        assertEquals("Add 350 more to get a discount of 50", menu.discountActionView.getText().toString());
    }

    /** Back from the review, the menu stays on the category the user ordered from. */
    @Test
    public void backFromTheReviewTheMenuStaysOnItsCategory() throws Exception {
        AppStart.midday();
        api.respond("/api/food_order_menu_list", MENU.replace("}]}]}", "}]},{\"id\":2,\"name\":\"Desserts\",\"menu_items\":"
                + "[{\"id\":42,\"name\":\"Kulfi\",\"price\":60,\"food_type\":\"Veg\"}],\"timeslots\":[{\"start\":\"00:00\",\"end\":\"23:59\"}]}]}"));
        HomeActivityV2 home = AppStart.push("https://www.stays.example/order-food?bookingId=7&mealType=Lunch");
        FoodMenuActivity menu = AppStart.open(FoodMenuActivity.class, AppStart.started(home, FoodMenuActivity.class));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(menu), "Veg thali").isEmpty()));
        Drawer.click((View) Drawer.find(Drawer.layout(menu), "Veg thali").get(0).getParent(), "ADD");
        Drawer.click(Drawer.layout(menu), "REVIEW");
        Intent next = AppStart.started(menu, ReviewFoodOrderActivity.class);
        ReviewFoodOrderActivity review = AppStart.open(ReviewFoodOrderActivity.class, next);

        review.onBackPressed();
        shadowOf(menu).receiveResult(next, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        AppStart.idle(1);
        assertEquals(0, menu.viewPager.getCurrentItem());
    }
}
