/*
 * Gives empty bodies to the terms-click and FAQ-selection callbacks, so a subclass can override
 * either one alone.
 */
package unnamed;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

public abstract class FaqListenerAdapter implements FaqTncListener2 {

    @Override
    public void onTermsClicked() { }

    @Override
    public void onFaqSelected(FaqVm faqVm) { }
}
