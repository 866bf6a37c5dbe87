/*
 * Turns consent data into a checkbox row. buildConsentText makes the title's %s placeholders
 * clickable using the CTA titles. bindConsent shows or hides the row, sets that text and the
 * default checked state, and wires the checkbox. The toggle listener hears the default at bind
 * time and then each later change through onConsentCheckedChanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.v2.models.ConsentData;

import java.util.ArrayList;
import java.util.List;

public final class ConsentBinder {
    public static final CharSequence buildConsentText(ConsentData consentData, ConsentActionListener consentActionListener) {
        // Missing consent data and a null CTA list both fall back to CollectionUtils3.emptyList()
        // instead of null.
        List<CTA> ctaList = consentData == null ? null : consentData.getCtaList();
        if (ctaList == null) {
            ctaList = CollectionUtils3.emptyList();
        }
        // The text stays empty unless the data, its title and the built spannable are all
        // non-null.
        CharSequence text = "";
        if (consentData != null) {
            String title = consentData.getTitle();
            if (title != null) {
                Regex placeholderFormatter = new Regex("%s");
                ArrayList<String> ctaTitles = new ArrayList<>();
                List<CTA> clickableCtas = new ArrayList<>();
                // Null CTAs and null titles are skipped; the kept CTAs are collected alongside
                // their titles so placeholder indexes match them.
                for (CTA cta : ctaList) {
                    String ctaTitle = cta == null ? null : cta.getTitle();
                    if (ctaTitle != null) {
                        ctaTitles.add(ctaTitle);
                        clickableCtas.add(cta);
                    }
                }
                // called with the index of the clicked placeholder
                Spannable spannable = StringUtils3.createClickableSpannable(title, placeholderFormatter, ctaTitles, index -> {
                    int position = ((Number) index).intValue();
                    if (consentActionListener != null) {
                        consentActionListener.onConsentClicked(consentData, CollectionsKt.getOrNull(clickableCtas, position));
                    }
                    return Unit.INSTANCE;
                });
                if (spannable != null) {
                    text = spannable;
                }
            }
        }
        return text;
    }

    public static final void bindConsent(ConsentView consentView, ConsentData consentData, ConsentToggleListener consentToggleListener) {
        Intrinsics.checkNotNullParameter(consentView, "<this>");
        // With no data the row is only hidden, so the text, checkbox and listener keep whatever an
        // earlier bind set.
        if (consentData == null) {
            View root = consentView.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            root.setVisibility(View.GONE);
            return;
        }
        View root = consentView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        root.setVisibility(View.VISIBLE);
        // The toggle listener is also passed as the action listener, so its onConsentClicked
        // receives placeholder taps.
        consentView.textView.setText(buildConsentText(consentData, consentToggleListener));
        // LinkMovementMethod is what lets taps on the text reach the clickable spans.
        consentView.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The box is checked before the new change listener is attached, so this call does not
        // reach that listener. The explicit onConsentToggled call below reports the initial value
        // instead.
        consentView.checkBox.setChecked(consentData.getDefault());
        if (consentToggleListener != null) {
            consentToggleListener.onConsentToggled(consentData.getDefault());
        }
        consentView.checkBox.setOnCheckedChangeListener((button, isChecked) -> onConsentCheckedChanged(consentToggleListener, button, isChecked));
    }

    public static final void onConsentCheckedChanged(ConsentToggleListener consentToggleListener, CompoundButton button, boolean isChecked) {
        if (consentToggleListener != null) {
            consentToggleListener.onConsentToggled(isChecked);
        }
    }
}
