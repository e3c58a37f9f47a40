/*
 * Runs AltitudeActivity twice against Robolectric's sensor manager. The first run has no pressure
 * sensor, so a notice replaces the altitude. The second has one, fed a single 900 hPa reading. The
 * test then checks that the activity stops listening once it is paused.
 */
package com.lansadex.module_tianxing_weather

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.lansadex.module_tianxing_weather.ui.activity.AltitudeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class AltitudeActivityTest {
    private val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    @Test
    fun showsAltitudeFromPressure() {
        // Built before any sensor is added, so it must take the no-sensor path.
        val noSensor = Robolectric.buildActivity(AltitudeActivity::class.java).setup().get()
        assertEquals("设备没有气压传感器", noSensor.binding.tvAltitude.text.toString())

        val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_PRESSURE).build()
        sensors.addSensor(sensor)
        val controller = Robolectric.buildActivity(AltitudeActivity::class.java).setup()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(900f)).build())
        // The platform's barometric formula measured from standard sea-level pressure, 1013.25
        // hPa; for 900 hPa it gives about 988.7, which formats as "988.7 米".
        val altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 900f)
        assertEquals("%.1f 米".format(altitude), controller.get().binding.tvAltitude.text.toString())
        assertEquals("气压 900.0 hPa", controller.get().binding.tvPressure.text.toString())
        // The activity itself is the registered listener, and it must be unregistered by onPause,
        // not only later.
        assertFalse(sensors.hasListener(controller.pause().get()))
    }
}
