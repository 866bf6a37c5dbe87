/*
 * Wraps a list of BookingTicket under the SerializedName key "data". The list starts empty rather than null.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TicketsListResponse extends BaseModel {

  @SerializedName("data")
  public List<BookingTicket> tickets = new ArrayList<>();

  public List<BookingTicket> getTicketsList(){
    return tickets;
  }
}
