package unnamed;

import java.util.List;

/**
 * A titled list of the privileges of a membership plan.
 */
public class PrivilegeListData {
    public String title;
    public List<String> privileges;
}
