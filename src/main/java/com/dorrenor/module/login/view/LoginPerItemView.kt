/*
 * Builds a permission row by inflating login_permission_item into this ConstraintLayout. bind
 * fills the icon, name and description, and it returns the view itself so a row can be created and
 * filled in one expression.
 */
package com.dorrenor.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenor.module.login.R

class LoginPerItemView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly to the view, which is
        // why bind can find them with findViewById.
        ViewGroup.inflate(mContext, R.layout.login_permission_item, this)
    }

    fun bind(iconId: Int, name: String, desc: String): LoginPerItemView {
        findViewById<ImageView>(R.id.loginPerItemIcon)?.let {
            it.setImageResource(iconId)
        }
        findViewById<TextView>(R.id.loginPerItemName)?.let {
            it.text = name
        }
        findViewById<TextView>(R.id.loginPerItemDesc)?.let {
            it.text = desc
        }
        return this
    }
}
