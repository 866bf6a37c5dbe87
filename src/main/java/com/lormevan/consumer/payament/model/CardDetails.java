/*
 * A plain holder for a card's id, bank, type and country, with no behaviour.
 */
package com.lormevan.consumer.payament.model;

public class CardDetails {
    public String id;
    public String bank;
    public String type;
    public String country;
}
