/*
 * Shows altitude and air pressure from the device's pressure sensor. It listens only between
 * onResume and onPause, so no readings arrive while the screen is hidden. Each reading is
 * converted with the standard-atmosphere formula against a sea-level pressure of 1013.25 hPa, so
 * the altitude is an estimate that moves with the weather.
 */
package com.lansadex.module_tianxing_weather.ui.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_tianxing_weather.databinding.ActivityAltitudeBinding

/**
 * 海拔：由气压传感器的读数换算海拔
 */
class AltitudeActivity : BaseActivity<BaseViewModel, ActivityAltitudeBinding>(ActivityAltitudeBinding::inflate),
    SensorEventListener {

    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    /**
     * This is null on a device without a barometer. initView then shows the notice, and onResume
     * registers nothing.
     */
    private val pressureSensor: Sensor? by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) }

    override fun initView() {
        setRootStatusBarPadding()
        if (pressureSensor == null) {
            binding.tvAltitude.text = "设备没有气压传感器"
        }
    }

    override fun onResume() {
        super.onResume()
        pressureSensor?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the air pressure in hPa
        val pressure = event.values[0]
        // A reading of 1013.25 hPa gives 0 m, and a reading of 900 hPa gives about 989 m.
        val altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure)
        binding.tvAltitude.text = "%.1f 米".format(altitude)
        binding.tvPressure.text = "气压 %.1f hPa".format(pressure)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
