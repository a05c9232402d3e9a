/*
 * Spaces grid cells of spanCount columns with a gap of imgSpaceWidth minus delSpaceWidth dp, split
 * so every column gets the same total side inset.
 */
package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralevex.library.log.util.DensityUtils

class GalleryCameraItemDecoration(private val imgSpaceWidth:Float,private val delSpaceWidth:Float,private val spanCount:Int): RecyclerView.ItemDecoration() {
    private var mDividerHeight =  0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 每列左右间距均分
        mDividerHeight = DensityUtils.dp2px(parent.context, imgSpaceWidth - delSpaceWidth)
        val position = parent.getChildLayoutPosition(view)
        // 我是几列？

        val column = position % spanCount

        //1.Item左边的坐标 = i*间距/n
        //2.右边的坐标 = 间距-（i+1）*间距/n
        //3.根据1和2，可以推出任何一列的左右坐标是多少
        outRect.left = column * mDividerHeight / spanCount

        // Example: a 30px gap and 3 columns give left/right insets of 0/20, 10/10 and 20/0, so
        // each neighbouring pair adds up to 30.
        outRect.right = mDividerHeight - (column + 1) * mDividerHeight / spanCount

        // Rows after the first get the same gap above them.
        if (position >= spanCount) {
            // 只有第一行之后的item，才有顶部间距
            outRect.top = mDividerHeight
        }
    }
}
