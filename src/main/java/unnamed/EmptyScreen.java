/*
 * Declares a subtype of BaseIcingEntity that adds no members.
 */
package unnamed;

public class EmptyScreen extends BaseIcingEntity {

}
