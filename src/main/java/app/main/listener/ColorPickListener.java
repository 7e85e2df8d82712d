/*
 * Applies a color chosen in the picker to one of MainActivity's two swatches, picked by the viewId
 * given at construction. A match on img_color_one sets color one and a match on img_color_two sets
 * color two, and either match repaints that swatch with a ColorSwatchDrawable. Whatever matched,
 * the btn_custom_color gradient is then redrawn from both current colors and the pair is saved to
 * AppPrefs.
 */
package app.main.listener;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.resources.ids.ResourceIds;
import app.torsavex.ColorSwatchDrawable;
import app.prefs.AppPrefs;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.rallaza.colorful.armylingting.ui.main.MainActivity;
import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickListener implements ColorPickerClickListener {
    public final int viewId;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The selected color is stored and drawn directly.
        int targetId = this.viewId;
        // The swatch is fetched here only so its id can be compared; the allColors argument is
        // never read.
        ImageView imageView = (ImageView)activity.findViewCached(ResourceIds.img_color_one);
        Intrinsics.checkNotNullExpressionValue(imageView, "img_color_one");
        Drawable background;
        if (targetId == imageView.getId()) {
            activity.setColorOne(selectedColor);

            imageView = (ImageView)activity.findViewCached(ResourceIds.img_color_one);
            Intrinsics.checkNotNullExpressionValue(imageView, "img_color_one");
            background = new ColorSwatchDrawable(selectedColor);
            imageView.setBackground(background);
        } else {
            imageView = (ImageView)activity.findViewCached(ResourceIds.img_color_two);
            Intrinsics.checkNotNullExpressionValue(imageView, "img_color_two");
            // A viewId that matches neither swatch changes no color, but the gradient and the
            // preference below are still rewritten.
            if (targetId == imageView.getId()) {
                activity.setColorTwo(selectedColor);

                imageView = (ImageView)activity.findViewCached(ResourceIds.img_color_two);
                Intrinsics.checkNotNullExpressionValue(imageView, "img_color_two");
                background = new ColorSwatchDrawable(selectedColor);
                imageView.setBackground(background);
            }
        }

        ((TorsaVexTextView)activity.findViewCached(ResourceIds.btn_custom_color)).setUpGradient(
                new int[]{activity.getColorOne(), activity.getColorTwo()}
        );
        // The value is color one, a slash, then color two, both as signed ints; red then blue
        // gives "-65536/-16776961".
        AppPrefs.getInstance().putString("key_list_colors_gradient", activity.getColorOne() + "/" + activity.getColorTwo());
    }

    public ColorPickListener(MainActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
}
