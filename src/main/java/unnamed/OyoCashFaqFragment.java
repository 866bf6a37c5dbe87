package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormevan.consumer.oyocash.model.FaqHeaderData;
import com.lormevan.consumer.oyocash.model.FaqModel;
import com.lormevan.consumer.oyocash.presenters.OyoCashFaqPresenter;
import com.lormevan.consumer.oyocash.view.OyoCashQuestionContainer;

import java.util.List;

/**
 * The wallet cash FAQ panel: a header with the offer and the FAQ title, then each question with its
 * answer. The FAQ is loaded when the panel is created.
 */
public class OyoCashFaqFragment extends BaseFragment implements FaqView {

    private OyoCashFaqPresenter presenter;
    private ProgressBar progressBar;
    private TextView headerTitle;
    private TextView headerSubtitle;
    private TextView faqTitle;
    private LinearLayout faqList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = AppUtils2.dpToPx(16f);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(inflater.getContext());
        headerTitle = new TextView(inflater.getContext());
        headerTitle.setTextSize(18f);
        headerSubtitle = new TextView(inflater.getContext());
        faqTitle = new TextView(inflater.getContext());
        faqTitle.setTextSize(16f);
        faqTitle.setPadding(0, padding, 0, padding / 2);
        faqList = new LinearLayout(inflater.getContext());
        faqList.setOrientation(LinearLayout.VERTICAL);
        content.addView(progressBar);
        content.addView(headerTitle);
        content.addView(headerSubtitle);
        content.addView(faqTitle);
        content.addView(faqList);
        scrollView.addView(content);
        presenter = new OyoCashFaqPresenter(this);
        presenter.start();
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showEmptyState() {
        progressBar.setVisibility(View.VISIBLE);
        faqList.removeAllViews();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFaqData(FaqHeaderData header, List<FaqModel> faqs) {
        headerTitle.setText(header.getTitle());
        headerSubtitle.setText(header.getSubTitle());
        faqTitle.setText(header.getFaqString());
        faqList.removeAllViews();
        for (int i = 0; i < faqs.size(); i++) {
            OyoCashQuestionContainer item = new OyoCashQuestionContainer(getContext());
            item.bindFaq(faqs.get(i));
            if (i == faqs.size() - 1) {
                item.hideSeparator();
            }
            faqList.addView(item);
        }
    }

    @Override
    public String getScreenName() {
        return "Wallet Cash FAQ";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
