/*
 * Draws one thumbnail cell from an inflated layout holding a picture, a camera icon, a delete
 * button and a play overlay. initData picks what shows: when editing, an item equal to typeValue
 * shows just the camera icon, and any other item loads its image and shows the delete button; when
 * not editing, both icons hide and the image always loads through GlideLoader. initView fixes the
 * cell size and runs once when the adapter creates the cell, before any initData call.
 */
package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bralevex.library.baselibrary.R
import com.bralevex.library.log.image.GlideLoader

class GalleryCameraImgItemView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0):FrameLayout(mContext,attrs,defStyleAttr) {

    init {
        inflate(mContext, R.layout.gallery_camera_img_item_view,this)
    }

    /**
     * Reads the rotation written between the first "_rstart_" and "_rend_" markers, so
     * "x_rstart_90_rend_.jpg" gives 90f; text that is not a number leaves 0f.
     */
    fun getVideoImageRotate(item:String):Float{
        var rotate = 0f
        if (item.contains("_rstart_") && item.contains("_rend_")) {
            val rotateStr = item.substring(item.indexOf("_rstart_") + "_rstart_".length, item.indexOf("_rend_"))
            try {
                rotate = rotateStr.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return rotate
    }

    fun initData(typeValue:String, enable:Boolean, item:String,delClick:()->Unit?){
        if (enable){
            if (item == typeValue)
            {
                findViewById<ImageView>(R.id.galleryCameraImgItemCamera)!!.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.galleryCameraImgItemDel)!!.visibility = View.GONE
            }
            else
            {
                // Only strings starting with "http" go through GlideLoader with a rotation;
                // anything else is set directly as a local URI.
                if (item.startsWith("http")) {
                    val rotateValue = getVideoImageRotate(item)
                    GlideLoader.loadRounded(findViewById(R.id.galleryCameraImgItemPic)!!,  item,  rotateValue, R.drawable.gallery_camera_image_placeholder)
                } else {
                    findViewById<ImageView>(R.id.galleryCameraImgItemPic)!!.setImageURI(Uri.parse(item))

                }
                findViewById<ImageView>(R.id.galleryCameraImgItemCamera)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.galleryCameraImgItemDel)!!.visibility = View.VISIBLE
                // Set on every bind, replacing the previous listener so a tap deletes the item
                // currently shown.
                findViewById<ImageView>(R.id.galleryCameraImgItemDel)!!.setOnClickListener { delClick() }
            }
        }
        else
        {
            findViewById<ImageView>(R.id.galleryCameraImgItemCamera)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.galleryCameraImgItemDel)!!.visibility = View.GONE
            val rotateValue = getVideoImageRotate(item)
            GlideLoader.loadRounded(findViewById(R.id.galleryCameraImgItemPic)!!, item, rotateValue,R.drawable.gallery_camera_image_placeholder)

        }
        // Only these four video type values show the play overlay, and never on the placeholder
        // itself.
        if (item != typeValue && (typeValue == "PREVIEW_VIDEO" ||  typeValue == "VIDEO_RECODE_BACK" || typeValue == "VIDEO_RECODE_FRONT" || typeValue == "GALLERY_VIDEO_RECODE"))
            findViewById<ImageView>(R.id.galleryCameraImgItemPlayer)!!.visibility = View.VISIBLE
        else
            findViewById<ImageView>(R.id.galleryCameraImgItemPlayer)!!.visibility = View.GONE

    }

    fun initView(width:Int,Height:Int){
        // Example: width 200 and Height 20 give a 220x220 cell around a 200x200 container.
        layoutParams = LayoutParams(width+Height,width+Height)
        val containerParams = findViewById<FrameLayout>(R.id.galleryCameraImgItemContainer)!!.layoutParams as LayoutParams
        containerParams.width = width
        containerParams.height = width
        findViewById<FrameLayout>(R.id.galleryCameraImgItemContainer)!!.requestLayout()
    }
}
