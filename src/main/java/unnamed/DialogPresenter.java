package unnamed;

/**
 * The presenter of a dialog: started when the dialog is created and stopped when it stops.
 */
public interface DialogPresenter {
    void start();

    void stop();
}
