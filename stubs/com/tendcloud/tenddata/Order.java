/*
 * Stand-in for the TalkingData analytics SDK's Order (no registry serves the SDK): an order to report.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class Order {
    private final String orderId;
    private final int total;
    private final String currencyType;
    private final List<String> itemIds = new ArrayList<>();

    private Order(String orderId, int total, String currencyType) {
        this.orderId = orderId;
        this.total = total;
        this.currencyType = currencyType;
    }

    public static Order createOrder(String orderId, int total, String currencyType) {
        return new Order(orderId, total, currencyType);
    }

    public Order addItem(String itemId, String category, String name, int unitPrice, int amount) {
        itemIds.add(itemId);
        return this;
    }
}
