/*
 * Shows a payment authorization page in a WebView and closes the activity with a result once
 * navigation reaches one of two outcome addresses. The inner client checks each page start, page
 * finish and load error against the failure address and then the success address. On a match it
 * sets RESULT_FAILED or RESULT_OK, finishes and stops loading; any other address gets the default
 * handling. Back and the toolbar Up arrow both report RESULT_BACK. onCreate applies the optional
 * red theme before super.onCreate and loads the address passed in the ARG_URL extra.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import it.dalrodor.app.R

@StabilityInferred(parameters = 0)
class GestpayAuthActivity : AppCompatActivity() {
    /**
     * Both addresses are matched with contains, so a redirect that adds a query string after them
     * still counts.
     */
    private val okUrl = "https://payments.rail.example/ok"
    private val koUrl = "https://payments.rail.example/ko"

    inner class GestpayRedirectClient : WebViewClient() {
        /**
         * Checking load errors as well means the outcome is still caught when loading the outcome
         * address itself fails.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.url.toString().contains(koUrl)) {
                setResult(
                    SagaPaymentMethodsActivity.RESULT_FAILED,
                    Intent(),
                )
                finish()
                // finish only schedules the activity's end, so loading is stopped explicitly to
                // keep the WebView from going on with the outcome page.
                view.stopLoading()
            } else if (request.url.toString().contains(okUrl)) {
                setResult(
                    AppCompatActivity.RESULT_OK,
                    Intent(),
                )
                finish()
                view.stopLoading()
            } else {
                super.onReceivedError(view, request, error)
            }
        }

        /**
         * Matching at page start ends the flow before the outcome page renders; onPageFinished
         * repeats the same check as a second chance.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (url.contains(koUrl)) {
                setResult(
                    SagaPaymentMethodsActivity.RESULT_FAILED,
                    Intent(),
                )
                finish()
                view.stopLoading()
            } else if (url.contains(okUrl)) {
                setResult(
                    AppCompatActivity.RESULT_OK,
                    Intent(),
                )
                finish()
                view.stopLoading()
            } else {
                super.onPageStarted(view, url, favicon)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (url.contains(koUrl)) {
                setResult(
                    SagaPaymentMethodsActivity.RESULT_FAILED,
                    Intent(),
                )
                finish()
                view.stopLoading()
            } else if (url.contains(okUrl)) {
                setResult(
                    AppCompatActivity.RESULT_OK,
                    Intent(),
                )
                finish()
                view.stopLoading()
            } else {
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * A distinct RESULT_BACK code lets the caller tell a user cancellation apart from a failed
     * payment.
     */
    override fun onBackPressed() {
        setResult(
            SagaPaymentMethodsActivity.RESULT_BACK,
            Intent(),
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and setContentView so the inflated views take
        // the red theme.
        if (intent.getBooleanExtra("ARG_RED_THEME", false)) {
            setTheme(R.style.AppTheme_Base_Red)
        }
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("ARG_URL")

        setContentView(R.layout.activity_gestpay_auth)

        // Logo
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text =
            getString(R.string.PaymentsCreditCardTitle)
        // Toolbar
        val toolbar: Toolbar = findViewById(it.lanrotor.buyUserCard.R.id.toolbar)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Add shadow below the toolbar
        val shadow: Float = resources.getDimension(R.dimen.default_elevation)
        ViewCompat.setElevation(toolbar, shadow)

        // Web view
        val store = findViewById<WebView>(R.id.wv__store)
        store.settings.javaScriptEnabled = true
        // A zoom of 100 keeps the page text at normal size whatever the user's font-size setting.
        store.settings.textZoom = 100
        store.webViewClient = GestpayRedirectClient()
        // A missing ARG_URL extra makes url!! throw, so callers must always pass it; the address
        // goes through ServerRedirectInterceptor.redirect before loading.
        store.loadUrl(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(url!!))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow goes through onBackPressed so it also reports RESULT_BACK.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
