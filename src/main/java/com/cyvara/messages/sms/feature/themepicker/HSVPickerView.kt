/*
 * Keeps one HSV triple in hsv and lets two touch areas edit it: the square sets saturation and
 * value, the track sets hue. Every change, from a touch or from setColor, runs update, which
 * repaints the square for the current hue, recolours the swatch, moves both thumbs and emits the
 * colour on selectedColor. Because selectedColor is a BehaviorSubject, a new subscriber receives
 * the latest colour at once, starting with the white that init emits.
 */
package com.cyvara.messages.sms.feature.themepicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.cyvara.messages.sms.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A hue, saturation and value picker: the square picks saturation (left to right) and value (top to bottom) in the
 * hue that the track below it picks. Each colour picked or set is emitted on selectedColor.
 */
@SuppressLint("ClickableViewAccessibility")
class HSVPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val selectedColor: Subject<Int> = BehaviorSubject.create()

    private val hsv = floatArrayOf(0f, 0f, 1f)
    private val saturation: View
    private val swatch: View
    private val hueTrack: View
    private val hueThumb: View

    init {
        View.inflate(context, R.layout.hsv_picker_view, this)
        saturation = findViewById(R.id.saturation)
        swatch = findViewById(R.id.swatch)
        hueTrack = findViewById(R.id.hueTrack)
        hueThumb = findViewById(R.id.hueThumb)
        hueTrack.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED))
        saturation.setOnTouchListener { v, event ->
            hsv[1] = fraction(event.x, v.width)
            // Value is inverted so the top edge is 1 and the bottom 0; a touch at y = 30 on a 120
            // px square gives 1 - 0.25 = 0.75.
            hsv[2] = 1 - fraction(event.y, v.height)
            update()
            true
        }
        hueTrack.setOnTouchListener { v, event ->
            hsv[0] = 360 * fraction(event.x, v.width)
            update()
            true
        }
        update()
    }

    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        update()
    }

    /**
     * Touches dragged beyond the view clamp to 0..1, and a size of 0 before layout yields 0
     * instead of dividing by zero.
     */
    private fun fraction(position: Float, size: Int) = if (size == 0) 0f else (position / size).coerceIn(0f, 1f)

    private fun update() {
        val color = Color.HSVToColor(hsv)
        // Three layers: the pure hue, a white-to-transparent gradient across for saturation, and a
        // transparent-to-black gradient down for value.
        saturation.background = LayerDrawable(arrayOf(ColorDrawable(Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f))),
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.TRANSPARENT)),
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, Color.BLACK))))
        swatch.background = GradientDrawable().apply {
            setColor(color)
            setStroke(4, Color.WHITE)
        }
        placeThumbs()
        selectedColor.onNext(color)
    }

    private fun placeThumbs() {
        swatch.translationX = hsv[1] * saturation.width - swatch.width / 2f
        swatch.translationY = (1 - hsv[2]) * saturation.height - swatch.height / 2f
        hueThumb.translationX = hsv[0] / 360 * hueTrack.width - hueThumb.width / 2f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // update can run before layout, when every width is 0 and the thumbs sit at the origin, so
        // they are placed again here with the real sizes.
        placeThumbs()
    }
}
