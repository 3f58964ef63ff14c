/*
 * Shows a detail screen in one of two modes, chosen from the launching intent: a push message
 * whose id the view model reads from the intent, or a breaking-news item parsed from JSON extras.
 * In message mode it sends an analytics event, saves the message with the UUID from
 * TNBookmarkManager, and fills text views either from a serialized message extra or from a
 * LiveData lookup. In news mode it records the item as read when opened through ARG_ALERT and
 * renders its HTML in a WebView. The toolbar navigation icon and the home menu item both go back.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.CrudPushMessage
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.utils.HtmlUtils
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.PushMessagesViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import java.sql.SQLException
import java.text.DateFormat

class TNBreakingNewsDetailActivity : TNActivity() {

    private lateinit var pushMessagesViewModel: PushMessagesViewModel

    /**
     * Stays null in message mode or when neither JSON extra parses; the WebView is then never
     * loaded.
     */
    private var news: TNBreakingNews? = null

    /**
     * Delegates to onBackPressed, the same action onOptionsItemSelected takes for
     * android.R.id.home.
     */
    private inner class NavigateBackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onBackPressed()
        }
    }


    /**
     * A null message leaves every title empty. Links are joined with a blank line between them, so
     * ["a", "b"] becomes "a\n\nb", appended after the message text on a new line.
     */
    private fun showMessage(message: CrudPushMessage?) {
        supportActionBar?.title= message?.title?:""
        findViewById<TextView>(R.id.tv__toolbar_title).text = message?.title?:""
        findViewById<TextView>(R.id.tv__title).text = message?.title?:""
        val links = message?.links?.joinToString ("\n\n") ?: ""
        findViewById<TextView>(R.id.tv__message).text = "${message?.message}\n$links"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pushMessagesViewModel = ViewModelProvider(this).get(PushMessagesViewModel::class.java)

        setContentView(R.layout.activity__breakingnews_detail)

        setSupportActionBar(findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar))
        // The toolbar changes run only when setSupportActionBar produced an action bar. The logo
        // is hidden and the text title is shown instead.
        supportActionBar?.let {
            findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv__toolbar_title).text = "Attenzione"

            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(NavigateBackClickListener())
        }
        ViewCompat.setElevation(
            findViewById<View>(it.lanrotor.buyUserCard.R.id.toolbar),
            resources.getDimension(R.dimen.default_elevation)
        )

        // PUSH Message from Geofence
        val messageId = pushMessagesViewModel.getMessageIdFromIntent(intent)
        // The run block's last expression evaluates to Unit, never null, so the news branch after
        // the elvis runs only when messageId is null.
        messageId?.run {
            TNApplication.getInstance().getAnalytics().send("Homepage", "geofence", "tap_notifica_geofence", "message_id-$this")
            // Save message
            val uuid = TNBookmarkManager.getInstance().getUUID(this@TNBreakingNewsDetailActivity)
            // Inside run, this and messageId are the same value. The message is saved before it is
            // displayed.
            pushMessagesViewModel.saveMessage(messageId, uuid)
            findViewById<WebView>(R.id.wv__alert).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll__push_message).visibility = View.VISIBLE
            (intent.getSerializableExtra("ARG_PUSH_MESSAGE") as? CrudPushMessage)?.run {
                showMessage(this)
            } ?: run {
                // The observer is bound to this activity's lifecycle. Statuses other than SUCCESS
                // and ERROR are ignored.
                pushMessagesViewModel.getMessage(this).observe(this@TNBreakingNewsDetailActivity, Observer<Resource<CrudPushMessage>>{ crud ->
                    when(crud.status){
                        Status.SUCCESS -> {
                            showMessage(crud.data)
                        }
                        Status.ERROR -> {
                            ViewUtils.getGenericErrorDialog(this@TNBreakingNewsDetailActivity).show(supportFragmentManager, "message_error")
                        }
                        else -> {}
                    }
                })
            }
        } ?: run {
            // News
            news = try {
                // ARG_ALERT takes precedence over "message". Any parse exception, including one
                // from a missing extra, yields null.
                if (!intent.hasExtra("ARG_ALERT"))
                    Gson().fromJson(intent.getStringExtra("message"), TNBreakingNews::class.java)
                else
                    Gson().fromJson(intent.getStringExtra("ARG_ALERT"), TNBreakingNews::class.java)
            } catch (ex: Exception) {
                null
            }

            if (intent.hasExtra("ARG_ALERT")) {
                try {
                    // createIfNotExists keeps reopening the same alert from adding a duplicate
                    // read record. Database failures are only printed and do not stop the news
                    // from being shown.
                    val dao = TNApplication.getInstance().getDao(TNReadNews::class.java)
                    dao.createIfNotExists(
                        TNReadNews(
                            news?.idNews.toString(),
                            "breaking_news"
                        )
                    )
                } catch (e: SQLException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (news != null) {
                val wvAlert = findViewById<WebView>(R.id.wv__alert)
                findViewById<LinearLayout>(R.id.ll__push_message).visibility = View.GONE
                findViewById<WebView>(R.id.wv__alert).visibility = View.VISIBLE
                supportActionBar?.title = news?.title ?: ""
                findViewById<TextView>(R.id.tv__toolbar_title).text = news?.title ?: ""
                // Formats startTimestamp as a date in the default locale's style.
                val currentDate = DateFormat.getDateInstance().format(news?.startTimestamp)
                // A null base URL loads the template without a document origin. The last two
                // template arguments are always empty.
                wvAlert.loadDataWithBaseURL(
                    null, HtmlUtils.getHtmlFromNewsTemplate(
                        this,
                        currentDate,
                        news?.testoBreve110 ?: "",
                        news!!.testo ?: "",
                        "",
                        ""
                    ), "text/html", "UTF-8", null
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new extras. The
        // screen's content is built only in onCreate.
        setIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true consumes the home event so the superclass does not handle it
                // again.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
