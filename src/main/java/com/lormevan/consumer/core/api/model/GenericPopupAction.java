/*
 * Holds one popup action as a url string and a title string, with no behavior of its own.
 */
package com.lormevan.consumer.core.api.model;

public class GenericPopupAction extends BaseModel {

    public String url;
    public String title;
}
