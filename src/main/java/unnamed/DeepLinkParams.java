package unnamed;

/** Parameters of an app deep link; the type tells which kind of link they build. */
public abstract class DeepLinkParams {
    public abstract int getType();
}
