package unnamed;

/**
 * The two buttons of a confirm dialog.
 */
public interface DialogListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
