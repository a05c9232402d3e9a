package com.dorrenor.module.uicomponent.adapter

// Passes the clicked holder's item and position to the adapter's click listener.
private class ItemClickAction(
    private val adapter: BaseRecyclerViewAdapter,
    private val viewHolder: BaseViewHolder
) : () -> Unit {
    /**
     * itemClick must be set before any click; a null listener throws here.
     */
    override fun invoke() {
        val listener = adapter.itemClick!!
        val position = viewHolder.adapterPosition
        if (position < 0) return
        listener
            .onItemClick(
                adapter.items[position],
                position
            )
    }
}
