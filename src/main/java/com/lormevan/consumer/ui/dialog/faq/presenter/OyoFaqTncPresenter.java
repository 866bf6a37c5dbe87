/*
 * Drives a dialog that shows either FAQs or terms and conditions, chosen by config.type. start
 * puts the view into loading, shows the call-to-action text, then either displays the inline lists
 * from the config or asks FaqTncInteractor to fetch from config.faqUrl with this presenter as
 * listener. The callbacks showFaqs, showNotes and onError take the fetch result: success fills the
 * view and clears loading, failure shows a toast and dismisses. stop also stops the fetcher.
 */
package com.lormevan.consumer.ui.dialog.faq.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.oyowizard.model.Faq;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils4;
import unnamed.AppUtils;
import unnamed.CollectionHelper;
import unnamed.DialogPresenter;
import unnamed.FaqTncInteractor;
import unnamed.FaqTncListener;
import unnamed.FaqTncToaster;
import unnamed.FaqTncView;
import unnamed.ResourceUtils;

public class OyoFaqTncPresenter extends BasePresenter implements DialogPresenter, FaqTncListener {

    public FaqTncView view;
    public OyoFaqTncConfig config;
    public FaqTncToaster toaster;
    public FaqTncInteractor fetcher;

    public OyoFaqTncPresenter(FaqTncView view, OyoFaqTncConfig config, FaqTncToaster toaster) {
        this.view = view;
        this.config = config;
        this.toaster = toaster;
        this.fetcher = new FaqTncInteractor();
    }

    @Override
    public void start() {
        super.start();
        view.setLoading(true);
        showCtaText(config.ctaText);

        // An unknown type shows a generic error and closes the dialog instead of leaving it
        // loading.
        switch (config.type) {
            case OyoFaqTncConfig.DIALOG_TYPE.TYPE_FAQ:
                loadFaqs();
                break;

            case OyoFaqTncConfig.DIALOG_TYPE.TYPE_TNC:
                loadTermsAndConditions();
                break;

            default:
                toaster.showMessage(ResourceUtils.getString(R.string.error_occurred));
                view.dismissIfShowing();
        }
    }

    public final void loadFaqs() {
        view.setTitle(ResourceUtils.getString(R.string.faqs));

        // When fetching, loading stays on until showFaqs or onError is called back; a null or
        // empty inline list closes the dialog rather than showing an empty page.
        if (config.fetchFromUrl) {
            fetcher.fetchFaqTnc(OyoFaqTncConfig.DIALOG_TYPE.TYPE_FAQ, config.faqUrl, this);
        } else if (CollectionHelper.isNullOrEmptyCollection(config.faqList)) {
            view.dismissIfShowing();
        } else {
            view.showFaqs(config.faqList);
            view.setLoading(false);
        }
    }

    public final void loadTermsAndConditions() {
        view.setTitle(ResourceUtils.getString(R.string.terms_and_conditions));

        if (config.fetchFromUrl) {
            // The terms fetch also takes its address from config.faqUrl, and its result arrives
            // through showNotes.
            fetcher.fetchFaqTnc(OyoFaqTncConfig.DIALOG_TYPE.TYPE_TNC, config.faqUrl, this);
        } else if (CollectionHelper.isNullOrEmptyCollection(config.tncList)) {
            view.dismissIfShowing();
        } else {
            view.showStrings(config.tncList);
            view.setLoading(false);
        }
    }

    public final void showCtaText(String ctaText) {
        // Null or empty text skips showCta entirely.
        if (StringUtils4.isEmpty(ctaText)) {
            return;
        }

        view.showCta(ctaText);
    }

    @Override
    public void stop() {
        super.stop();
        fetcher.stop();
    }

    @Override
    public void showFaqs(List<Faq> faqs) {
        List<FaqVm> faqVms = mapFaqsToVms(faqs);
        view.showFaqs(faqVms);
        view.setLoading(false);
    }

    /**
     * A null list yields an empty list; an icon code that AppUtils.isFontIconNoContext rejects
     * becomes null, while title and description are copied as they are.
     */
    public List<FaqVm> mapFaqsToVms(List<Faq> faqs) {
        List<FaqVm> faqVmList = new ArrayList<>();

        if (faqs == null) {
            return faqVmList;
        }

        for (Faq faq : faqs) {
            FaqVm vm = new FaqVm();
            vm.title = faq.title;
            vm.iconCode = AppUtils.isFontIconNoContext(faq.iconCode) ? faq.iconCode : null;
            vm.description = faq.description;
            faqVmList.add(vm);
        }

        return faqVmList;
    }

    @Override
    public void showNotes(List<String> termAndConditions) {
        view.showStrings(termAndConditions);
        view.setLoading(false);
    }

    @Override
    public void onError(ServerErrorModel error) {
        // Once the presenter reports itself stopped, the toast and dismiss are skipped, so a late
        // error does not act on a closed dialog.
        if (isStopped()) {
            return;
        }

        toaster.showMessage(error.message);
        view.dismissIfShowing();
    }
}
