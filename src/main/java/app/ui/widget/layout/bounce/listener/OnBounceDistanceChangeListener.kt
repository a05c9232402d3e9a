package app.ui.widget.layout.bounce.listener

/**
 * Told by uicomponent ReBoundFrameLayout how far the content is dragged and where it is let go.
 */
interface OnBounceDistanceChangeListener {

    fun onBounceDistanceChange(distance: Int, direction: Int)

    fun onBounceRelease(distance: Int, direction: Int)

    /**
     * up() and down() return the same values as DIRECTION_UP (1) and DIRECTION_DOWN (2).
     */
    companion object DIRECTION {
        const val DIRECTION_UP = 1
        const val DIRECTION_DOWN = 2

        fun up(): Int = DIRECTION_UP

        fun down(): Int = DIRECTION_DOWN
    }
}
