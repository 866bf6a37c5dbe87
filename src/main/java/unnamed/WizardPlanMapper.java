package unnamed;

import com.lormevan.consumer.oyowizard.model.Faq;
import com.lormevan.consumer.oyowizard.model.WizardProgramInfo;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.ArrayList;
import java.util.List;

/** Maps the programme info's FAQs to the rows of the wizard's FAQ dialog. */
public final class WizardPlanMapper {
    private WizardPlanMapper() {
    }

    public static WizardPlanState map(WizardProgramInfo programInfo) {
        List<FaqVm> rows = new ArrayList<>();
        List<Faq> faqs = programInfo == null ? null : programInfo.getFaqs();
        if (faqs != null) {
            for (Faq faq : faqs) {
                if (faq == null) {
                    continue;
                }
                FaqVm row = new FaqVm();
                row.title = faq.title;
                row.description = faq.description;
                row.iconCode = faq.iconCode;
                rows.add(row);
            }
        }
        WizardPlanState state = new WizardPlanState();
        state.faqList = rows;
        return state;
    }
}
