/*
 * Hosts a credit-card payment page in a WebView and maps the addresses that page reaches to an
 * activity result. ARG_URL gives the start address and ARG_RED_THEME optionally switches the
 * theme. The inner web client inspects each page start, page finish and load error. An address
 * containing errorPath finishes with RESULT_FAILED and one containing successPath finishes with
 * RESULT_OK. Leaving through back or the up arrow returns RESULT_BACK.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.app.Activity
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
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity

class UnicreditActivity : TNActivity() {

    /**
     * This is a substring match, so any address with this path, including one with a query string,
     * counts as success.
     */
    val successPath = "/booking/purchase-confirmation"

    val errorPath = "/payments/error"

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated below pick it up.
        if (intent.getBooleanExtra("ARG_RED_THEME",false))
            setTheme(R.style.AppTheme_Base_Red)
        super.onCreate(savedInstanceState)
        // If ARG_URL is missing, url!! at loadUrl throws, so callers must always supply it.
        val url = intent.getStringExtra("ARG_URL")

        setContentView(R.layout.activity__store)

        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.PaymentsCreditCardTitle)

        val toolbar = findViewById<View>(it.lanrotor.buyUserCard.R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewCompat.setElevation(toolbar, resources.getDimension(R.dimen.default_elevation))

        val wv = findViewById<WebView>(R.id.wv__store)
        // JavaScript is on, and DOM storage stays at the WebView default here; textZoom 100
        // ignores the system font scale.
        wv.settings.javaScriptEnabled = true
        wv.settings.textZoom = 100
        wv.webViewClient = UnicreditWebClient()

        wv.loadUrl(url!!)
    }

    /**
     * On options item selected.
     *
     * @param item the item
     * @return the boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On back pressed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        // RESULT_BACK lets the caller tell a user cancel apart from a payment failure.
        setResult(SagaPaymentMethodsActivity.RESULT_BACK, intent)
        finish()
    }

    /**
     * All three callbacks apply identical checks, so a redirect is caught at whichever event
     * reports it first.
     */
    inner class UnicreditWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
            when {
                // Because the error check comes first, an address containing both paths counts as
                // failed.
                url.contains(errorPath) -> {
                    setResult(SagaPaymentMethodsActivity.RESULT_FAILED, Intent())
                    finish()
                    // The load is stopped because finish does not close the activity at once.
                    view.stopLoading()
                }
                url.contains(successPath) -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    view.stopLoading()
                }
                else -> {
                    super.onPageStarted(view, url, icon)
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            when {
                url.contains(errorPath) -> {
                    setResult(SagaPaymentMethodsActivity.RESULT_FAILED, Intent())
                    finish()
                    view.stopLoading()
                }
                url.contains(successPath) -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    view.stopLoading()
                }
                else -> {
                    super.onPageFinished(view, url)
                }
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            when {
                // Only the address is examined, so even a load that errors still reports success
                // or failure when it matches.
                request.url.toString().contains(errorPath) -> {
                    setResult(SagaPaymentMethodsActivity.RESULT_FAILED, Intent())
                    finish()
                    view.stopLoading()
                }
                request.url.toString().contains(successPath) -> {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                    view.stopLoading()
                }
                else -> {
                    super.onReceivedError(view, request, error)
                }
            }
        }
    }

}
