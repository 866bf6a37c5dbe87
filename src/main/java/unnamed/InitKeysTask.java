/*
 * Runnable that calls initKeys on the given SensorDataBuilder, so key setup runs on whichever
 * thread executes it.
 */
package unnamed;

public final class InitKeysTask implements Runnable {
    public final SensorDataBuilder builder;

    public InitKeysTask(SensorDataBuilder builder1) {
        this.builder = builder1;
    }

    @Override
    public final void run() {
        SensorDataBuilder.runInitKeys(this.builder);
    }
}
