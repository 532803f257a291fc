/*
 * Callback contract with one method per received sensor event and one per sensor configuration
 * change.
 */
package android.app.wear.sensor;

interface McuSensorEventListener {
    public abstract void onSensorEventRecieved(McuSensorEvent mcuSensorEvent);
    public abstract void onSensorConfigChanged(McuSensor mcuSensor, McuSensorConfig mcuSensorConfig);
}
