/*
 * The wizard membership data of a booking, read from JSON; the app reads none of it.
 */
package com.lormevan.consumer.booking.model;

public class WizardBaseData {

    public WizardBaseData() {
    }
}
