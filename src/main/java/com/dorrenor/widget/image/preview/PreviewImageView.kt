package com.dorrenor.widget.image.preview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Full-screen image of the preview page; the image is scaled to fit inside the view.
 */
class PreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // FIT_CENTER keeps the aspect ratio and centres the image, which can leave empty bands at
        // the sides.
        scaleType = ScaleType.FIT_CENTER
    }
}
