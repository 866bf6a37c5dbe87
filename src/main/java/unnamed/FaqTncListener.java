/*
 * Callback that receives either a server error, a list of FAQs or a list of note strings.
 */
package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.oyowizard.model.Faq;

import java.util.List;

public interface FaqTncListener {

    void onError(ServerErrorModel error);

    void showFaqs(List<Faq> faqs);

    void showNotes(List<String> notes);
}
