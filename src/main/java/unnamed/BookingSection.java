/*
 * A section with a title, a subtitle and result items, whose view type is always 9.
 */
package unnamed;

import java.util.List;

public class BookingSection implements ViewTypeProvider {

    public String title;
    public String subtitle;
    public List<SearchResultData> items;

    @Override
    public int getViewType() {
        return 9;


    }
}
