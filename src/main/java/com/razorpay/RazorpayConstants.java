/*
 * Declares an empty public class with no members.
 */
package com.razorpay;

public class RazorpayConstants {
}
