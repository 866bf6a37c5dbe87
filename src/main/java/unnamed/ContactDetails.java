/*
 * Holds a contact's name, region and code as plain public strings.
 */
package unnamed;

public class ContactDetails {

	public String name;
	public String region;
	public String code;
}
