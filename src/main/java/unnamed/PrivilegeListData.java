package unnamed;

import java.util.List;

/**
 * A titled list of the privileges of a membership plan, the wizard page's row of view type 10.
 */
public class PrivilegeListData implements ViewTypeProvider {
    public String title;
    public List<String> privileges;

    @Override
    public int getViewType() {
        return 10;
    }
}
