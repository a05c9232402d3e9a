package app.ui.widget.list.recycler

/**
 * Pull-to-refresh header of uicomponent XRecyclerView (YunRefreshHeader).
 */
interface RefreshHeader {

    /** The finger moved by delta px (already damped). */
    fun onMove(delta: Float)

    /** The finger left the screen; true when a refresh starts now. */
    fun onRelease(): Boolean

    fun getVisibleHeight(): Int
}
