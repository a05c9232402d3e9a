/*
 * Shows one event message in a web layout with a title bar above the page. newInstance stores the
 * page settings in the fragment arguments, and onCreateView builds a WebViewPresenter before the
 * base class builds the view. showEventMessage fills the title bar, then loads the message
 * content.
 */
package com.dorrenor.module.business.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.business.R
import com.bralevex.library.log.format.formatDateTime
import com.dorrenor.module.business.presenters.WebViewPresenter

class HyperTextFragment: WebViewFragment() {

    companion object {

        /**
         * Null strings are stored as null, and keeping every value in arguments lets it survive
         * the system re-creating the fragment.
         */
        fun newInstance(url: String?, data : String?, messageNo : String?, title : String?, toolbarColor: Int, navigationBarColor: Int, titleColor: Int, menuColor: Int): HyperTextFragment {
            val bundle  = Bundle()
            val fragment = HyperTextFragment()
            bundle.putString("url", url)
            bundle.putString("data", data)
            bundle.putString("messageNo", messageNo)
            bundle.putString("title", title)
            bundle.putInt("toolbarColor", toolbarColor)
            bundle.putInt("navigationBarColor", navigationBarColor)
            bundle.putInt("titleColor", titleColor)
            bundle.putInt("menuColor", menuColor)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var presenter  : WebViewPresenter? = null

    override fun getWebViewInflaterResource(): Int {
        return R.layout.webview_hyper_text_fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before super.onCreateView runs, so it is already non-null during base view setup;
        // every view creation replaces it.
        presenter = WebViewPresenter(api)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isHyperTextFragment() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showEventMessage(eventMessage: EventMessage) {
        // requireView throws IllegalStateException when no view exists yet or it was destroyed; a
        // missing id only skips that line.
        requireView().findViewById<LinearLayout>(R.id.ll_title)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_message_title)?.text = eventMessage.title
        // A null sendTime sets the date text to null, which shows empty.
        requireView().findViewById<TextView>(R.id.tv_date)?.text = eventMessage.sendTime?.let { formatDateTime(it) }
        load(null, eventMessage.context, "消息详情")
    }

    override fun getEventMsgDetail(messageNo: String) {
        // Before onCreateView the presenter is null, and the request is silently dropped.
        presenter?.getEventMsgDetail(this, messageNo)
    }

}
