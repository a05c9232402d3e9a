/*
 * Shows the latest system message as a card with its content, formatted time and unread dot. All
 * rendering happens in the latestMessage setter, so each assignment redraws the card.
 */
package com.dorrenor.module.business.ui.activity.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import com.dorrenor.module.business.R
import com.bralevex.library.log.format.formatChatTime

class MainMessageView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    init {
        View.inflate(mContext, R.layout.activity_main_message, this)
    }

    /**
     * Null shows the placeholder text, clears the time and hides the dot. A message shows its
     * content and time, and the dot appears only when isRead() is false.
     */
    var latestMessage: SystemMessage? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.tv_message_content)?.text = value.msgContent
                findViewById<TextView>(R.id.tv_message_time)?.text =
                    value.msgDate?.let { formatChatTime(it) }
                findViewById<ImageView>(R.id.iv_icon_red_tip)?.visibility =
                    if (!value.isRead()) View.VISIBLE else View.GONE
            } else {
                findViewById<TextView>(R.id.tv_message_content)?.text = "暂无消息"
                findViewById<TextView>(R.id.tv_message_time)?.text = ""
                findViewById<ImageView>(R.id.iv_icon_red_tip)?.visibility = View.GONE
            }

        }
}
