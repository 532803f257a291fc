// Stand-in for the vendor wear-sensor SDK type McuSensorEvent (device API, not served); no members are called.
package android.app.wear.sensor;

class McuSensorEvent {
}
