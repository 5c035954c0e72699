package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.use

/** A preference icon: one glyph of the icon font, drawn as text of the given size (sp). */
class IconDrawable(context: Context, resources: Resources, private val glyph: String, size: Float? = null) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Size is in sp, so it follows the user's font scale; null gives 20sp.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size ?: 20f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
        // the theme's secondary text colour is a colour state list: its default colour, not the raw attribute data
        color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary)).use { it.getColor(0, Color.GRAY) }
    }

    override fun draw(canvas: Canvas) {
        // Text is drawn from its baseline; subtracting half of descent plus ascent centres it
        // vertically. With ascent -16 and descent 4, the baseline sits 6px below the centre.
        canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
    }

    /**
     * The intrinsic size is a square of the text size in pixels: 20sp at a scaled density of 2
     * gives 40×40.
     */
    override fun getIntrinsicWidth(): Int = paint.textSize.toInt()

    override fun getIntrinsicHeight(): Int = paint.textSize.toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because only the glyph's pixels are painted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
