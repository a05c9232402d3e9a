/*
 * Loads a URL into an ImageView through Glide, using one shared set of request options: normal
 * priority, no animation, and disk caching of the transformed resource. The methods differ only in
 * the shape applied to the bitmap: rounded by a given radius, circle, center crop, fixed 8 dp
 * corners, or none. Most of them take an optional drawable resource that serves both while loading
 * and when loading fails. A null url is passed straight on to Glide.
 */
package com.bralevex.library.log.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object GlideLoader {

    fun loadRounded(imageView: ImageView, url: String?, radius: Float, placeholder: Int? = null) {
        val op = RequestOptions()
            .transform(RoundedTransformation(radius))
            .priority(Priority.NORMAL)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply {
                // apply runs on the options built so far, so placeholder and error are set on the
                // same RequestOptions, and only when a resource id is given.
                if(placeholder != null) {
                    placeholder(placeholder)
                    error(placeholder)
                }
            }
        // Glide.with takes the view's context, so the request follows that context's lifecycle.
        Glide.with(imageView.context).load(url).apply(op).into(imageView)

    }

    fun loadCircle(imageView: ImageView, url: String?, placeholder: Int? = null) {
        val op = RequestOptions()
            .circleCrop()
            .priority(Priority.NORMAL)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply {
                if(placeholder != null) {
                    placeholder(placeholder)
                    error(placeholder)
                }
            }
        Glide.with(imageView.context).load(url).apply(op).into(imageView)

    }

    fun loadCenterCrop(imageView: ImageView, url: String?, placeholder: Int? = null) {
        val op = RequestOptions()
            .centerCrop()
            .priority(Priority.NORMAL)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply {
                if(placeholder != null) {
                    placeholder(placeholder)
                    error(placeholder)
                }
            }
        Glide.with(imageView.context).load(url).apply(op).into(imageView)

    }

    /**
     * 带圆角，圆角大小为8dp
     */
    fun loadRoundedDefault(imageView: ImageView, url: String?) {
        // RoundedCornersTransformation(8) center-crops to the target size and scales 8 by screen
        // density, e.g. 24 px at density 3.0. Because that class stores its radius in a shared
        // field, constructing it here also resets the radius used by every other instance.
        val op = RequestOptions()
            .transform(*arrayOf<Transformation<Bitmap>>(RoundedCornersTransformation(8)))
            .priority(Priority.NORMAL)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        Glide.with(imageView.context).load(url).apply(op).into(imageView)
    }


    /**
     * 不带圆角
     */
    fun loadWithPlaceholder(
        imageView: ImageView,
        url: String?,
        placeholder: Int? = null
    ) {
        // No transformation is added, so these options do not reshape the bitmap.
        val op = RequestOptions()
            .priority(Priority.NORMAL)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        if (placeholder != null) {
            op.placeholder(placeholder)
            op.error(placeholder)
        }
        Glide.with(imageView.context).load(url).apply(op).into(imageView)
    }

}
