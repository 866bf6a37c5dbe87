package com.symerel.consumer.api.request.ab;

/**
 * The hotel comment experiment's fields; it sends none of its own.
 */
public class AbHotelCommentParam extends AbCustom {

}
