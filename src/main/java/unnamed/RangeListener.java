package unnamed;

/**
 * A widget host that names the source its widgets are shown for.
 */
public interface RangeListener extends ScreenEvents {
    String getSource();
}
