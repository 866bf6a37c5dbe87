/*
 * Abstract subclass of AbstractJobHandle that declares no members of its own.
 */
package unnamed;

public abstract class AbstractScreenBase extends AbstractJobHandle {
    
}
