/*
 * Settings for the FAQ or terms dialog: which type to show, inline lists or a URL to fetch, and
 * button text.
 */
package com.lormevan.consumer.ui.dialog.faq.model;

import java.util.List;

public class OyoFaqTncConfig {
    @DIALOG_TYPE
    public int type;

    public List<FaqVm> faqList;
    public List<String> tncList;
    public String ctaText;

    public String faqUrl;
    public boolean fetchFromUrl;

    public @interface DIALOG_TYPE {
        int TYPE_TNC = 11;
        int TYPE_FAQ = 21;
    }
}
