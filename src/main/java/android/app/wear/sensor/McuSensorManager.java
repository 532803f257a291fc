/*
 * Static GlobalInit takes a Context, and static getInstance returns a manager whose methods
 * register or unregister a listener for a sensor and look up a sensor by integer type. Every
 * method throws RuntimeException, so no call here returns normally.
 */
package android.app.wear.sensor;

import android.content.Context;

class McuSensorManager {
    static void GlobalInit(Context context)
    {
        throw new RuntimeException("stub");
    }
    static McuSensorManager getInstance()
    {
        throw new RuntimeException("stub");
    }
    boolean registerListener(McuSensorEventListener eventListeners, McuSensor defaultSensor, McuSensorConfig mcuSensorConfig)
    {
        throw new RuntimeException("stub");
    }
    void unregisterListener(McuSensorEventListener eventListeners, McuSensor defaultSensor)
    {
        throw new RuntimeException("stub");
    }
    McuSensor getDefaultSensor(int type)
    {
        throw new RuntimeException("stub");
    }
}
