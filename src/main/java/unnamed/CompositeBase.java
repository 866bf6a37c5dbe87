/*
 * Abstract base that only combines three interfaces and adds no members.
 */
package unnamed;

public abstract class CompositeBase implements ComponentContract, EntryPointFactory.EntryPoint, ScopedComponent {
}
