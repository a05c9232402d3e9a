package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevex.library.log.util.DensityUtils

/**
 * A grid of picture slots (GalleryCameraImgItemView through GalleryCameraImgAdapter). Each item is
 * a pair of the view's type value and the picture's address.
 */
class GalleryCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val spanCount = 4
    private val imgSpaceWidth = 10f
    private val delSpaceWidth = 6f

    private var typeValue = "GALLERY_CAMERA"
    private var imgAdapter: GalleryCameraImgAdapter? = null

    /**
     * @param objectKey name of the picture group (the key uploads are stored under; unused while read-only)
     * @param typeValue one of the GalleryCameraManager TYPE_ values (e.g. "PREVIEW_IMAGE")
     * @param editEnable false shows the pictures read-only (no camera slot, no delete icon)
     */
    fun init(objectKey: String, typeValue: String, editEnable: Boolean) {
        this.typeValue = typeValue
        val delSpace = DensityUtils.dp2px(context, delSpaceWidth)
        layoutManager = GridLayoutManager(context, spanCount)
        addItemDecoration(GalleryCameraItemDecoration(imgSpaceWidth, delSpaceWidth, spanCount))
        val adapter = GalleryCameraImgAdapter(context, editEnable, delSpace, mutableListOf())
        adapter.setTypeValue(typeValue)
        imgAdapter = adapter
        this.adapter = adapter
    }

    /**
     * Shows these picture addresses; null or empty shows none.
     */
    fun setNewData(list: MutableList<String>?) {
        val adapter = imgAdapter ?: return
        // posted so the grid has its width: each slot is a quarter of it, less the gaps
        post {
            val gap = DensityUtils.dp2px(context, imgSpaceWidth - delSpaceWidth)
            val delSpace = DensityUtils.dp2px(context, delSpaceWidth)
            val itemWidth = (width - paddingLeft - paddingRight - gap * (spanCount - 1)) / spanCount
            adapter.setImageWidth(maxOf(0, itemWidth - delSpace))
            adapter.setNewData((list ?: mutableListOf()).map { Pair(typeValue, it) }.toMutableList())
        }
    }
}
