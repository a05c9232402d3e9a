/*
 * Inflates a fixed settings-row layout into this LinearLayout and exposes each part as a property
 * whose setter pushes the value straight into the matching child view. The styled attributes read
 * in init go through those setters, and the stored values are then written to the views once more.
 * Assigning null stores null but leaves the view as it was. Setters that cannot find their child
 * view do nothing, except subTitleClickListener and the badge methods, which throw.
 */
package com.dorrenor.module.basecommon.viewgroup.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.module.basecommon.R
import com.dorrenor.module.common.ext.onViewClickListener

/**
 * 一般设置项的模板View
 *
 * <p>
 *     提供如下配置：标题、标题颜色、标题大小、副标题、副标题颜色、副标题文字大小、导航箭头、是否显示分割线
 *     如果一般描述文字长度较短，可以不用考虑副标题文字大小
 * </p>
 */
class SettingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    //标题
    var title: String? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_title)?.apply { text = value }
            }
        }

    //描述
    var subTitle: String? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_sub_title)?.apply { text = value }
            }
        }


    //标题色
    var titleColor: Int? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_title)?.apply { setTextColor(it) }
            }
        }


    //描述色
    var subTitleColor: Int? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_sub_title)?.apply { setTextColor(it) }
            }
        }


    //标题文字大小
    var titleSize: Float? = null
        set(value) {
            field = value
            value?.let {
                // TextView.textSize takes its value in sp, so 15 shows as 15 sp.
                findViewById<TextView>(R.id.tv_title)?.apply { textSize = value }
            }
        }

    //描述文字大小
    var subTitleSize: Float? = null
        set(value) {
            field = value
            value?.let {
                findViewById<TextView>(R.id.tv_sub_title)?.apply { textSize = value }
            }
        }

    //导航箭头样式
    var navigationIcon: Int? = null
        set(value) {
            field = value
            value?.let {
                // -1 is the default passed to getResourceId when no icon attribute is set, so the
                // icon from the layout is kept.
                if (value != -1) {
                    findViewById<ImageView>(R.id.iv_navigation_icon)?.apply { setImageResource(value) }
                }
            }
        }

    //箭头icon显示隐藏
    var iconVisibility: Boolean? = null
        set(value) {
            field = value
            value?.let {
                // Hiding the arrow uses INVISIBLE so it keeps its space, while the divider below
                // uses GONE and frees its space.
                findViewById<ImageView>(R.id.iv_navigation_icon)?.apply { visibility = if (value) View.VISIBLE else View.INVISIBLE }
            }
        }

    //是否显示分割线
    var dividerVisibility: Boolean? = null
        set(value) {
            field = value
            value?.let {
                findViewById<ImageView>(R.id.divider)?.apply { visibility = if (value) View.VISIBLE else View.GONE }
            }
        }


    var subTitleClickListener: OnClickListener? = null
        set(value) {
            field = value

            val subTitleTextView = findViewById<TextView>(R.id.tv_sub_title)
            // The subtitle view must exist in the inflated layout, or the !! throws; the listener,
            // null included, is passed on as given.
            subTitleTextView!!.onViewClickListener(value)
        }


    init {
        // Inflation must come first, because every setter called below looks up children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_tab, this)

        // attrs is null when the view is built from code, and each getter then returns its
        // default.
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingTabLayout)
        title = typedArray.getString(R.styleable.SettingTabLayout_tab_title)
        subTitle = typedArray.getString(R.styleable.SettingTabLayout_tab_subTitle)
        // Both colours always resolve to an Int, so their setters always apply a colour.
        titleColor = typedArray.getColor(R.styleable.SettingTabLayout_tab_titleColor, ContextCompat.getColor(context, R.color.text_dark))
        subTitleColor = typedArray.getColor(R.styleable.SettingTabLayout_tab_subTitleColor, ContextCompat.getColor(context, R.color.gray2))

        // The sizes are read as plain floats, not dimensions, so they are sp numbers rather than
        // pixels.
        titleSize = typedArray.getFloat(R.styleable.SettingTabLayout_tab_titleTextSize, 15f)
        subTitleSize = typedArray.getFloat(R.styleable.SettingTabLayout_tab_subTitleTextSize, 15f)

        navigationIcon = typedArray.getResourceId(R.styleable.SettingTabLayout_tab_navigationIcon, -1)

        iconVisibility = typedArray.getBoolean(R.styleable.SettingTabLayout_tab_iconVisibility, true)
        dividerVisibility = typedArray.getBoolean(R.styleable.SettingTabLayout_tab_dividerVisibility, true)
        typedArray.recycle()

        // Apply the stored values to the views once more
        title?.let { findViewById<TextView>(R.id.tv_title)?.text = it }
        subTitle?.let { findViewById<TextView>(R.id.tv_sub_title)?.text = it }
        titleColor?.let { findViewById<TextView>(R.id.tv_title)?.setTextColor(it) }
        subTitleColor?.let { findViewById<TextView>(R.id.tv_sub_title)?.setTextColor(it) }
        titleSize?.let { findViewById<TextView>(R.id.tv_title)?.textSize = it }
        subTitleSize?.let { findViewById<TextView>(R.id.tv_sub_title)?.textSize = it }
        navigationIcon?.let {
            if (it != -1) {
                findViewById<ImageView>(R.id.iv_navigation_icon)?.setImageResource(it)
            }
        }
        iconVisibility?.let { findViewById<ImageView>(R.id.iv_navigation_icon)?.visibility = if (it) View.VISIBLE else View.INVISIBLE }
        dividerVisibility?.let { findViewById<ImageView>(R.id.divider)?.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /**
     * Needs a view with id badge in the layout; it sets the image and makes the badge visible.
     */
    fun showBadge(drawable: Drawable) {
        findViewById<ImageView>(R.id.badge)!!.apply { setImageDrawable(drawable) }
        findViewById<ImageView>(R.id.badge)!!.visibility = View.VISIBLE
    }

    fun hideBadge() {
        // GONE frees the badge's space in the row.
        findViewById<ImageView>(R.id.badge)!!.visibility = View.GONE
    }

}
