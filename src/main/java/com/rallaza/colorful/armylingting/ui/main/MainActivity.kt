/*
 * Runs the app's main settings screen, where the user picks a display name, speed, a preset or
 * custom two-colour gradient and a shader toggle before opening ShowActivity. Choices are stored
 * in AppPrefs and read back in onCreate to label buttons and tint views. Each button click goes
 * through MainClickHandler with an integer action id, and the resulting Action is carried out by
 * handleAction. The activity also registers with AdManager: when an ad closes or is not ready, the
 * stored pendingAction runs. handleAction unregisters the activity first, so each registration
 * produces at most one action. onCreate also loads a native ad into a frame on this screen.
 */
package com.rallaza.colorful.armylingting.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import app.dialog.NameDialog
import app.dialog.SpeedDialog
import app.torsavex.ColorSwatchDrawable
import app.torsavex.rating.RateDialog
import app.main.listener.AdFailedListener
import app.main.listener.AdLoadedListener
import app.main.listener.ColorPickListener
import app.main.listener.DismissClickListener
import app.main.listener.EmptyIntListener
import app.main.listener.NameTextWatcher
import app.main.listener.NoOpClickListener
import app.main.listener.SaveNameClickListener
import app.prefs.AppPrefs
import app.prefs.parseGradientColors
import app.prefs.font.FontCache
import com.rallaza.colorful.armylingting.R
import com.rallaza.colorful.armylingting.ui.ShowActivity
import com.rallaza.colorful.armylingting.view.TorsaVexTextView
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.flask.colorpicker.builder.PositiveButtonListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_main.*
import unnamed.MainClickHandler

class MainActivity : AppCompatActivity(), NameDialog.NameListener, SpeedDialog.SpeedListener, AdManager.AdCallback {



    /**
     * Created on first use in handleAction and kept for reuse, so later taps reshow the same
     * dialog.
     */
    var nameDialog: NameDialog? = null
    var speedDialog: SpeedDialog? = null
    /**
     * Defaults equal the two halves of the default gradient string read in onCreate; both are
     * replaced there by whatever gradient is stored.
     */
    var colorOne = -2752771
    var colorTwo = -9437219
    var nativeAd: UnifiedNativeAd? = null

    /**
     * The action handleAction runs when AdManager reports onAdClosed or onAdNotReady; when null,
     * handleAction returns before touching anything.
     */
    var pendingAction: Action? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The listener registered here lets the first ad callback trigger pendingAction;
        // handleAction removes it again.
        AdManager.getInstance(this).addListener(this)
        val isHasRate = RateDialog.hasRated()

        if (!isHasRate) {
            // Counts launches until the user has rated. With a stored 0, the first launch stores 1
            // and shows nothing; the second computes 2 and shows the dialog. Every later unrated
            // launch shows it again, because index only grows.
            val appUseIndex = AppPrefs.getInstance().getInt("key_number_open_app",0)
            val index = appUseIndex + 1
            if (index >= 2) {

                val rateDialog = RateDialog(this)
                rateDialog.show()
            }
            AppPrefs.getInstance().putInt("key_number_open_app", index)
        }
        // The shader preference defaults to true, so a fresh install shows the "on" label.
        AppPrefs.getInstance().getBoolean("key_shader_choose", true).apply {
            btn_choose_shader.text = this@MainActivity.getString(if (this) R.string.shader_on else R.string.shader_off)
        }

        // Each preset button shows the same "first/second" colour pair that the matching
        // CHOOSE_COLOR_* branch of handleAction stores.
        btn_choose_color.setGradientFromString("-2752771/-9437219")
        btn_choose_color_one.setGradientFromString("-663362/-757249")
        btn_choose_color_two.setGradientFromString("-16580612/-13107290")
        btn_choose_color_three.setGradientFromString("-6613/-26581")
        btn_choose_color_four.setGradientFromString("-127003/-684356")
        btn_choose_name.text = "Name: "+AppPrefs.getInstance().getString("key_name_choose", getString(R.string.bts))
        btn_choose_speed.text = "Speed: "+AppPrefs.getInstance().getString("key_speed_choose", getString(R.string.medium))


        // The fallback is the first preset's pair, so with nothing stored colorOne and colorTwo
        // keep their defaults. parseGradientColors must return at least two entries, because index
        // 1 is read unchecked.
        val gradientColors = AppPrefs.getInstance().getString("key_list_colors_gradient","-2752771/-9437219")
        gradientColors?.let {
            val parsedColors = parseGradientColors(it)
            colorOne = parsedColors[0]
            colorTwo = parsedColors[1]
        }

        // These views and swatches must be tinted after colorOne and colorTwo are loaded, or they
        // would show the defaults instead of the stored gradient.
        txt_color_title.setUpGradient(intArrayOf(colorOne,colorTwo))

        btn_custom_color.setUpGradient(intArrayOf(colorOne,colorTwo))

        btn_choose_name.setUpGradient(intArrayOf(colorOne,colorTwo))

        btn_show.setUpGradient(intArrayOf(colorOne,colorTwo))

        img_color_one.background = ColorSwatchDrawable(colorOne)
        img_color_two.background = ColorSwatchDrawable(colorTwo)
        // Builds the custom-name dialog ahead of time, because onNameSelected only shows it if it
        // already exists.
        setupCustomNameDialog(this)
        val fl_ads_main = findViewById<FrameLayout>(R.id.fl_ads_main)
        val adView = findViewById<UnifiedNativeAdView>(R.id.unified_native_ad_view)
        val pb_load = findViewById<ProgressBar>(R.id.pb_load)

        // A failure while building or requesting the ad is only printed, so the screen still
        // finishes setting up its click handlers below.
        try {
            val adLoader = AdLoader.Builder(this, this.getString(R.string.native_ads))
                .forUnifiedNativeAd(AdLoadedListener(this, fl_ads_main, pb_load,  adView))
                .withAdListener(AdFailedListener(fl_ads_main, pb_load))
                .build()
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Every control shares MainClickHandler and is told apart only by the id constant from the
        // companion object.
        btn_choose_name.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_NAME, this))
        btn_choose_shader.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_SHADER, this))
        btn_choose_color.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_COLOR_ZERO, this))
        btn_choose_color_one.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_COLOR_ONE, this))
        btn_choose_color_two.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_COLOR_TWO, this))
        btn_choose_color_three.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_COLOR_THREE, this))
        btn_choose_color_four.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_COLOR_FOUR, this))
        img_color_one.setOnClickListener(MainClickHandler(ACTION_ID_COLOR_ONE, this))
        img_color_two.setOnClickListener(MainClickHandler(ACTION_ID_COLOR_TWO, this))
        btn_show.setOnClickListener(MainClickHandler(ACTION_ID_SHOW, this))
        btn_choose_speed.setOnClickListener(MainClickHandler(ACTION_ID_CHOOSE_SPEED, this))
        btn_policy.setOnClickListener(MainClickHandler(ACTION_ID_POLICY, this))
        btn_rate_app.setOnClickListener(MainClickHandler(ACTION_ID_RATE, this))

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every regained focus, because the system clears these hide flags when the
        // user brings the bars back or a dialog takes focus.
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onSpeedSelected(speed: String) {
        // The label, dismissal and stored value are updated together, so the next onCreate shows
        // the same "Speed: " text.
        btn_choose_speed.text = "Speed: "+speed
        speedDialog?.dismiss()
        AppPrefs.getInstance().putString("key_speed_choose", speed)

    }
    @SuppressLint("SetTextI18n")
    override fun onNameSelected(name: String) {
        // The literal "Custom name" entry is not stored. Instead it opens the free-text dialog,
        // prefilled with the current stored name and the cursor placed at its end.
        if (name == "Custom name") {
            if (customNameDialog != null) {
                val currentName = AppPrefs.getInstance().getString(
                    "key_name_choose",
                    this.getString(R.string.bts)
                )?: ""
                nameEditText?.apply {
                    setText(currentName)
                    setSelection(currentName.length)
                }
                if (!customNameDialog!!.isShowing) {
                    customNameDialog!!.show()
                }
            }
            // The picker closes in both branches, so only one bottom dialog is on screen at a
            // time.
            nameDialog?.dismiss()
            return
        }
        btn_choose_name.text = "Name: "+name
        nameDialog?.dismiss()
        AppPrefs.getInstance().putString("key_name_choose", name)

    }



    /**
     * Dialog and colour-picker actions return early and stay on this screen. Preset colour actions
     * store their pair and then fall through to openShowScreen. SHOW goes straight there, and any
     * other value, such as CHOOSE_LOVE_CHAT, does nothing. For example, CHOOSE_COLOR_TWO stores
     * "-16580612/-13107290" and then starts ShowActivity, which reads that key.
     */
    fun handleAction(action: Action?) {
        if (action == null) return
        try {
            // Unregistering before acting means a later ad callback cannot rerun the same
            // pendingAction; refreshAds registers again when needed.
            val adManager = AdManager.getInstance(this)
            if (adManager.listeners.indexOf(this) >= 0) {
                adManager.listeners.remove(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        when (action) {
            Action.CHOOSE_NAME -> {
                if (nameDialog == null) {
                    nameDialog = NameDialog(this, this)
                    // Window setup happens only on creation: it anchors the sheet to the bottom at
                    // full width with a transparent background and an upward animation.
                    nameDialog?.getWindow()?.getAttributes()?.gravity = Gravity.BOTTOM
                    nameDialog?.getWindow()?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    nameDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    nameDialog?.getWindow()?.getAttributes()?.windowAnimations =
                        R.style.animation_up
                }
                if (!nameDialog!!.isShowing()) {
                    nameDialog!!.show()
                }
                return
            }
            Action.CHOOSE_SPEED -> {
                if (speedDialog == null) {
                    speedDialog = SpeedDialog(this, this)
                    speedDialog?.getWindow()?.getAttributes()?.gravity = Gravity.BOTTOM
                    speedDialog?.getWindow()?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    speedDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    speedDialog?.getWindow()?.getAttributes()?.windowAnimations =
                        R.style.animation_up
                }
                if (!speedDialog!!.isShowing()) {
                    speedDialog!!.show()
                }
                return
            }
            Action.COLOR_ONE -> {
                // Passing the swatch's view id lets the colour-pick callback know which of the two
                // swatches the chosen colour belongs to.
                showColorPicker(colorOne, img_color_one.id)
                return
            }
            Action.COLOR_TWO -> {
                showColorPicker(colorTwo, img_color_two.id)
                return
            }
            Action.CHOOSE_COLOR_ZERO -> {

                // Stores a preset without changing colorOne or colorTwo on this screen; the new
                // pair appears here only after the next onCreate.
                AppPrefs.getInstance().putString("key_list_colors_gradient", "-2752771/-9437219")

            }
            Action.CHOOSE_COLOR_ONE -> {

                AppPrefs.getInstance().putString("key_list_colors_gradient", "-663362/-757249")

            }
            Action.CHOOSE_COLOR_TWO -> {
                AppPrefs.getInstance().putString("key_list_colors_gradient", "-16580612/-13107290")

            }
            Action.CHOOSE_COLOR_THREE -> {

                AppPrefs.getInstance().putString("key_list_colors_gradient", "-6613/-26581")

            }
            Action.CHOOSE_COLOR_FOUR -> {

                AppPrefs.getInstance().putString("key_list_colors_gradient", "-127003/-684356")

            }

            Action.SHOW -> { /* Only open screen below */
            }
            else -> return
        }
        openShowScreen()
    }

    /**
     * The integer ids are what MainClickHandler receives. Their values do not follow the order of
     * the Action enum, so the two must not be converted into each other by position.
     */
    companion object {
        const val ACTION_ID_CHOOSE_NAME: Int = 4
        const val ACTION_ID_CHOOSE_SHADER: Int = 5
        const val ACTION_ID_CHOOSE_COLOR_ZERO: Int = 6
        const val ACTION_ID_CHOOSE_COLOR_ONE: Int = 7
        const val ACTION_ID_CHOOSE_COLOR_TWO: Int = 8
        const val ACTION_ID_CHOOSE_COLOR_THREE: Int = 9
        const val ACTION_ID_CHOOSE_COLOR_FOUR: Int = 10
        const val ACTION_ID_COLOR_ONE: Int = 11
        const val ACTION_ID_COLOR_TWO: Int = 12
        const val ACTION_ID_SHOW: Int = 0
        const val ACTION_ID_CHOOSE_SPEED: Int = 1
        const val ACTION_ID_POLICY: Int = 2
        const val ACTION_ID_RATE: Int = 3

        // Java callers reach these as statics, as GradientShakeListener does ShowActivity's.
        @JvmStatic fun refreshAdsFor(activity: MainActivity) = activity.refreshAds()
        @JvmStatic fun getCustomNameDialog(activity: MainActivity) = activity.customNameDialog
        @JvmStatic fun getNativeAd(activity: MainActivity) = activity.nativeAd
        @JvmStatic fun setNativeAd(activity: MainActivity, ad: UnifiedNativeAd?) { activity.nativeAd = ad }
        @JvmStatic fun populateNativeAdFor(activity: MainActivity, ad: UnifiedNativeAd, adView: UnifiedNativeAdView) =
            activity.populateNativeAd(ad, adView)
    }

    /**
     * Looks the view up again with findViewById on every call; nothing is kept between calls.
     */
    fun findViewCached(id: Int): View? = findViewById(id)




    /**
     * The wheel starts at the colour currently held for that swatch. Colour changes while dragging
     * go to a listener that ignores them, so only the value confirmed with OK is passed on through
     * ColorPickListener.
     */
    fun showColorPicker(colorValue: Int, viewId: Int) {
        val builder = ColorPickerDialogBuilder(this)
        builder.builder.setTitle("Choose Color")

        builder.initialColor[0] = colorValue
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
        builder.colorPickerView.setDensity(12)


        builder.colorPickerView.addOnColorChangedListener( EmptyIntListener.instance)


        builder.builder.setPositiveButton("OK", PositiveButtonListener(builder, ColorPickListener(this, viewId)))

        builder.builder.setNegativeButton("Cancel", NoOpClickListener.instance)


        builder.build().show()
    }


    var customNameDialog: androidx.appcompat.app.AlertDialog? = null
    var nameEditText: EditText? = null



    @SuppressLint("InflateParams")
    fun setupCustomNameDialog(context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.item_create_name_playlist, null)

        nameEditText = view.findViewById<EditText>(R.id.et_name)
        nameEditText?.typeface = FontCache.load(context, "light_font.ttf")
        nameEditText?.requestFocus()

        val tvCancel = view.findViewById<TorsaVexTextView>(R.id.btn_cancel)
        val tvOk = view.findViewById<TorsaVexTextView>(R.id.btn_ok)

        builder.setView(view)
        customNameDialog = builder.create()
        // Asks for the soft keyboard to be visible when the dialog opens, so the focused text
        // field can be typed into straight away.
        customNameDialog!!.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // OK starts disabled; the watcher added here is handed the button, and the button stays
        // disabled until something enables it.
        nameEditText?.addTextChangedListener(NameTextWatcher(tvOk))

        tvCancel.setOnClickListener(DismissClickListener(this))

        tvOk.setOnClickListener(SaveNameClickListener(this, nameEditText))

        tvOk.setAlpha(1.0f)
        tvOk.setEnabled(false)

        customNameDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customNameDialog!!.getWindow()!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }



    /**
     * Assigns the asset views before filling them, then hands the ad to the view last. A missing
     * body or call-to-action becomes INVISIBLE and keeps its space, while a missing icon becomes
     * GONE and collapses.
     */
    fun populateNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<CircleImageView>(R.id.ad_app_icon)


        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
    }

    override fun onAdLoaded() {

    }

    override fun onAdFailedToLoad(i: Int) {

    }

    /**
     * Closing an ad and having none ready lead to the same result: the pending action runs either
     * way.
     */
    override fun onAdClosed() {

        handleAction(pendingAction)

    }

    override fun onAdNotReady() {

        handleAction(pendingAction)
    }

    /**
     * Re-registers first, so the coming onAdClosed or onAdNotReady reaches this activity and runs
     * pendingAction.
     */
    fun refreshAds() {
        AdManager.getInstance(this).addListener(this)
        AdManager.getInstance(this).checkAndShowAd(1, 2)
    }

    fun openShowScreen() {
        startActivity(Intent(this, ShowActivity::class.java))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The ad manager outlives this screen; a destroyed one must not stay among its callbacks.
        AdManager.getInstance(this).listeners.remove(this)
    }



    override fun onPause() {
        super.onPause()

    }


    /**
     * Only CHOOSE_LOVE_CHAT has no branch in handleAction, so it falls into the branch that
     * returns without acting.
     */
    enum class Action {
        CHOOSE_NAME,
        CHOOSE_SPEED,
        COLOR_ONE,
        COLOR_TWO,
        SHOW,
        CHOOSE_COLOR_ZERO,
        CHOOSE_COLOR_ONE,
        CHOOSE_COLOR_TWO,
        CHOOSE_COLOR_THREE,
        CHOOSE_COLOR_FOUR,
        CHOOSE_LOVE_CHAT
    }


}
