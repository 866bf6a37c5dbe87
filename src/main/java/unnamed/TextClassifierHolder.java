package unnamed;

import androidx.core.util.Preconditions;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * Holds the text classifier used for a {@link TextView}.
 */
public final class TextClassifierHolder {

    public TextClassifier textClassifier;
    public TextView textView;

    /**
     * The text view is required; the classifier is optional.
     */
    public TextClassifierHolder(TextView textView) {
        this.textView = Preconditions.checkNotNull(textView);
    }

    /**
     * Returns the custom text classifier if one was set, otherwise the one provided by the
     * framework for the assigned {@link TextView}, or {@link TextClassifier#NO_OP} if the
     * framework provides none.
     *
     * @return the text classifier relevant to the assigned TextView.
     */
    public TextClassifier getTextClassifier() {
        // With no custom classifier the framework's is looked up on every call and not cached.
        if (textClassifier == null) {
            TextClassificationManager textClassificationManager =
                    textView.getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return textClassifier;
    }

    /**
     * Sets a customized {@link TextClassifier} for the {@link TextView}.
     * The customized {@link TextClassifier} will override the one provided by the framework.
     *
     * @param classifier Non-null custom TextClassifier or null to remove the TextClassifier.
     */
    public void setTextClassifier(TextClassifier classifier) {
        textClassifier = classifier;
    }
}
