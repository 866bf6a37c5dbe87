/*
 * List item of view type 14 that holds the renewal wizard's description.
 */
package unnamed;

import com.lormevan.consumer.api.model.WizardRenewalApiData;

public class WizardDescriptionItem implements ViewTypeProvider {

  public String description;

  public WizardDescriptionItem(WizardRenewalApiData wizardRenewalApiData) {
    String description;
    description = (wizardRenewalApiData == null ? null : wizardRenewalApiData.getDescription());
    // A null source or an empty description is stored as null.
    this.description = StringUtils4.isEmpty(description) ? null : description;
  }

  @Override
  public int getViewType() {
    return 14;
  }
}
