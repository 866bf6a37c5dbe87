package unnamed;

import java.util.List;

/** One benefit of a membership plan: a title, its points, and an icon (0 for none). */
public class WizardBenefitCellData {
    public String title;
    public List<String> items;
    public int iconRes;
}
