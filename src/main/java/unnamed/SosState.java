package unnamed;

/**
 * Whether the SOS button shows.
 */
public class SosState {

    public boolean visible;
}
