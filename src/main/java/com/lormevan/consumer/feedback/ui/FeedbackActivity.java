/*
 * Collects a free-text feedback message and passes it to a presenter when the send button is
 * pressed. onCreate inflates the layout, sets the toolbar title, binds the message field and the
 * click listener through init, and then builds the presenter from a new interactor and a
 * FeedbackView wrapped around this activity. onDestroy calls presenter.stop after the superclass
 * teardown.
 */
package com.lormevan.consumer.feedback.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.feedback.FeedbackInteractor;
import com.lormevan.consumer.feedback.FeedbackPresenter;

import unnamed.FeedbackView;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = FeedbackActivity.class.getSimpleName();
    public EditText messageField;
    public FeedbackPresenter presenter;

    public final void init() {
        messageField = (EditText) findViewById(R.id.message_field);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            // Trimming means a message made only of spaces reaches the presenter as an empty
            // string.
            presenter.submitFeedback(messageField.getText().toString().trim());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setToolbarTitleRes(R.string.feedback);

        // init has to run after setContentView, because findViewById only finds views in the
        // inflated layout and would return null before it.
        init();

        final FeedbackInteractor interactor = new FeedbackInteractor();

        final FeedbackView view = new FeedbackView(FeedbackActivity.this);

        presenter = new FeedbackPresenter(interactor, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.stop();
    }

    @Override
    public String getSource() {
        return "feedback";
    }
}
