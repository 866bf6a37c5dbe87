/*
 * Display model for one FAQ row, filled by the presenter.
 */
package com.lormevan.consumer.ui.dialog.faq.model;

public class FaqVm {
    public String title;

    public String iconCode;

    public String description;
}
