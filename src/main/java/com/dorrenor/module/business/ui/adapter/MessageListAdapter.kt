/*
 * Binds system messages into item_message_list rows and chooses how to handle the content by
 * appCode. For 106, applyLinkSpans turns long digit runs into clickable spans, each opening the
 * order detail route with its digits as ORDER_NO_EXTRA, and the row itself gets no click. For
 * other codes, the content is recoloured by CommonMessageAdapter.formatDetailText, and a tap on
 * the row calls SystemMessageFragment.navigate with the message's appCode and skipId.
 */
package com.dorrenor.module.business.ui.adapter

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import com.dorrenor.module.business.R
import com.bralevex.library.log.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevex.library.log.eventmsg.SystemMessageFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.format.formatChatTime
import com.bralevex.library.util.base.RegexUtil

class MessageListAdapter : BaseQuickAdapter<SystemMessage, BaseViewHolder>(R.layout.item_message_list) {

    override fun convert(helper: BaseViewHolder, data: SystemMessage) {
        helper.itemView.run {
            findViewById<TextView>(R.id.tv_title)?.text = data.msgTitle
            findViewById<TextView>(R.id.tv_date)?.text = data.msgDate?.let { formatChatTime(it) }

            when(data.appCode){
                106 -> {
                    data.msgContent?.let {
                        applyLinkSpans(findViewById<TextView>(R.id.tv_content)!!, it) { url, _ ->
                            ARouter.getInstance().build("/order/detail").withString("ORDER_NO_EXTRA", url).navigation()
                        }
                    }
                    // Clears any row click listener that a recycled view kept from an earlier
                    // binding with another appCode.
                    setOnClickListener(null)
                }
                else -> {
                    findViewById<TextView>(R.id.tv_content)?.text = data.msgContent
                    // The plain text is set first, so content without the marker still shows.
                    CommonMessageAdapter.formatDetailText(findViewById<TextView>(R.id.tv_content)!!, data.msgContent)
                    setOnClickListener { SystemMessageFragment.navigate(data.appCode, data.skipId) }
                }
            }


        }
    }

    companion object {
        /**
         * Finds runs of digits, an optional single character, then 15–19 digits, and copies the
         * text between runs unchanged. Inside each run, only its 15–19-digit pieces are appended,
         * each as a click span, joined by commas. For "Order 123456789012345678 shipped", "Order "
         * is appended, lastEndIndex becomes 24, the 18 digits become one span, and " shipped" is
         * appended after the loop. No match, or any exception, falls back to the plain content.
         */
        fun applyLinkSpans(textView: TextView, content: String, listener: (String, Context) -> Unit) {
            try {
                // LinkMovementMethod lets the click spans receive taps, and the transparent
                // highlight removes the pressed background.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor =
                    ContextCompat.getColor(textView.context, R.color.transparent)
                val spanUtils = SpanUtils()
                val find = RegexUtil.getMatches("\\d+.?\\d{15,19}", content)
                var lastEndIndex = 0
                if (!find.isNullOrEmpty()) {
                    // Each indexOf search starts at lastEndIndex, so a number that repeats maps to
                    // successive positions rather than the first one.
                    find.forEach { s ->
                        val startIndex = content.indexOf(s, lastEndIndex)
                        //记录截取到的字符串
                        var betweenStr = content.substring(lastEndIndex, startIndex)
                        spanUtils.append(betweenStr)
                        lastEndIndex = startIndex + s.length
                        betweenStr = content.substring(startIndex, lastEndIndex)
                        var findAgain = RegexUtil.getMatches("\\d{15,19}", betweenStr)
                        if (!findAgain.isNullOrEmpty()) {
                            for (i in 0 until findAgain.size) {
                                val urlStr = findAgain[i]
                                spanUtils.append(urlStr)
                                    .setClickSpan(object : URLSpan(urlStr) {
                                        override fun onClick(widget: View) {
                                            // url is the span's URL, which is urlStr.
                                            listener.invoke(url, widget.context)
                                        }

                                        // Without the super call only the colour is set, so the
                                        // link is drawn without an underline.
                                        override fun updateDrawState(ds: TextPaint) {
                                            ds.color = ContextCompat.getColor(textView.context,R.color.blue4)
                                        }
                                    })
                                if (i < findAgain.size - 1) {
                                    spanUtils.append(",")
                                }
                            }
                        }
                    }
                    //匹配一次后，当前还未添加完成其它字符串，继续截取
                    spanUtils.append(content.substring(lastEndIndex))
                    textView.text = spanUtils.create()
                } else {
                    textView.text = content
                }
            } catch (e: Exception) {
                LogUtil.e(e)
                textView.text = content
            }
        }
    }

}
