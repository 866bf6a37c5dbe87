package unnamed;

/**
 * A location listener that also follows its screen's pause and resume.
 */
public interface LocationCallback4 extends LocationListener {
    void pause();

    void resume();
}
