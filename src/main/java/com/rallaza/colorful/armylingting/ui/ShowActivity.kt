/*
 * Full-screen activity that shows a light-stick view colored and labeled from stored preferences
 * and wires a shake detector for gradient changes. onCreate reads the saved gradient string and
 * name, builds a list of six gradients (the view's default plus five fixed pairs) and hands it to
 * a GradientShakeListener inside a ShakeDetector. The accelerometer listener is registered in
 * onResume and unregistered in onPause, so shakes are only handled while the activity is in the
 * foreground. The companion exposes currentIndex and the sound player to other classes, and
 * onDestroy releases the player's pool.
 */
package com.rallaza.colorful.armylingting.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.show.GradientShakeListener
import app.show.ShakeDetector
import app.show.SoundPlayer
import app.prefs.AppPrefs
import com.rallaza.colorful.armylingting.R
import kotlinx.android.synthetic.main.activity_show.*

class ShowActivity : AppCompatActivity() {
    // Created in onCreate; its pool is released and the reference cleared in onDestroy.
    private var soundPlayer: SoundPlayer? = null
    // Starts at 0 and is read and written only through the companion accessors.
    private var currentIndex: Int = 0
    private lateinit var mSensorManager: SensorManager
    private lateinit var mSensorListener: ShakeDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show)

        soundPlayer = SoundPlayer(this)
        // An empty default is passed, so with no saved value the view's gradient parser gets an
        // empty string.
        AppPrefs.getInstance().getString("key_list_colors_gradient", "")?.let {
            bts_light_stick.setGradientColorsFromString(
                it
            )
        }
        AppPrefs.getInstance().getString("key_name_choose", "BTS")?.let { bts_light_stick.setTextDraw(it) }
        // If anything here throws, the lateinit sensor fields stay unset, and the exception from
        // touching them in onPause or onResume is caught there.
        try {
            val gradientList = arrayListOf<IntArray>()
                val defaultGradient = bts_light_stick.getColorDefault()
                val gradient1 = intArrayOf(-2752771, -9437219)
                val gradient2 = intArrayOf(-663362, -757249)
                val gradient3 = intArrayOf(-16580612, -13107290)
                val gradient4 = intArrayOf(-6613, -26581)
                val gradient5 = intArrayOf(-127003, -684356)

                // The view's default colors go first, so index 0 of the list is the starting
                // gradient.
                gradientList.add(defaultGradient)
                gradientList.add(gradient1)
                gradientList.add(gradient2)
                gradientList.add(gradient3)
                gradientList.add(gradient4)
                gradientList.add(gradient5)

                mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                mSensorListener = ShakeDetector().apply {
                    // this@ShowActivity is needed because inside apply, this refers to the
                    // ShakeDetector.
                    listener = GradientShakeListener(this@ShowActivity, gradientList)
                }
        }catch (e:Exception){e.printStackTrace()}

    }



    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The immersive flags are reapplied each time the window regains focus.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }


    companion object {
        @JvmStatic fun getCurrentIndex(activity: ShowActivity) = activity.currentIndex
        @JvmStatic fun setCurrentIndex(activity: ShowActivity, index: Int) {
            activity.currentIndex = index
        }
        @JvmStatic fun getSoundPlayer(activity: ShowActivity) = activity.soundPlayer
    }

    override fun onPause() {
        try{
            // Unregistering before super.onPause stops the accelerometer callbacks while the
            // activity is paused.
            mSensorManager.unregisterListener(mSensorListener)
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        try {
            // SENSOR_DELAY_UI sets the rate at which the accelerometer reports readings to the
            // detector.
            mSensorManager.registerListener(
                mSensorListener,
                mSensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER
                ),
                SensorManager.SENSOR_DELAY_UI
            )
        }catch (e: Exception){
            e.printStackTrace()
        }


    }

    override fun onDestroy() {
        soundPlayer?.let {
            // The pool is released and set to null so the player holds no reference to it after
            // destruction.
            it.pool!!.release()
            it.pool = null
        }
        super.onDestroy()
    }
}
