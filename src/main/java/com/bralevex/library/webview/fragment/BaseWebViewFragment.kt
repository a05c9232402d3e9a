/*
 * Hosts a web view inside a toolbar shell. onCreateView inflates the shell and the subclass's web
 * view layout, then initView wires the click handlers, a progress and title chrome client, the
 * scheme settings and the JS bridge, and loads from the fragment arguments. load shows either a
 * URL, with the toolbar shown or hidden per URL, or an HTML body fragment. Views are looked up by
 * id on every use rather than cached, so onCreateView must have run before goBack, load or
 * setToolbarColor touch them.
 */
package com.bralevex.library.webview.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bralevex.library.log.color.BarColorHelper
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.webview.R
import com.bralevex.library.webview.bridge.VenusJsBridgeHandler
import com.bralevex.library.webview.scheme.SchemeManager
import com.bralevex.library.webview.view.VenusWebView

abstract class BaseWebViewFragment : Fragment() {
    /**
     * Shell layout holding the toolbar, title, back and close icons, progress bar and the
     * web_view_root frame.
     */
    private lateinit var mRootView: View
    /**
     * Frame container that the subclass layout is attached into; being internal,
     * BaseWebViewFragmentGoBackClosure in this module can read and write it.
     */
    internal lateinit var webViewRootView: View
    /**
     * Title passed to load; while it is non-null, finished page titles do not overwrite the
     * toolbar text.
     */
    private var mTitle: String? = null
    /**
     * The layout must contain a VenusWebView with id webview, because every lookup of it uses !!
     * and throws otherwise.
     */
    abstract fun getWebViewInflaterResource(): Int
    abstract fun getJaBridge(webView: VenusWebView): VenusJsBridgeHandler
    abstract fun getSchemeManagerScheme(): String
    abstract fun getSchemeManagerHost(): String
    abstract fun isHyperTextFragment(): Boolean
    /**
     * Does nothing by default, so a hypertext fragment opened with a messageNo shows no page
     * unless a subclass overrides this.
     */
    open fun getEventMsgDetail(messageNo: String) {

    }

    /**
     * Wraps a body fragment so images scale down to the screen width and default margins are
     * cleared; the trailing &nbsp; keeps the body from being empty.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}*{margin:0px;}</style></head><body>"
        val end = "&nbsp;</body></html>"
        return head + bodyHTML + end
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun goBack(): Boolean {
        // The isInitialized check lets this be called before onCreateView without throwing; true
        // means the web view consumed the back step.
        return if (::webViewRootView.isInitialized && webViewRootView.findViewById<VenusWebView>(R.id.webview)!!
                .canGoBack()
        ) {
            webViewRootView.findViewById<VenusWebView>(R.id.webview)!!
                .goBack()
            true
        } else {
            false
        }
    }

    fun initView() {
        CommonUtils.onViewClick(mRootView.findViewById<ImageView>(R.id.iv_back)!!) {
            activity?.onBackPressed()
        }
        CommonUtils.onViewClick(mRootView.findViewById<ImageView>(R.id.iv_close)!!) {
            activity?.finish()
        }

        webViewRootView.findViewById<VenusWebView>(R.id.webview)!!.setLongClickable(true)
        webViewRootView.findViewById<VenusWebView>(R.id.webview)!!
            .setOnLongClickListener(BaseWebViewFragmentInitViewClosure3)


        webViewRootView.findViewById<VenusWebView>(R.id.webview)?.apply {
            webChromeClient =
                object : WebChromeClient() {
                    // The return type is non-null, so a blank 48x48 ARGB bitmap is supplied when
                    // the platform gives no poster.
                    override fun getDefaultVideoPoster(): Bitmap {
                        var bitmap = super.getDefaultVideoPoster()
                        if (null == bitmap) {
                            bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
                        }
                        return bitmap
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        val progressBar = mRootView.findViewById<ProgressBar>(R.id.webview_progressbar)!!
                        // At progress 40 the bar shows 40; at 100 it hides, the page title fills
                        // the toolbar only if load set no title, and the close icon follows
                        // canGoBack.
                        if (newProgress < 100) {
                            progressBar.progress = newProgress
                            progressBar.visibility = View.VISIBLE
                        } else {
                            progressBar.visibility = View.GONE
                            if (null == mTitle) {
                                view?.title?.let {
                                    mRootView.findViewById<TextView>(R.id.tv_title)!!.setText(it)
                                }
                            }
                            // Here rootView resolves to the web view's own root view through the
                            // apply receiver, and the web view is found again under it.
                            updateCloseView(rootView.findViewById<VenusWebView>(R.id.webview)!!.canGoBack())
                        }
                    }
                }

            // Assigned on SchemeManager itself rather than an instance, so these values are shared
            // and the last fragment to initialize wins.
            SchemeManager.host = getSchemeManagerHost()
            SchemeManager.scheme = getSchemeManagerScheme()
            webViewRootView.findViewById<VenusWebView>(R.id.webview)!!
                .addBridgeHandler(getJaBridge(webViewRootView.findViewById<VenusWebView>(R.id.webview)!!))
            // Without arguments nothing is loaded and the toolbar keeps the colors from its
            // layout.
            val arguments = arguments
            if (arguments != null) {
                var url: String? = null
                var content: String? = null
                var messageNo: String? = null
                url = arguments.getString("url")
                content = arguments.getString("data")
                messageNo = arguments.getString("messageNo");
                val title: String? = arguments.getString("title")
                // Defaults give a black toolbar and status bar with a white navigation bar, title
                // and icons.
                val toolbarColor = arguments.getInt("toolbarColor", Color.BLACK)
                val navigationBarColor = arguments.getInt("navigationBarColor", Color.WHITE)
                val titleColor = arguments.getInt("titleColor", Color.WHITE)
                val menuColor = arguments.getInt("menuColor", Color.WHITE)
                setToolbarColor(toolbarColor, navigationBarColor, titleColor, menuColor)
                // Only hypertext fragments use messageNo: a non-empty one skips load and delegates
                // to getEventMsgDetail.
                if (isHyperTextFragment()) {
                    if (messageNo.isNullOrEmpty()) {
                        load(url, content, title)
                    } else {
                        getEventMsgDetail(messageNo)
                    }
                } else {
                    load(url, content, title)
                }
            }
        }
    }


    fun load(url: String?, content: String?, title: String? = null) {
        // Blanking the view and then clearing history and cache leaves no back stack from earlier
        // loads, so goBack and the close icon reflect only the new page.
        mRootView.findViewById<VenusWebView>(R.id.webview)!!
            .loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mRootView.findViewById<VenusWebView>(R.id.webview)!!.clearHistory();
        mRootView.findViewById<VenusWebView>(R.id.webview)!!.clearCache(true);
        title?.let {
            mTitle = it
            mRootView.findViewById<TextView>(R.id.tv_title)!!.setText(it)
        }
        // A URL takes precedence over content; in a non-hypertext fragment a null URL leaves the
        // view blank.
        if (url != null) {
            mRootView.findViewById<Toolbar>(R.id.toolbar)!!.visibility =
                if (needHeader(url)) View.VISIBLE else View.GONE
            mRootView.findViewById<VenusWebView>(R.id.webview)!!.loadUrl(url.toString())
        } else if (isHyperTextFragment()) {
            if (content != null) {
                mRootView.findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.VISIBLE
                mRootView.findViewById<VenusWebView>(R.id.webview)!!
                    .loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null)
            } else {
                // A hypertext fragment given neither a URL nor content closes its activity.
                activity?.finish()
            }
        }
    }

    // The toolbar is hidden when the URL carries the query parameter ldh=0
    fun needHeader(url: String): Boolean {
        // Defaults to true, so a parse failure or a missing ldh keeps the toolbar. For example,
        // ?ldh=0 gives false, while ?ldh=1 gives true.
        var hasHeader = true
        try {
            var uri = Uri.parse(url)
            val ldh = uri.getQueryParameter("ldh")
            hasHeader = ldh != "0"
        } catch (e: java.lang.Exception) {

        }
        return hasHeader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.base_webview_fragment, container, false);
        // With attachToRoot true, inflate returns the web_view_root frame rather than the inflated
        // child, so webViewRootView is that frame.
        webViewRootView =
            inflater.inflate(
                getWebViewInflaterResource(),
                mRootView.findViewById<FrameLayout>(R.id.web_view_root),
                true
            )
        // Must come after both assignments, since initView reads mRootView and webViewRootView.
        initView()
        return mRootView;
    }

    @SuppressLint("NewApi")
    fun setToolbarColor(
        toolbarColor: Int,
        navigationBarColor: Int,
        titleColor: Int,
        menuColor: Int
    ) {
        mRootView.findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundColor(toolbarColor)
        mRootView.findViewById<TextView>(R.id.tv_title)!!.setTextColor(titleColor)
        mRootView.findViewById<ImageView>(R.id.iv_close)!!.setColorFilter(menuColor)
        mRootView.findViewById<ImageView>(R.id.iv_back)!!.setColorFilter(menuColor)
        // getActivity()!! throws if the fragment is not attached.
        BarColorHelper.setStatusBarColor(getActivity()!!, toolbarColor);
        BarColorHelper.setNavigationBarColor(getActivity()!!, navigationBarColor);
    }

    fun updateCloseView(canGoBack: Boolean) {
        if (canGoBack) {
            mRootView.findViewById<ImageView>(R.id.iv_close)!!.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not
            // shift.
            mRootView.findViewById<ImageView>(R.id.iv_close)!!.visibility = View.INVISIBLE
        }
    }
}
