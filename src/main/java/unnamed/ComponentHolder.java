package unnamed;

/**
 * Exposes the RequestContext held by the implementer.
 */
public interface ComponentHolder
{

    /**
     * @return The component
     */
    RequestContext getComponent();

}
