/*
 * Wraps a list of BookingTicket under the vv1 key "data". The list starts empty rather than null.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.vv1;

public class TicketsListResponse extends BaseModel {

  @vv1("data")
  public List<BookingTicket> tickets = new ArrayList<>();

  public List<BookingTicket> getTicketsList(){
    return tickets;
  }
}
