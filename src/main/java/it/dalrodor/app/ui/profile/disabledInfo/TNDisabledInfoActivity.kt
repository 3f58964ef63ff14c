/*
 * Shows a help page for travellers with disabilities. onCreate reads a bundled HTML asset picked
 * by the app language and loads it into a WebView. A custom WebViewClient then injects a bundled
 * stylesheet once the page is visible. The same client routes links: mailto links go to an outside
 * app, links to the two support pages open in a browser, and all other links load inside the
 * WebView.
 */
package it.dalrodor.app.ui.profile.disabledInfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity
import it.dalrodor.app.utils.TNUtils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

class TNDisabledInfoActivity : TNActivity() {

    /**
     * These two URLs are matched case-insensitively against clicked links, and one of them is also
     * the URL the browser opens.
     */
    val disabledSupportItUrl = "https://www.rail-operator.example/assistenza/supporto/assistenza-viaggiatori-con-disabilita/"
    val disabledSupportEnUrl = "https://www.rail-operator.example/en/assistance/support/assistance-for-travelers-with-disabilities/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__disabled_info)
        val toolbar: Toolbar = findViewById(it.lanrotor.buyUserCard.R.id.toolbar)
        setSupportActionBar(toolbar)
        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.default_elevation))

        val text = StringBuilder()
        var inputStream: InputStream? = null
        try {
            // Any language other than "it" gets the English asset.
            inputStream = if (TNUtils.appLanguageParam == "it") assets.open("disabled_support_it.html") else assets.open("disabled_support_en.html")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(
                    inputStream, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        try {
            var str: String?
            while (reader!!.readLine().also { str = it } != null) {
                text.append(str)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            reader!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val webView: WebView = findViewById(R.id.webView)
        // JavaScript must be on for the javascript: URL that injects the stylesheet to run.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // The script needs the head element, which is present once the page is committed to be
            // visible.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                // Injects the bundled stylesheet into the page head
                try {
                    val inputStream: InputStream = assets.open("disabled_support.css")
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    // NO_WRAP gives a single line with no quotes or newlines, so the CSS can sit
                    // inside the JavaScript string literal, where window.atob decodes it.
                    val encodedCss = Base64.encodeToString(buffer, Base64.NO_WRAP)
                    findViewById<WebView>(R.id.webView).loadUrl("javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('" + encodedCss + "');" +
                            "parent.appendChild(style)" +
                            "})()")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                super.onPageCommitVisible(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true tells the WebView the app has dealt with the URL, so the WebView
                // does not load it.
                return if (request?.url.toString().startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // If no app handles mailto, the error is only printed, and true is still
                        // returned.
                        e.printStackTrace()
                    }
                    true
                } else if (request?.url.toString().contains(disabledSupportItUrl, true)
                                || request?.url.toString().contains(disabledSupportEnUrl, true)) {
                    // The page opens outside the app in a browser. The target depends on the app
                    // language, not on the link clicked: in Italian mode, a click on the English
                    // URL opens the Italian page.
                    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,Intent.CATEGORY_APP_BROWSER)
                    if(TNUtils.appLanguageParam == "it"){
                        intent.data = Uri.parse(disabledSupportItUrl)
                    } else {
                        intent.data = Uri.parse(disabledSupportEnUrl)
                    }
                    startActivity(intent)
                    true
                } else {
                    // Other URLs get the default handling, so the WebView loads them itself.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        // With a null base URL, relative links in the asset have no site to resolve against.
        webView.loadDataWithBaseURL(null, text.toString(), "text/html", "UTF-8", null);
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
