/*
 * A text view that loads a custom font and the saved gradient colors, then queues a
 * TextGradientRunner with them while gradientEnabled is set; both constructors skip this in the
 * layout editor.
 */
package com.rallaza.colorful.armylingting.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.AppPrefs;
import app.prefs.AppUtils;
import app.prefs.font.FontCache;
import app.torsavex.TextGradientRunner;

public class TorsaVexTextView extends AppCompatTextView {

    public int[] colors = { Color.parseColor("#D5FEFD"),  Color.parseColor("#6FFFDD") };
    public boolean gradientEnabled = true;

    public TorsaVexTextView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as the default style attribute.
        super(context, attrs, android.R.attr.textViewStyle);
        if (!this.isInEditMode()) {
            this.applyAttributes(context, attrs);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // Reads the android textStyle attribute, 0 when absent; attrs must not be null.
        Integer styleIndex = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
        switch(styleIndex) {
            case 1:
            default:
                break;
        }
        setTypeface(FontCache.load(context, "light_font.ttf"));
        // The saved string defaults to empty, and its parsed colors replace the defaults.
        String colors = AppPrefs.getInstance().getString("key_list_colors_gradient", "");
        if (colors != null) {
            this.colors = AppUtils.parseGradientColors(colors);
        }
        this.setUpGradient(this.colors);
    }

    public final void setUpGradient(int[] gradientColors) {
        if (this.gradientEnabled) {
            this.post(new TextGradientRunner(this, gradientColors));
        }
    }

    /**
     * Starts a gradient with the parsed colors without storing them in colors.
     */
    public final void setGradientFromString(String colors) {
        this.setUpGradient(AppUtils.parseGradientColors(colors));
    }

    public TorsaVexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            this.applyAttributes(context, attrs);
        }
    }
}
