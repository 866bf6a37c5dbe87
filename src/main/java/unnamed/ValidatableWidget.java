package unnamed;

/** A widget that may show a tip the user has to see first, for example before a check is passed. */
public interface ValidatableWidget {
    boolean isTipVisible();
}
