/*
 * Holds an interval value; both its getter and setter throw RuntimeException when called.
 */
package android.app.wear.sensor;

class McuSensorConfig {
    int getInterval()
    {
        throw new RuntimeException("stub");
    }
    void setInterval(int interval)
    {
        throw new RuntimeException("stub");
    }
}
