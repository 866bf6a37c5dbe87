/*
 * Carries a wizard cart order to the payment page as the cart kind of order config, and writes
 * itself to a Parcel so it can be passed between Android components. The cart, cart request, ids
 * and referrer come in through the constructor. The coupon, membership sub-order and flagged state
 * are set afterwards through setters. Every config built by the constructor is new, since
 * isNewOrder returns true.
 */
package com.lormevan.consumer.payament.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Coupon;
import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;

import java.util.HashMap;

public class WizardPaymentConfig implements IOrderPaymentConfig {

    /**
     * Android finds this field by name when unparcelling and builds each instance through the
     * Parcel constructor.
     */
    public static final Creator<WizardPaymentConfig> CREATOR = new Creator<WizardPaymentConfig>() {
        public WizardPaymentConfig createFromParcel(Parcel source) {
            return new WizardPaymentConfig(source);
        }

        public WizardPaymentConfig[] newArray(int size) {
            return new WizardPaymentConfig[size];
        }
    };

    public Cart cart;
    public final String cartId;
    public WizardMembershipSubOrder membershipSubOrder;
    public final CreateOrUpdateCartRequest cartRequest;

    public boolean flagged;
    /**
     * Set from isNewOrder, which always returns true, so a constructed config is always new; the
     * parcel constructor restores the stored byte instead.
     */
    public final boolean newOrder;

    public Coupon coupon;
    public String referrer;
    public final String clientId;
    /**
     * Not written to the parcel, so a config rebuilt from one starts with an empty map.
     */
    public HashMap<String,String> extras=new HashMap<>();

    public WizardPaymentConfig(Cart cart,
                               CreateOrUpdateCartRequest cartRequest,
                               String cartId, String clientId,String referrer) {
        this.cart = cart;
        this.cartRequest = cartRequest;
        this.cartId = cartId;
        this.clientId = clientId;
        this.newOrder = isNewOrder();
        this.referrer=referrer;
    }

    @Override
    public boolean isNew() {
        return newOrder;
    }

    @Override
    public boolean isNewOrder() {
        // Wizard bookings are always new.
        return true;
    }

    @Override
    public int getType() {
        // Wizard cart order
        return 2;
    }

    public Cart getCart() {
        return cart;
    }

    public CreateOrUpdateCartRequest getCartRequest() {
        return cartRequest;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getCartId() {
        return cartId;
    }

    public WizardMembershipSubOrder getMembershipSubOrder() {
        return membershipSubOrder;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setMembershipSubOrder(WizardMembershipSubOrder membershipSubOrder) {
        this.membershipSubOrder = membershipSubOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the reads in the Parcel constructor
        // field for field; extras is not written.
        dest.writeParcelable(this.cart, flags);
        dest.writeParcelable(this.cartRequest, flags);
        dest.writeString(this.cartId);
        dest.writeString(this.clientId);
        dest.writeParcelable(this.membershipSubOrder, flags);
        dest.writeParcelable(this.coupon, flags);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.newOrder ? 1 : 0));
        dest.writeString(this.referrer);
        dest.writeByte((byte) (flagged ? 1 : 0));
    }

    /**
     * Reads in the same order writeToParcel wrote, so final fields such as newOrder take the
     * parcelled values rather than being recomputed.
     */
    public WizardPaymentConfig(Parcel in) {
        this.cart = in.readParcelable(Cart.class.getClassLoader());
        this.cartRequest = in.readParcelable(CreateOrUpdateCartRequest.class.getClassLoader());
        this.cartId = in.readString();
        this.clientId = in.readString();
        this.membershipSubOrder = in.readParcelable(WizardMembershipSubOrder.class.getClassLoader());
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.newOrder = in.readByte() != 0;
        this.referrer=in.readString();
        this.flagged = in.readByte() != 0;
    }
}
