/*
 * Carries the fields of a request: action, type, label, a share item, a list of benefit cells, a
 * code, a URL and a title.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RequestPayload {
	public String action;
	public String type;
	public String label;
	public ReferralShareItem shareItem;
	
	/**
	 * Starts as an empty list, so a new payload never has null items.
	 */
	public List<WizardBenefitCellData> items = new ArrayList<>();
	public String code;


	public String url;
	public String title;
}
