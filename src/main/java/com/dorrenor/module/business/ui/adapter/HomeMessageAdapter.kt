/*
 * Binds home-page message rows in one of two shapes, chosen by isPush. Ordinary rows show their
 * content with the first keyword coloured, a date from time and an icon chosen by type code. Push
 * rows, where isPush is 1, show summary, messageTime, a notification icon and a sticky marker when
 * topFlag is 1. Each row's close button asks the shared MessageViewModel to delete that row's
 * message.
 */
package com.dorrenor.module.business.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dorrenor.module.business.R
import com.dorrenor.module.business.model.entity.MessageEntity
import com.dorrenor.module.business.viewmodel.MessageViewModel
import common.core.base.lib.util.KeywordHighlighter
import common.core.base.lib.view.ViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.item_order_news.view.*

class HomeMessageAdapter(private val messageViewModel: MessageViewModel) :
    BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_order_news) {

    override fun convert(helper: BaseViewHolder, data: MessageEntity) {
        val itemView = helper.itemView
        if (1 != data.isPush) {
            itemView.tv_msg_title?.text = data.title
            setHighlightedContent(itemView.tv_content, data.content)
            itemView.tv_date.text = ViewHelper.getDateTime(data.time)
            // Only these four type codes set an icon; any other code leaves the icon view as it
            // was.
            when (data.type) {
                1101 -> itemView.iv_msg_type.setImageResource(R.drawable.ic_homepage_msg_account)
                1102 -> itemView.iv_msg_type.setImageResource(R.drawable.ic_homepage_msg_route)
                1103 -> itemView.iv_msg_type.setImageResource(R.drawable.ic_homepage_msg_wallet)
                1104 -> itemView.iv_msg_type.setImageResource(R.drawable.ic_homepage_msg_others)
            }
            // Visibility is set on both branches because rows are recycled and a push row may have
            // shown the marker.
            itemView.tv_is_sticky_top.visibility = View.GONE

        } else {
            itemView.tv_msg_title?.text = data.title
            itemView.tv_content?.text = data.summary
            itemView.tv_date.text = data.messageTime?.let { ViewHelper.getDateTime(it) }
            itemView.iv_msg_type.setImageResource(R.drawable.ic_homepage_msg_notification)
            if (1 == data.topFlag) {
                itemView.tv_is_sticky_top.visibility = View.VISIBLE
            } else {
                itemView.tv_is_sticky_top.visibility = View.GONE
            }
        }


        itemView.iv_close?.let {
            // The listener is attached again on each bind, so a recycled row deletes the message
            // it now holds.
            ViewHelper.onSingleClick(it) {
                messageViewModel.deleteMessage(data)
            }
        }

    }

    private fun setHighlightedContent(
        textView: TextView,
        content: String?
    ) { // keyword 是要高亮的部分
        // findKeyword returns null when there is nothing to colour, and that case sends the
        // content to the plain append below.
        val keyword = KeywordHighlighter.Companion.findKeyword(content)
        val spannableStringBuilder = SpannableStringBuilder()
        if (keyword != null) {
            // With limit 2 only the first match splits the text: for content "a-k-b" and keyword
            // "k", parts is ["a-", "-b"], so only the first k is coloured.
            val parts = content!!.split(Regex(keyword), limit = 2)
            val spannableString = SpannableString(keyword)
            val highlightColor = androidx.core.content.ContextCompat.getColor(textView.context, R.color.blue4)
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                0,
                keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.run {
                val firstUpdated = when {
                    parts.size > 1 -> append(parts[0]).append(spannableString)
                        .append(parts[1])
                    else -> null
                }
                // When the keyword did not split the content, parts has one element, firstUpdated
                // is null and the content is appended uncoloured.
                firstUpdated ?: append(content)
            }
        } else {
            spannableStringBuilder.append(content)
        }

        textView.text = spannableStringBuilder
    }
}
