/*
 * Kotlin Function0 that finds the tv_sentence text view inside a row view.
 * AutocompleteSentenceBoldAdapter's holder uses it as its lazy initializer, so the lookup runs
 * only on first access.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SentenceViewLookup extends Lambda<OyoTextView> implements Function0<OyoTextView> {

    public final View view;

    public SentenceViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final OyoTextView invoke() {
        return (OyoTextView) view.findViewById(R.id.tv_sentence);
    }
}
