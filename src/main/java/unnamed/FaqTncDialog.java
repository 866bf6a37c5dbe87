package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;
import com.lormevan.consumer.ui.dialog.faq.presenter.OyoFaqTncPresenter;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;

import java.util.List;

/**
 * Full-screen dialog that shows either a list of strings or a list of FAQs, driven by a presenter
 * built from the supplied config.
 */
public class FaqTncDialog extends BaseDialog implements FaqTncView {
    public OyoToolbar toolbar;
    public RecyclerView recyclerView;
    public OyoProgressBar progressBar;
    public DialogPresenter presenter;
    public FaqTncListener2 listener;
    public OyoLinearLayout ctaLayout;
    public OyoTextView ctaText;

    public FaqTncDialog(Context context, OyoFaqTncConfig oyoFaqTncConfig) {
        super(context, R.style.Oyo_Dialog_Full_Screen);
        // The context is cast to BaseActivity, so both constructors only accept an activity
        // context; any other context throws ClassCastException here.
        presenter = new OyoFaqTncPresenter(this, oyoFaqTncConfig, new FaqTncInteractor2((BaseActivity) context));
        setWindowAnimation(R.style.DialogFromRightAnimation);
        // Views are created in the constructor, so the presenter's later callbacks can rely on
        // toolbar, list and CTA fields being non-null.
        initViews();
    }

    /**
     * Same as the other constructor but with a caller-chosen window animation style instead of the
     * slide-from-right default.
     */
    public FaqTncDialog(Context context, int animation, OyoFaqTncConfig oyoFaqTncConfig) {
        super(context, R.style.Oyo_Dialog_Full_Screen);
        presenter = new OyoFaqTncPresenter(this, oyoFaqTncConfig, new FaqTncInteractor2((BaseActivity) context));
        setWindowAnimation(animation);
        initViews();
    }

    @Override
    public void showCta(String text) {
        ctaLayout.setVisibility(View.VISIBLE);
        ctaText.setText(text);
        // The click handler reads the listener at click time, so a listener set after showCta is
        // still notified.
        ctaLayout.setOnClickListener(v-> {
            if (listener != null) {
                listener.onTermsClicked();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showStrings(List<String> stringList) {
        // An empty or null list dismisses the dialog, but the adapter is still built and attached
        // below with that same list.
        if (AppUtils2.isNullOrEmptyCollection(stringList)) {
            dismissIfShowing();
        }
        TextListAdapter adapter = new TextListAdapter(getContext(), stringList, 1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showFaqs(List<FaqVm> faqVmList) {
        if (AppUtils2.isNullOrEmptyCollection(faqVmList)) {
            dismissIfShowing();
        }
        FaqListAdapter adapter = new FaqListAdapter(getContext(), faqVmList, listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.white);
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.status_bar_grey), false);
        // The presenter starts only once the window exists, and onDialogCreated fires after that
        // start call.
        presenter.start();
        if (listener != null) {
            listener.onDialogCreated();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with presenter.start in onCreate so the presenter stops whenever the dialog stops.
        presenter.stop();
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Layout must be set before any findViewById call; the CTA stays hidden until showCta runs.
     */
    public final void initViews() {
        setContentView(R.layout.generic_dialog_with_header_layout_bottom_cta);
        initToolbar();
        recyclerView = findViewById(R.id.rv_faqdialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = findViewById(R.id.pb_faqdialog_loading);
        ctaLayout = findViewById(R.id.ll_faqdialog_cta);
        ctaLayout.setVisibility(View.GONE);
        ctaText = findViewById(R.id.tv_faqdialog_cta);
    }

    /**
     * The listener is read in onCreate, so set it before the dialog is shown to receive
     * onDialogCreated.
     */
    public void setListener(FaqTncListener2 listener) {
        this.listener = listener;
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar_faqdialog);
        toolbar.updateNavigationIcon(true);
        // The navigation icon closes the dialog only when it is showing, so repeated taps are
        // harmless.
        toolbar.setNavigationClickListener(this::dismissIfShowing);
    }
}
