package unnamed;

/** A widget view that has design variants; it is told which one to show. */
public interface VariantAware {
    void setVariant(String variant);
}
