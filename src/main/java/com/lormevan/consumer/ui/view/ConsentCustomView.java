/*
 * Shows a list of consent questions with an optional submit button. load stores the activity and
 * screen name, then builds the Dagger component that injects the presenter. showQuestions fills
 * the list with an adapter built on that presenter and passes the callback to it, and the submit
 * button calls the presenter's submit. load must run before showQuestions or any click, because
 * the presenter is set only by the injection.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.GdprQuestion;

import java.util.List;

import unnamed.ConsentAdapter;
import unnamed.ConsentCallback;
import unnamed.ConsentModule;
import unnamed.ConsentPresenter;
import unnamed.DaggerConsentComponent;

public class ConsentCustomView extends OyoLinearLayout implements View.OnClickListener {

    public BaseActivity activity;
    public RecyclerView recyclerView;
    public OyoTextView submitButton;
    public ConsentPresenter presenter;
    public Context context;
    public String screenName;

    public ConsentCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.consent_custom_view, this, true);
        // The first attribute of the ConsentCustomView styleable decides whether the submit button
        // shows; without attrs the button stays visible.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ConsentCustomView);
        boolean shouldShowButton = true;
        if (attrs != null) {
            try {
                shouldShowButton = arr.getBoolean(0, true);
            } finally {
                arr.recycle();
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.consent_recycler_view);
        submitButton = (OyoTextView) findViewById(R.id.consent_submit_btn);
        submitButton.setOnClickListener(this);
        submitButton.setVisibility(shouldShowButton ? VISIBLE : GONE);
    }

    public void load(BaseActivity baseActivity, boolean loading, String screenName) {
        activity = baseActivity;
        this.screenName = screenName;
        // Runs after activity is assigned, because the module is built from this view and the
        // activity.
        injectDependencies();
        presenter.setLoading(loading);
    }

    public void showQuestions(List<GdprQuestion> questions, ConsentCallback callback) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same presenter that receives the callback on the next line.
        ConsentAdapter adapter = new ConsentAdapter(getContext(), questions, presenter);
        recyclerView.setAdapter(adapter);
        presenter.setCallback(callback);
    }

    public final void injectDependencies() {
        DaggerConsentComponent.builder().consentModule(new ConsentModule(this, activity)).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.consent_submit_btn) {
            presenter.submit();
        }
    }

    /**
     * Returns the name passed to load; it is null before load runs.
     */
    public String getScreenName(){
        return screenName;
    }
}
