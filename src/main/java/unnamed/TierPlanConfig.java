package unnamed;

import java.util.List;

/** The membership plans shown as tiers, and which one is selected. */
public class TierPlanConfig {
    public List<FilterOptionModel> plans;
    public int selectedIndex;
}
