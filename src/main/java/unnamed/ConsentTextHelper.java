package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.core.api.model.ConsentQuestionDescription;

import java.util.List;

/**
 * Shows a consent question's text with each of its descriptions' words, where they stand in the
 * text, as a link that opens the description's URL.
 */
public final class ConsentTextHelper {

    private ConsentTextHelper() {
    }

    public static void setText(Context context, TextView textView, List<ConsentQuestionDescription> descriptions, String content) {
        String text = content == null ? "" : content;
        SpannableString spannable = new SpannableString(text);
        if (descriptions != null) {
            for (ConsentQuestionDescription description : descriptions) {
                String linkText = description == null ? null : description.getText();
                int start = TextUtils.isEmpty(linkText) ? -1 : text.indexOf(linkText);
                if (start < 0 || TextUtils.isEmpty(description.getUrl())) {
                    continue;
                }
                final String url = description.getUrl();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // No app on the device opens the link.
                        }
                    }
                }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
