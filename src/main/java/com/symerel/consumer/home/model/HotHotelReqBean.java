/*
 * Class with no fields or methods.
 */
package com.symerel.consumer.home.model;

public class HotHotelReqBean {
}
