/*
 * Shows string pairs as square thumbnail cells built in code, using only each pair's second value;
 * an entry whose second value equals typeValue is the camera placeholder. Call setImageWidth
 * before holders are created, since each cell is sized from imageWidth at that moment.
 */
package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GalleryCameraImgAdapter(private val context: Context,private val editEnable: Boolean,private val delSpaceWidth: Int,list:MutableList<Pair<String,String>>?) : BaseQuickAdapter<Pair<String,String>, BaseViewHolder>(list) {

    private var imageWidth:Int = 0
    private var callback:((String,Int)->Unit?)? = null
    /**
     * Also the marker that identifies placeholder entries in the list.
     */
    private var typeValue = "GALLERY_CAMERA"
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val itemView = GalleryCameraImgItemView(context)
        itemView.initView(imageWidth,delSpaceWidth)
        return createBaseViewHolder(itemView)
    }

    fun setCallback(callback:((String,Int)->Unit?))
    {
        this.callback = callback
    }
    fun setImageWidth(width:Int)
    {
        imageWidth = width
    }

    fun setTypeValue(typeValue:String)
    {
        this.typeValue = typeValue
    }

    override fun convert(helper: BaseViewHolder, item: Pair<String,String>) {
        helper.setIsRecyclable(false)
        val itemView = helper.itemView as GalleryCameraImgItemView
        itemView.initData(typeValue,editEnable,item.second){
            // Read at click time, so it reflects any removals made since this item was bound.
            val position = helper.adapterPosition
            data.removeAt(position)
            // keep a trailing placeholder entry after a removal
            val lastItem = getItem(itemCount-1)
            // Example: deleting b from [a, b, c] gives [a, c] plus a placeholder, while deleting a
            // from [a, placeholder] adds nothing.
            if (lastItem?.second != typeValue)
                data.add(Pair(typeValue,typeValue))
            setNewData(data)
             // Reports the removed URI and the position it was removed from.
             callback?.invoke(item.second,position)
        }
    }

}
