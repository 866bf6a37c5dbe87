/*
 * Runtime-retained annotation used to hold integer payment error codes, exposed both as its own
 * constants and through a Companion singleton with identical values.
 */
package com.lormevan.consumer.payament.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentErrorCodes {
   /**
    * Fields declared in an annotation type are implicitly public static final, so these are
    * compile-time constants.
    */
   int PAYTM_USER_CLICKED_BACK = 100;
   int PAYTM_PAYMENT_NETWORK_ERROR = 101;
   int PAYTM_PAYMENT_FAILED = 102;
   int PAYMENT_VERIFICATION_FAILED_GENERIC = 4001;
   int PAYMENT_FAILED_GENERIC = 4002;
   int PAYMENT_FAILED_DUE_BOOKING_API = 4003;
   int PAYMENT_INITIATION_FAILED = 4004;
   int PAYMENT_FAILED_USER_CANCELLED = 4005;
   PaymentErrorCodes.Companion COMPANION = PaymentErrorCodes.Companion.$$INSTANCE;

   public static final class Companion {
      public static final int PAYTM_USER_CLICKED_BACK = 100;
      public static final int PAYTM_PAYMENT_NETWORK_ERROR = 101;
      public static final int PAYTM_PAYMENT_FAILED = 102;
      public static final int PAYMENT_VERIFICATION_FAILED_GENERIC = 4001;
      public static final int PAYMENT_FAILED_GENERIC = 4002;
      public static final int PAYMENT_FAILED_DUE_BOOKING_API = 4003;
      public static final int PAYMENT_INITIATION_FAILED = 4004;
      public static final int PAYMENT_FAILED_USER_CANCELLED = 4005;
      /**
       * The only instance, reachable through COMPANION; the private constructor blocks any others.
       */
      public static final PaymentErrorCodes.Companion $$INSTANCE = new PaymentErrorCodes.Companion();

      private Companion() {
      }
   }
}
