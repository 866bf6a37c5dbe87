package unnamed;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

/** The wizard page's FAQ section (view type 1): its FAQs and whether a see-all link follows them. */
public class FaqWidgetVm implements ViewTypeProvider {
    public List<FaqVm> faqs;
    public boolean showSeeAll;

    @Override
    public int getViewType() {
        return 1;
    }
}
