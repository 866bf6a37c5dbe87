package unnamed;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

/** The membership programme's questions and answers, as the wizard's FAQ dialog shows them. */
public class WizardPlanState {
    public List<FaqVm> faqList;
}
