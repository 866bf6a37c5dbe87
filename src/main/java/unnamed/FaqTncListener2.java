package unnamed;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * Actions of a FAQ and terms screen: the terms link, a question picked, and the dialog shown.
 */
public interface FaqTncListener2 {
    void onTermsClicked();

    void onFaqSelected(FaqVm faq);

    default void onDialogCreated() {
    }
}
