/*
 * Builds the JSON body for a UPI intent payment. Each builder method adds one key to a single
 * payload object, and build() adds the fixed method and flow keys. The builder keeps one instance,
 * so repeated build() calls return the same object, and later setter calls still change it.
 */
package com.lormevan.consumer.payament.upi.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.lib.util.json.model.OyoJSONObject;

public class RazorPayPayload extends BaseModel {
    private OyoJSONObject payload = new OyoJSONObject();

    public static class Builder {
        private RazorPayPayload razorPayPayload = new RazorPayPayload();

        public Builder amount(long amount) {
            this.razorPayPayload.getPayload().put("amount", amount);
            return this;
        }

        public RazorPayPayload build() {
            this.razorPayPayload.getPayload().put("method", "upi");
            this.razorPayPayload.getPayload().put("_[flow]", "intent");
            return this.razorPayPayload;
        }

        public Builder contact(String contact) {
            this.razorPayPayload.getPayload().put("contact", contact);
            return this;
        }

        public Builder currency(String currency) {
            this.razorPayPayload.getPayload().put("currency", currency);
            return this;
        }

        public Builder email(String email) {
            this.razorPayPayload.getPayload().put("email", email);
            return this;
        }

        public Builder orderId(String orderId) {
            this.razorPayPayload.getPayload().put("order_id", orderId);
            return this;
        }

        /**
         * Records which UPI app the payment is for, by its Android package name.
         */
        public Builder with(String packageName) {
            this.razorPayPayload.getPayload().put("upi_app_package_name", packageName);
            return this;
        }
    }

    public OyoJSONObject getPayload() {
        return this.payload;
    }
}
