/*
 * A toolbar view that inflates a fixed layout into itself and drives its title, menu text, icons
 * and background from XML attributes or property setters. Each property setter stores its value
 * and at once pushes it into a child view, reached through findCacheView, which keeps child views
 * in a lazily created map. The init block reads the styled attributes in a set order, so that the
 * color mode is known before the gradient drawable and the default text colors are chosen.
 */
package com.dorrenor.widget.toolbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrenor.widget.R
import com.bralevex.library.log.util.CommonUtils
import java.util.HashMap

class CustomToolbar @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(mContext, attrs, defStyle) {

    /**
     * Created on the first findCacheView call; maps a child view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The false default is not passed through the setter, so it changes nothing at construction.
     */
    var darkMode: Boolean? = false
        set(value) {
            field = value
            // Null counts as dark like true, so null or true selects mode 0 and only false selects
            // the white mode 1.
            if (value != false) {
                toolbarColorMode = 0
            } else {
                toolbarColorMode = 1
            }
        }

    // 0: primary background, 1: white background, 2: gradient drawable background
    var toolbarColorMode: Int? = null
        set(value) {
            field = value
            // Values other than 0, 1 and 2, including null, store the field and leave the views as
            // they are.
            when(field){
                0 -> {
                    findCacheView<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    findCacheView<TextView>(R.id.tv_menu)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    findCacheView<RelativeLayout>(R.id.rl_toolbar)
                        ?.background = ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                1 -> {
                    findCacheView<TextView>(R.id.tv_title)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.text_black2))
                    findCacheView<TextView>(R.id.tv_menu)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.text_indigo2))
                    findCacheView<RelativeLayout>(R.id.rl_toolbar)
                        ?.background = ColorDrawable(ContextCompat.getColor(context, R.color.white))
                }
                2 -> {
                    // Mode 2 needs a drawable already set; when the mode is set first, as in init,
                    // this branch does nothing and the gradientColor setter applies the drawable
                    // later.
                    if (gradientColor != null && gradientColor != -1) {
                        findCacheView<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                        findCacheView<TextView>(R.id.tv_menu)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                        findCacheView<RelativeLayout>(R.id.rl_toolbar)
                            ?.background = ContextCompat.getDrawable(context, gradientColor!!)
                    }
                }
            }
        }

    var gradientColor: Int? = null
        set(value) {
            field = value
            // Applies only while mode 2 is active and the id is positive, so the -1 that init
            // reads for an absent attribute never reaches getDrawable.
            if (value != null && toolbarColorMode == 2 && value > 0) {
                findCacheView<TextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                findCacheView<TextView>(R.id.tv_menu)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                findCacheView<RelativeLayout>(R.id.rl_toolbar)
                    ?.background = ContextCompat.getDrawable(context, value)
            }
        }

    var title: String? = null
        set(value) {
            field = value
            // A null title keeps the text already shown; the same holds for the other nullable
            // setters below.
            if (value != null) {
                findCacheView<TextView>(R.id.tv_title)?.text = value
            }
        }

    var menuText: String? = null
        set(value) {
            field = value
            // Setting text also reveals the menu label, but setting null does not hide it again.
            if (value != null) {
                findCacheView<TextView>(R.id.tv_menu)?.text = value
                findCacheView<TextView>(R.id.tv_menu)?.visibility = View.VISIBLE
            }
        }

    var titleColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findCacheView<TextView>(R.id.tv_title)?.setTextColor(value)
            }
        }

    var menuTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findCacheView<TextView>(R.id.tv_menu)?.setTextColor(value)
            }
        }

    var titleSize: Float? = null
        set(value) {
            field = value
            if (value != null) {
                // TextView.textSize takes scaled pixels, so the 18f default from init means 18sp.
                findCacheView<TextView>(R.id.tv_title)?.textSize = value
            }
        }

    var menuTextSize: Float? = null
        set(value) {
            field = value
            if (value != null) {
                findCacheView<TextView>(R.id.tv_menu)?.textSize = value
            }
        }

    var navigationIcon: Int? = null
        set(value) {
            field = value
            // The -1 that init reads for an absent icon attribute is skipped, leaving the layout's
            // own image.
            if (value != null && value != -1) {
                findCacheView<ImageView>(R.id.iv_navigation_icon)?.setImageResource(value)
            }
        }

    var navigationListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                // The handler is registered only for a non-null value; setting null does not touch
                // the view's existing click handling.
                findCacheView<ImageView>(R.id.iv_navigation_icon)?.let { CommonUtils.onViewClick(it) { value() } }
            }
        }

    var menuIcon: Int? = null
        set(value) {
            field = value
            if (value != null && value != -1) {
                // The menu icon is shown only once a usable resource id arrives.
                findCacheView<ImageView>(R.id.iv_menu_icon)?.visibility = View.VISIBLE
                findCacheView<ImageView>(R.id.iv_menu_icon)?.setImageResource(value)
            }
        }

    var menuIconListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                findCacheView<ImageView>(R.id.iv_menu_icon)?.let { CommonUtils.onViewClick(it) { value() } }
            }
        }

    var menuListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                findCacheView<TextView>(R.id.tv_menu)?.let { CommonUtils.onViewClick(it) { value() } }
            }
        }

    /**
     * Inflating with this as root must come first, since every setter below looks its child view
     * up in the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this)

        context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar).apply {

            // Order matters: the mode is set before gradientColor, so mode 2 is finished by the
            // gradientColor setter. titleColor and menuTextColor come later and default to the
            // text colors the mode chose, for example mode 1's black title.
            toolbarColorMode = getInt(R.styleable.CustomToolbar_toolbarColorMode, 0)
            // Read with getResourceId and later used as a drawable resource id; -1 means the
            // attribute is absent.
            gradientColor = getResourceId(R.styleable.CustomToolbar_gradientColor, -1)
            title = getString(R.styleable.CustomToolbar_title)
            menuText = getString(R.styleable.CustomToolbar_menuText)
            // The default depends on the mode just read: mode 1 gives a black2 title, modes 0 and
            // 2 give white.
            titleColor = getColor(R.styleable.CustomToolbar_titleColor, ContextCompat.getColor(context,
                if (toolbarColorMode == 1) R.color.text_black2 else R.color.white))
            menuTextColor =
                getColor(R.styleable.CustomToolbar_menuTextColor, ContextCompat.getColor(context,
                    if (toolbarColorMode == 1) R.color.text_indigo2 else R.color.white))
            titleSize = getFloat(R.styleable.CustomToolbar_titleTextSize, 18f)
            menuTextSize = getFloat(R.styleable.CustomToolbar_menuTextSize, 14f)
            navigationIcon = getResourceId(R.styleable.CustomToolbar_navigationIcon, -1)
            // Recycling inside apply frees the TypedArray once all attributes are read.
            recycle()
        }

        // Reapplies what the setters above already pushed; the views end in the same state.
        title?.let { findCacheView<TextView>(R.id.tv_title)?.text = it }
        menuText?.let { findCacheView<TextView>(R.id.tv_menu)?.text = it }
        titleColor?.let { findCacheView<TextView>(R.id.tv_title)?.setTextColor(it) }
        menuTextColor?.let { findCacheView<TextView>(R.id.tv_menu)?.setTextColor(it) }

        titleSize?.let { findCacheView<TextView>(R.id.tv_title)?.textSize = it }
        menuTextSize?.let { findCacheView<TextView>(R.id.tv_menu)?.textSize = it }

        navigationIcon?.let {
            if (it != -1) {
                findCacheView<ImageView>(R.id.iv_navigation_icon)?.setImageResource(it)
            }
        }

        // In mode 2 this runs last and sets both texts to white, so a titleColor or menuTextColor
        // attribute has no lasting effect in that mode.
        gradientColor?.let {
            if (it != -1) {
                if (toolbarColorMode == 2) {
                    findCacheView<TextView>(R.id.tv_title)?.setTextColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                    findCacheView<TextView>(R.id.tv_menu)?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    findCacheView<RelativeLayout>(R.id.rl_toolbar)
                        ?.background = ContextCompat.getDrawable(context, it)
                }
            }
        }
    }

    // Looks a child view up by id and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCacheView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view as T?
    }

    /**
     * Each use of the end menu view is forced non-null, so a layout without tv_end_menu throws a
     * NullPointerException here.
     */
    fun showEndMenu(text: String, clickListener: View.OnClickListener) {
        findCacheView<TextView>(R.id.tv_end_menu)!!.text = text
        findCacheView<TextView>(R.id.tv_end_menu)!!.visibility = View.VISIBLE
        // Unlike the property listeners, this takes a View.OnClickListener and hands it to
        // CommonUtils.onViewClickListener.
        CommonUtils.onViewClickListener(findCacheView<TextView>(R.id.tv_end_menu)!!, clickListener)
    }

    fun setNavRedTipVisible(visible: Boolean?) {
        // As with darkMode, null is treated like true and shows the red tip on the navigation
        // icon.
        if (visible != false) {
            findCacheView<ImageView>(R.id.iv_navigation_icon_red_tip)?.visibility = View.VISIBLE
        } else {
            findCacheView<ImageView>(R.id.iv_navigation_icon_red_tip)?.visibility = View.GONE
        }
    }

    fun setRedTipVisible(visible: Boolean?) {
        // Null shows the menu icon's red tip; only false hides it with GONE, which also frees its
        // layout space.
        if (visible != false) {
            findCacheView<ImageView>(R.id.iv_menu_icon_red_tip)?.visibility = View.VISIBLE
        } else {
            findCacheView<ImageView>(R.id.iv_menu_icon_red_tip)?.visibility = View.GONE
        }
    }
}
