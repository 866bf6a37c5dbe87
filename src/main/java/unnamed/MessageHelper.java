package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.WebviewActivity;
import com.symerel.consumer.utils.Utils;

/**
 * Text helpers for messages: marking one part of a text with a span, and the terms link shown
 * under the login and sign-up forms.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /** Sets the span on the first occurrence of part in the text; nothing when part is absent. */
    public static void applySpan(SpannableString text, String part, Object span) {
        if (text == null || part == null || part.isEmpty()) {
            return;
        }
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void linkify(SpannableString text, String part, ClickableSpan span) {
        applySpan(text, part, span);
    }

    /** Shows the terms and conditions as a link that opens them in the web view. */
    public static void setupTermsLink(final Context context, TextView textView) {
        if (context == null || textView == null) {
            return;
        }
        String terms = context.getString(R.string.terms_and_conditions);
        SpannableString text = new SpannableString(terms);
        applySpan(text, terms, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("url", AppUtils.appendLocale(Utils.getTermsUrl()));
                context.startActivity(intent);
            }
        });
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setupBottomText(Context context, TextView textView) {
        setupTermsLink(context, textView);
    }

    public static void bindBottomText(Context context, TextView textView) {
        setupTermsLink(context, textView);
    }

    public static void setupTextView(Context context, TextView textView) {
        setupTermsLink(context, textView);
    }
}
