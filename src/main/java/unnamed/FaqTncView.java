package unnamed;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

/**
 * The FAQ and terms dialog as its presenter drives it.
 */
public interface FaqTncView {
    void setTitle(String title);

    void showFaqs(List<FaqVm> faqVmList);

    /** Shows the terms, one paragraph a string. */
    void showStrings(List<String> stringList);

    void showCta(String text);

    void setLoading(boolean loading);

    void dismissIfShowing();
}
