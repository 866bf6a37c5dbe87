/*
 * A RelativeLayout row that inflates the FAQ item layout into itself and shows one FaqModel's
 * serial number, question and answer. Callers can hide the row's separator.
 */
package com.lormevan.consumer.oyocash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocash.model.FaqModel;
import com.lormevan.consumer.ui.view.OyoTextView;

public class OyoCashQuestionContainer extends RelativeLayout {

    public Context context;
    public OyoTextView serialNumberView;
    public OyoTextView questionView;
    public OyoTextView answerView;
    public View separatorView;

    public OyoCashQuestionContainer(Context context) {
        // Passing null attrs routes code-built rows through the same setup as inflated ones.
        this(context, null);
    }

    public OyoCashQuestionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void hideSeparator() {
        separatorView.setVisibility(View.GONE);
    }

    public final void initViews() {
        context = getContext();
        // attachToRoot is true, so the item views become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_oyocash_faq, this,
                true);
        serialNumberView = (OyoTextView)
                findViewById(R.id.tv_ocf_serialnumber);
        questionView = (OyoTextView)
                findViewById(R.id.tv_ocf_question);
        answerView = (OyoTextView)
                findViewById(R.id.tv_ocf_answer);

        separatorView = findViewById(R.id.view_ocf_separator);

    }

    /**
     * Works only after initViews has filled the view fields, which both constructors do.
     */
    public void bindFaq(FaqModel faq) {
        serialNumberView.setText(faq.getSerialNumber());
        questionView.setText(faq.getQuestion());
        answerView.setText(faq.getAnswer());
    }
}
