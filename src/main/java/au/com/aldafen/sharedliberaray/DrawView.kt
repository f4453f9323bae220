package au.com.aldafen.sharedliberaray

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The signature pad: an image view the finger draws black lines on, over its image.
 */
class DrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * A var so setPath can swap in another path. getPath hands out this same object.
     */
    private var drawPath = Path()
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    /** Sets the image drawn over, e.g. an earlier signature or a picked photo. */
    fun setBackImage(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    /** The lines drawn so far. */
    fun getPath(): Path {
        // The object the view keeps drawing into, so later strokes also appear in it.
        return drawPath
    }

    fun setPath(path: Path) {
        drawPath = path
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first, so the lines land on top of it.
        super.onDraw(canvas)
        canvas.drawPath(drawPath, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only down and move draw. Lift, cancel and other-pointer events go to super and add
        // nothing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> drawPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> drawPath.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        invalidate()
        // Taking the down event is what sends the following moves to this view.
        return true
    }
}

/**
 * Draws the view, image and lines, into a new bitmap. A view that has not been laid out (zero
 * width or height) cannot be drawn, and onFail is called instead.
 */
fun DrawView.toBitmap(onDone: (Bitmap) -> Unit, onFail: () -> Unit) {
    // createBitmap throws for a zero width or height.
    if (width == 0 || height == 0) {
        onFail()
        return
    }
    // ARGB_8888 keeps transparency where neither image nor lines drew.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    onDone(bitmap)
}
