package unnamed;

/**
 * Told how the search dialog closes: the primary action after a search was sent, the secondary
 * one when it closes before (or without) a search, and the back key.
 */
public interface BackPressListener {
    void onPrimaryAction();

    void onSecondaryAction();

    void onBackPressed();
}
