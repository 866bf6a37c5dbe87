/*
 * Empty class with no members.
 */
package com.symerel.consumer.calendar;

public class Contants {

}
