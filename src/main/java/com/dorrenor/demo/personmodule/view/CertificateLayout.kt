/*
 * Builds a titled two-column photo grid for one DriversPhoto.Photo. The init block inflates the
 * layout, sets the title from photo.name, wires the RecyclerView and then loads photo.photoUrls
 * into the PhotoAdapter. setOnItemClickListener wraps a Kotlin lambda in a BaseQuickAdapter
 * listener, so callers get the PhotoAdapter, the clicked view and the position, and it returns the
 * layout so calls can be chained.
 */
package com.dorrenor.demo.personmodule.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.demo.personmodule.R
import com.dorrenor.module.basecommon.response.driver.DriversPhoto
import com.bralevex.library.log.wallet.PhotoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CertificateLayout constructor(mContext: Context, photo: DriversPhoto.Photo,
                                    attrs: AttributeSet? = null,
                                    defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    private lateinit var mAdapter: PhotoAdapter
    init{
        LayoutInflater.from(context).inflate(R.layout.layout_certificate_photo,this)
        this.findViewById<TextView>(R.id.tv_photo_variety_name)?.text = photo.name
        setupRecyclerView()
        // setupRecyclerView must run before this line because it creates the lateinit mAdapter. A
        // null photoUrls leaves the grid empty.
        photo.photoUrls?.let { mAdapter.addData(it)}
    }

    private fun setupRecyclerView() {
        mAdapter = PhotoAdapter()
        // Each lookup uses the safe call, so if the layout has no view with this id, these steps
        // are skipped without error and no grid is shown.
        this.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = GridLayoutManager(context,2)
        this.findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(SpacingItemDecoration())
        this.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
    }

    /**
     * mAdapter already exists once construction ends, so this can be called right after the
     * constructor.
     */
    fun setOnItemClickListener(listener:(PhotoAdapter,View,Int)->Unit):CertificateLayout{
        mAdapter.setOnItemClickListener(ItemClickDelegate(listener))
        return this
    }

    // Two-column grid: even items get a right inset, odd items a left inset
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0, in the left column, gets 14.5dp on its right and position 1 gets 14.5dp
            // on its left, so the two columns are 29dp apart.
            if (parent.getChildLayoutPosition(view)%2==0)
                outRect.right = SizeUtils.dp2px(14.5f)
            else
                outRect.left = SizeUtils.dp2px(14.5f)
        }
    }

    private class ItemClickDelegate(private val onPhotoClick: (PhotoAdapter,View,Int) -> Unit): BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            // The cast holds because the only adapter this delegate is registered on is the
            // PhotoAdapter from setupRecyclerView.
            onPhotoClick.invoke(adapter as PhotoAdapter,view,position)
        }

    }
}
