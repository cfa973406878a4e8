/*
 * Displays a web page in an in-app WebView, taking its address from the EXTRA_URL extra, with a
 * toolbar whose navigation button closes the screen.
 */
package com.cyvara.messages.sms.feature.permission

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cyvara.messages.sms.R
import com.google.android.material.appbar.MaterialToolbar

class WebPolicyActivity : AppCompatActivity(R.layout.activity_web_policy) {
    private val toolbar: MaterialToolbar by lazy {
        findViewById(R.id.toolbar)
    }

    /**
     * Resolved lazily, after super.onCreate has inflated the layout passed to the constructor.
     */
    private val wvPolicy : WebView by lazy {
        findViewById(R.id.wv_policy)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, a fixed default address is loaded.
        val url = intent.getStringExtra(EXTRA_URL)?:"https://www.google.com/"

        toolbar.setNavigationOnClickListener {
            finish()
        }
        wvPolicy.webViewClient = MyBrowser()

        wvPolicy.settings.apply {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
        }
        wvPolicy.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        wvPolicy.loadUrl(url)
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }

    class MyBrowser : WebViewClient() {
        /**
         * Loading the link here and returning true keeps clicked links inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
