/*
 * Draws an animated light stick: a bitmap scaled to three quarters of the view width and centered,
 * a ring of moving radial-gradient color over it, an optional halo with a darkening shadow, and a
 * centered label. initView sets up the paints and loads the bitmap once. Each onDraw first calls
 * updateSpeedAndShadow, which rebuilds the source rect, the stick rect, the ring rects and the
 * shadow shader in that order, and reads the speed from preferences. onDraw then advances
 * scrollOffset by speed and requests the next frame, so the colors keep moving.
 */
package com.rallaza.colorful.armylingting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.prefs.AppPrefs;
import app.prefs.AppUtils;
import app.prefs.font.FontCache;
import app.torsavex.TorsaVexRunner;

import com.rallaza.colorful.armylingting.R;

public class RallaZaView extends View {

    /**
     *  Default setting, using for draw color
     */
    public int[] colors = { Color.parseColor("#D5FEFD"),
            Color.parseColor("#6FFFDD"), Color.parseColor("#D5FEFD"),
            Color.parseColor("#6FFFDD")};

    /**
     * Its shader is replaced every frame by the scrolling gradient; it paints both the ring and
     * the halo.
     */
    public Paint ringPaint = new Paint();

    /**
     * Holds the radial shadow built in updateSpeedAndShadow.
     */
    public Paint shadowPaint = new Paint();

    /**
     *  Circle ring in light stick
     */
    public RectF outerRect = new RectF();

    /**
     * outerRect grown on every side by 0.7 times outerRect.left.
     */
    public RectF haloRect = new RectF();

    /**
     * haloRect widened by one pixel per side.
     */
    public RectF glowRect = new RectF();

    /**
     * Small rect inside the light stick
     */
    public RectF highlightRect = new RectF();

    /**
     *  Light Stick
     */
    public final RectF stickRect = new RectF();

    /**
     *  Image from R.drawable.torsavex_1
     */
    public Bitmap bitmapResult;

    /**
     * Rect src
     */
    public Rect srcRect = new Rect();

    /**
     * Paint Text
     */
    public Paint textPaint = new Paint();

    /**
     * Position x for run array color
     */
    public int scrollOffset;
    public String text = "BTS";

    /**
     * Get default speed
     */
    public int speed = 5;

    /**
     * Size chosen in setTextDraw; each frame starts from it before fitting the text to the ring.
     */
    public float textSize;
    public final Paint filterPaint = new Paint();

    /**
     * Check to shader
     */
    public boolean shaderEnabled = true;

    /**
     * Using set Matrix
     */
    public final Matrix bitmapMatrix = new Matrix();

    /**
     * Layout editor previews skip initView, so no paints, bitmap or runner are set up there.
     */
    public RallaZaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initView();
        }
    }

    /**
     * The parsed array replaces colors and takes effect on the next frame.
     */
    public final void setGradientColorsFromString(String colors) {
        setGradientColors(AppUtils.parseGradientColors(colors));
    }

    /**
     * Returns the width of the glyphs' bounding box rather than the advance width; null or empty
     * gives 0. The lock guards the shared textBounds rect.
     */
    public final float measureTextWidth(String str, Paint paint) {
        synchronized(textBounds) {
            if ((str == null || str.length() == 0) ) {
                return 0f;
            } else {
                paint.getTextBounds(str, 0, str.length(), textBounds);
                return (float)textBounds.width();
            }
        }
    }

    /**
     * Order matters: the stick rect needs the bitmap size, the ring rects come from the stick
     * rect, and the shadow needs the ring rects.
     */
    public final void updateSpeedAndShadow() {
        getRectSrc();
        getRectFTorsaVex();
        getRectF();

        // Get array string speed
        String speedValue = AppPrefs.getInstance().getString("key_speed_choose", getResources().getString(R.string.medium));
        // The saved label's index i in bts_speeds gives speed 2*(i+1), e.g. index 1 gives 4 pixels
        // per frame; a label not in the array leaves _state at -1 and speed at 0, which stops the
        // scrolling.
        String[] speeds = getResources().getStringArray(R.array.bts_speeds);
        int count = speeds.length;
        int i = 0;
        int _state = -1;
        for(; i < count; ++i) {
            if (speedValue == null) {
                if (speeds[i] == null) {
                    _state = i;
                    break;
                }
            } else if (speedValue.equals(speeds[i])) {
                _state = i;
                break;
            }
        }
        this.speed = 2 * (_state + 1);

        try {
            // Shadow stops: clear inside the ratio of ring width to halo width, then
            // quarter-opaque black darkening to opaque at the halo edge.
            float halfSize = this.outerRect.width() / this.haloRect.width();
            int[] colors = new int[]{Color.parseColor("#00000000"), Color.parseColor("#40000000"), Color.parseColor("#FF000000")};
            float[] posits = new float[]{halfSize, halfSize, 1.0f};
            RadialGradient ringGradient = new RadialGradient(this.haloRect.centerX(), this.haloRect.centerY(), this.haloRect.width()/2, colors, posits, Shader.TileMode.MIRROR);
            this.shadowPaint.setShader(ringGradient);
        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout editor skips initView, so there is no bitmap to draw.
        if (isInEditMode()) return;
        updateSpeedAndShadow();
        this.scrollOffset += this.speed;
        float radius = (float)this.getWidth() / 2.0F;
        // colors needs at least one entry: length+1 stops are built and RadialGradient rejects
        // fewer than two.
        int length = this.colors.length;
        int[] colors_ = new int[length + 1];
        float[] positions = new float[length + 1];
        // Pixel width of one color band, e.g. width 400 gives radius 200 and, with four colors,
        // 50.
        float valueOffset = radius / (float)length;
        // scrollOffset cycles from 0 up to the radius, then restarts at 0.
        if ((float)this.scrollOffset > radius) {
            this.scrollOffset = 0;
        }

        float gradientOffset = (float)this.scrollOffset;
        // With band 50 and scrollOffset 120: offset is 2 whole bands, remainder 20, fraction 0.4;
        // the remainder is truncated to whole pixels first.
        int offset = (int)(gradientOffset / valueOffset);
        gradientOffset %= valueOffset;
        int length_ = (int)gradientOffset;
        float fraction = (float)length_ / valueOffset;

        int i;
        // Stops sit 1/length apart, shifted by fraction (0.1, 0.35, 0.6, 0.85 in the example);
        // each color moves offset slots right with wrap-around, so with offset 2 colors[0] lands
        // in slot 3 and colors[2] in slot 1.
        for(i = 0; i < length; ++i) {
            valueOffset = 1.0F / (float)length;
            positions[i + 1] = (float)i * valueOffset + valueOffset * fraction;
            if (offset + i < length) {
                colors_[offset + i + 1] = this.colors[i];
            } else {
                colors_[offset + i - length + 1] = this.colors[i];
            }
        }
        // Slot 0 keeps position 0 and copies the last color, so the first band matches the last.
        colors_[0] = colors_[colors_.length - 1];

        RadialGradient gradient = new RadialGradient((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, radius * 4, colors_, positions, Shader.TileMode.REPEAT);
        Matrix matrix = new Matrix();
        // The gradient, four half-widths in radius, is centered 1.5 half-widths below the view's
        // center.
        matrix.setTranslate(0.0F, radius * 1.5F);
        gradient.setLocalMatrix(matrix);
        this.ringPaint.setShader(gradient);
        // A zero-delay invalidate schedules the next frame, so drawing repeats while the view is
        // shown.
        this.postInvalidateDelayed(0L);

        // Setup light stick
        // Ring
        canvas.drawOval(this.outerRect, this.ringPaint);

        if (shaderEnabled) {
            canvas.drawOval(this.haloRect, this.ringPaint);
            canvas.drawOval(this.glowRect, this.shadowPaint);
        }

        // GradientTorsaVex
        this.bitmapMatrix.setScale(this.stickRect.width() / (float)this.bitmapResult.getWidth(), this.stickRect.width() / (float)this.bitmapResult.getWidth());
        // One uniform scale from bitmap width to stick width makes the bitmap fill stickRect,
        // whose height already follows the bitmap's aspect; the translate centers it.
        this.bitmapMatrix.postTranslate((float)(this.getWidth() / 2) - this.stickRect.width() / 2f, (float)(this.getHeight() / 2) - this.stickRect.height() / 2f);
        canvas.drawBitmap(this.bitmapResult, this.bitmapMatrix, null);

        // Draw Text
        if (this.text.length() > 0) {
            // Each frame starts from the size picked in setTextDraw, so the fitting below does not
            // shrink it further frame after frame.
            this.textPaint.setTextSize(this.textSize);
            // Text wider than 80% of the ring shrinks in proportion, e.g. 400 px against a 300 px
            // ring gives 400/240, so size 60 becomes 36.
            float measuredWidth = this.measureTextWidth(this.text, this.textPaint);
            float normalizedWidth = measuredWidth / (outerRect.width() * 0.8f);
            if (normalizedWidth >= 1.0f) {
                this.textPaint.setTextSize(this.textPaint.getTextSize() / normalizedWidth);
            }
            // ascent is negative, so this puts the glyphs' vertical middle on the ring's center.
            float targetY = (this.outerRect.top + this.outerRect.bottom) / 2.0F - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F;
            canvas.drawText(this.text, this.getWidth() / 2, (int)targetY, this.textPaint);
        }
    }

    /**
     * Recalculates rects, speed and shadow of the view
     */
    public static final void updateView(RallaZaView view) {
        view.updateSpeedAndShadow();
    }

    /**
     * Init bitmap in Resources
     */
    private final void getBitmap() {
        bitmapResult = BitmapFactory.decodeResource(getResources(), R.drawable.torsavex_1);
        BitmapFactory.decodeResource(getResources(), R.drawable.power_button_on);
    }

    /**
     * Create Rect View. Using Rect to create Circle Gradient
     */
    private final void getRectF() {
        // Ring
        this.outerRect.left = this.stickRect.left + 0.007f * this.stickRect.width();
        // Insets of 0.7% of the stick width per side, with the bottom one width below the stick
        // top minus both insets, make outerRect a square: a stick 300 wide gives 295.8 by 295.8.
        this.outerRect.right = this.stickRect.left + this.stickRect.width() - this.stickRect.width() * 0.007f;
        this.outerRect.top = this.stickRect.top + 0.012f * this.stickRect.height();
        this.outerRect.bottom = this.stickRect.top + this.stickRect.width() + this.stickRect.height() * 0.012f - this.stickRect.width() * 0.007f * 2;

        // Small RectF
        this.highlightRect.left = this.stickRect.left + 0.42f * this.stickRect.width();
        this.highlightRect.top = this.stickRect.top + 0.55f * this.stickRect.height();
        this.highlightRect.right = this.highlightRect.left + 0.08f * this.stickRect.width();
        this.highlightRect.bottom = this.highlightRect.top + 0.08f * this.stickRect.width();

        // The margin is 0.7 times the ring's distance from the view's left edge, e.g. left 52 adds
        // 36.4 on every side.
        this.haloRect.left = this.outerRect.left - 0.7f * this.outerRect.left;
        this.haloRect.top = this.outerRect.top - 0.7f * this.outerRect.left;
        this.haloRect.right = this.outerRect.right + 0.7f * this.outerRect.left;
        this.haloRect.bottom = this.outerRect.bottom + 0.7f * this.outerRect.left;

        this.glowRect.left = this.haloRect.left - 1f;
        this.glowRect.top = this.haloRect.top - 1f;
        this.glowRect.right = this.haloRect.right + 1f;
        this.glowRect.bottom = this.haloRect.bottom + 1f;

    }

    /**
     * Create Rect View. Using Rect to draw image
     */
    private final void getRectFTorsaVex() {
        // Integer math: width*3 is divided by 4 before the float cast, e.g. 401 gives 300; the
        // height then keeps the bitmap's aspect ratio.
        float _width = (float)(this.getWidth() * 3 / 4);
        float _height = _width * (float)this.bitmapResult.getHeight() / (float)this.bitmapResult.getWidth();
        float _halfAxisX = ((float)this.getWidth() - _width) / 2.0F;
        float _halfAxisY = ((float)this.getHeight() - _height) / 2.0F;
        this.stickRect.left = _halfAxisX;
        this.stickRect.top = _halfAxisY;
        this.stickRect.right = _halfAxisX + _width;
        this.stickRect.bottom = _halfAxisY + _height;
    }

    /**
     * Get Rect source
     */
    private final void getRectSrc() {
        this.srcRect.left = 0;
        this.srcRect.top = 0;
        this.srcRect.right = this.bitmapResult.getWidth();
        this.srcRect.bottom = this.bitmapResult.getHeight();
    }

    /**
     * First init when execute
     */
    public final void initView() {
        Context context = this.getContext();
        context.getResources().getDimension(R.dimen._4sdp);

        // Light Stick
        this.ringPaint.setAntiAlias(true);
        this.shadowPaint.setAntiAlias(true);

        //Text
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen._60sdp));
        textSize = textPaint.getTextSize();
        this.textPaint.setTypeface(FontCache.load(this.getContext(), "light_font.ttf"));

        this.filterPaint.setAntiAlias(true);
        this.filterPaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.ADD));
        this.shaderEnabled = AppPrefs.getInstance().getBoolean("key_shader_choose", true);
        // The bitmap is loaded before the runner is posted and before any frame;
        // getRectFTorsaVex divides by its size.
        this.getBitmap();
        // View.post queues the runner until the view is attached.
        this.post(new TorsaVexRunner(this));
    }

    /**
     * Get Color when set to view
     */
    public final int[] getColorDefault() {
        return this.colors;
    }

    /**
     * Set color as gradient
     */
    public final void setGradientColors(int[] colors) {
        // The caller's array is kept as is, not copied.
        this.colors = colors;
    }

    /**
     * text must be non-null; labels equal to either of two resource strings get smaller base
     * sizes, and the chosen size is kept in textSize for later frames.
     */
    public final void setTextDraw(String text) {
        if (text.equals(this.getContext().getResources().getString(R.string.jungkook))) {
            this.textPaint.setTextSize(this.getResources().getDimension(R.dimen._35ssp));
        } else if (text.equals(this.getContext().getResources().getString(R.string.j_hope))) {
            this.textPaint.setTextSize(this.getResources().getDimension(R.dimen._40ssp));
        } else {
            this.textPaint.setTextSize(this.getResources().getDimension(R.dimen._60ssp));
        }
        this.textSize = this.textPaint.getTextSize();
        this.text = text;
        this.invalidate();
    }

    /**
     * Using for Rect text. Instead to Create New Rect Class every time.
     */
    public final Rect textBounds = new Rect();

    public RallaZaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initView();
        }
    }
}
