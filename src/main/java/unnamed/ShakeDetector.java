/*
 * Detects shakes from the accelerometer and calls a ShakeListener once per shake. start registers
 * for accelerometer events; pause unregisters but keeps the listener; stop also drops the
 * listener. onSensorChanged converts each reading to g and reports a shake when the magnitude
 * crosses the threshold.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    /**
     * Total magnitude in g, with gravity included; a phone lying still reads about 1 g.
     */
    private static final float SHAKE_ACCELERATION_THRESHOLD_G = 2.3f;

    public ShakeListener listener;
    public SensorManager sensorManager;
    private boolean aboveThreshold;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    /** Listens to the accelerometer; false when the device has none. */
    public boolean start(SensorManager manager) {
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        // Unregisters any earlier registration, so calling start twice does not deliver each event
        // twice.
        pause();
        // Reset so that the first reading above the threshold after a restart fires.
        aboveThreshold = false;
        sensorManager = manager;
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    /** Stops listening; start resumes with the same listener. */
    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    public void stop() {
        pause();
        // With the listener null, any events still delivered are ignored.
        listener = null;
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null) {
            return;
        }
        double x = event.values[0] / SensorManager.GRAVITY_EARTH;
        double y = event.values[1] / SensorManager.GRAVITY_EARTH;
        double z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Readings of (0, 0, 9.81) give about 1.0 g, so no shake; readings of (20, 10, 9.81) give
        // about 2.49 g, which is above 2.3.
        double acceleration = Math.sqrt(x * x + y * y + z * z);

        // Fires once when the acceleration rises above the threshold, and again only after it
        // has dropped back below it.
        if (acceleration > SHAKE_ACCELERATION_THRESHOLD_G) {
            if (!aboveThreshold) {
                aboveThreshold = true;
                listener.onShake();
            }
        } else {
            aboveThreshold = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface ShakeListener {
        void onShake();
    }
}
