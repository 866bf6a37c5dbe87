package unnamed;

import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.api.model.FilterSectionItem;
import com.lormevan.consumer.ui.view.FilterLayout;

/**
 * A row of the filter list: bound to an item of a section, and told where its picks go.
 */
public interface FilterItemBindable {
    void bind(int position, int sectionPosition, int itemPosition, FilterSectionItem item);

    void setSection(FilterSection section);

    void setItem(FilterSectionItem item);

    void setListener(FilterListener listener);
}
