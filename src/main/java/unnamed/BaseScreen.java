/*
 * Adds no members; all of its behavior is inherited from BaseFragment3.
 */
package unnamed;

public class BaseScreen extends BaseFragment3 {
}
