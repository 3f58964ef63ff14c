/*
 * Shows the news for one line, passed in as JSON under the intent extra "ARG_LINE", and offers a
 * bookmark toggle in the toolbar menu. onCreate shows a loading placeholder and starts a
 * background query for "direttrici" records whose "nome" matches the line's name. The task
 * flattens each record's "news" array and writes the result into the shared TNDataManager
 * lineNewsHashMap entry for that name. Only then does it inflate the real layout and build
 * NewsAdapter, which reads its rows and the header's overall alert level from that same map entry.
 * The menu callbacks read and change bookmark state through TNBookmarkManager and keep the star
 * icon in step, and onPause hands changes to its sync.
 */
package it.dalrodor.app.ui.activity

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import eu.zentetix.mkbaas.core.MKQuery

import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNLineNews
import it.dalrodor.app.model.TNNews
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.utils.TNUtils

import java.text.DateFormat
import java.util.Collections

@StabilityInferred(parameters = 0)
class TNLineDetailActivity : TNActivity() {
    /**
     * Parsed once in onCreate. If the extra is absent, Gson returns null, so the line!! in the
     * background query throws and the catch there turns that into the error placeholder.
     */
    var line: TNLine? = null
    /**
     * Kept from onCreateOptionsMenu so the favourite handler can swap the star icon on menu item 0
     * after a toggle.
     */
    var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        line = Gson().fromJson<TNLine?>(
            intent.getStringExtra("ARG_LINE"),
            TNLine::class.java
        )
        // Stays on screen until onPostExecute replaces it with either the error layout or the
        // detail layout.
        setContentView(R.layout.default_placeholder_loading)
        object : AsyncTask<Void?, Void?, ArrayList<TNNews>?>() {
            // Runs off the main thread and blocks on the query for records whose "nome" equals the
            // line name. If anything throws, null is returned in place of the news collected so
            // far.
            override fun doInBackground(vararg params: Void?): ArrayList<TNNews>? {
                // Accumulates items across every returned record, so two matching records with 2
                // and 3 news each give 5 items.
                val news =
                    ArrayList<TNNews>()
                try {
                    val query = MKQuery("direttrici")
                    query.whereKeyEqualTo("nome", line!!.name)
                    val response = query.findAll()
                    for (obj in response.doSynchronously()) {
                        // The anonymous TypeToken subclass keeps the generic ArrayList<TNNews>
                        // type at runtime, so Gson builds TNNews elements rather than untyped
                        // maps.
                        val type =
                            object : TypeToken<ArrayList<TNNews>>() {
                            }.type
                        val nn =
                            Gson().fromJson<ArrayList<TNNews>>(obj.getAsJsonArray("news"), type)
                        Log.i("mia", "NEWS SIZE: " + nn.size)
                        for (n in nn) {
                            // Each item is tagged with the record's "nome", which the query
                            // constrained to equal the line name.
                            n.line = obj.getAsString("nome")
                            news.add(n)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
                return news
            }

            override fun onPostExecute(news: ArrayList<TNNews>?) {
                super.onPostExecute(news)
                // A failed query leaves the cached news as it was and shows the error placeholder.
                if (news == null) {
                    setContentView(R.layout.default_placeholder_error)
                    return
                }

                try {
                    // Empties the cached list for this line in place. If there is no entry yet,
                    // the !! throws and the catch stores a fresh TNLineNews instead. If even that
                    // throws, the method returns with the loading placeholder still showing.
                    TNDataManager.getInstance().lineNewsHashMap[line!!.name]!!.news.clear()
                } catch (e: Exception) {
                    try {
                        TNDataManager.getInstance().lineNewsHashMap[line!!.name] =
                            TNLineNews()
                    } catch (ex: Exception) {
                        return
                    }
                }

                try {
                    // Filling the shared entry must come before NewsAdapter is created below,
                    // because the adapter's init takes its rows from this map rather than from the
                    // task's result.
                    TNDataManager.getInstance().lineNewsHashMap[line!!.name]!!.news.addAll(news)
                    // Any exception from here on is swallowed by the empty catch, which leaves on
                    // screen whatever layout was last set.
                    setContentView(R.layout.activity__line_detail)

                    val toolbar =
                        findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
                    setSupportActionBar(toolbar)
                    supportActionBar!!.title = line!!.description
                    val toolbarTextView =
                        toolbar.findViewById<TextView>(it.lanrotor.buyUserCard.R.id.tv__toolbar_title)
                    // The title is shown through the toolbar's own text view, with the logo
                    // hidden, as well as on the action bar.
                    toolbarTextView.text = line!!.description
                    toolbarTextView.visibility =
                        View.VISIBLE
                    val toolbarImageView =
                        findViewById<ImageView>(it.lanrotor.buyUserCard.R.id.iv__toolbar_logo)
                    toolbarImageView.visibility = View.GONE
                    setToolbarElevation(4f)
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

                    val rv = findViewById<RecyclerView>(R.id.rv__passes)
                    rv.setLayoutManager(LinearLayoutManager(this@TNLineDetailActivity))
                    rv.setAdapter(NewsAdapter())
                } catch (ex: Exception) {
                }
            }
        }.execute()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.menu__activity__line_detail, menu)
        this.menu = menu

        // Local copy lets the null check smart-cast. With no line, the star keeps whatever icon
        // the menu resource gives it.
        val line = this.line
        if (line != null) {
            val isPresent: Boolean =
                TNBookmarkManager.Companion.getInstance().isBookmark(line, this)
            // Relies on the bookmark action being the first item in menu__activity__line_detail,
            // as the favourite handler does too.
            val bookmarkItem = menu.getItem(0)
            if (isPresent) bookmarkItem.setIcon(R.drawable.ic_24_star_on)
            else bookmarkItem.setIcon(R.drawable.ic_24_star_off)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else if (id == R.id.menu_item__favourite) {
            val line = this.line
            if (line != null) {
                // Toggle: an existing bookmark is removed. Otherwise it is added only if
                // canAddLineToBookmarks allows it, and when it refuses a max-lines dialog is shown
                // and nothing changes.
                if (TNBookmarkManager.Companion.getInstance().isBookmark(line, this)) {
                    TNBookmarkManager.Companion.getInstance()
                        .removeFromBookmarks(line, this)

                    val menu = this.menu
                    if (menu != null) {
                        val bookmarkItem = menu.getItem(0)
                        bookmarkItem?.setIcon(R.drawable.ic_24_star_off)
                    }
                } else {
                    if (TNBookmarkManager.Companion.getInstance()
                            .canAddLineToBookmarks(this)
                    ) {
                        TNBookmarkManager.Companion.getInstance()
                            .addToBookmarks(line, this, true)

                        val menu = this.menu
                        if (menu != null) {
                            val bookmarkItem = menu.getItem(0)
                            bookmarkItem?.setIcon(R.drawable.ic_24_star_on)
                        }

                        val dialog = CustomInfoDialog.Companion.newInstance(
                            getString(R.string.AddBookmarkLineDialogTitle),
                            getString(R.string.AddBookmarkLineDialogMessage),
                            "OK",
                            null
                        )
                        dialog.isCancelable = true
                        dialog.show(supportFragmentManager, "bookmark_dialog")
                    } else {
                        val builder =
                            AlertDialog.Builder(this)
                        // The positive button's listener is TNLineDismissDialogListener, and the
                        // dialog can also be cancelled by back or by touching outside.
                        builder.setTitle(R.string.BookmarkMaxTitle)
                            .setMessage(R.string.BookmarkMaxLinesMessage)
                            .setPositiveButton(
                                R.string.ok, TNLineDismissDialogListener()
                            )
                            .setCancelable(true)
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
        // Every path except Up also reaches the superclass, including after a handled favourite
        // toggle.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Bookmark changes made on this screen are handed to sync before the activity leaves the
        // foreground.
        TNBookmarkManager.Companion.getInstance()
            .sync(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance
            .analytics.sendScreenName("Dettaglio linea")
    }

    /**
     * Holder for row 0, showing the line's overall status as text plus a coloured background.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusText: TextView
        val statusIcon: ImageView

        init {
            statusText = itemView.findViewById(R.id.tv__status)
            statusIcon = itemView.findViewById(R.id.iv__status)
        }
    }

    /**
     * Holder for each news row: the text, its date and hour, and an icon for its alert level.
     */
    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val newsText: TextView
        val dateText: TextView
        val hourText: TextView
        val statusIcon: ImageView

        init {
            newsText = itemView.findViewById(R.id.tv__news)
            dateText = itemView.findViewById(R.id.tv__date)
            hourText = itemView.findViewById(R.id.tv__hour)
            statusIcon = itemView.findViewById(R.id.iv__status)
        }
    }

    inner class NewsAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Built once in init from the map entry. Later changes to that entry reach the list only
         * when a new adapter is created.
         */
        var news: List<TNNews>?

        init {
            val lineNews =
                TNDataManager.Companion.getInstance().lineNewsHashMap[line!!.name]
            if (lineNews == null) {
                news = ArrayList()
            } else {
                val lineNewsList = lineNews.news
                if (lineNewsList == null) {
                    news = ArrayList()
                } else {
                    news = lineNewsList.clone() as List<TNNews>
                    // Sorted with NewsComparator reversed, so whatever that comparator orders last
                    // is shown first.
                    Collections.sort(news, Collections.reverseOrder(NewsComparator()))
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the header at position 0. With 3 news items the count is 4, and
            // positions 1–3 map to indices 0–2.
            return news!!.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Type 0 is the header and type 1 a news row; onCreateViewHolder inflates layouts by
            // these same values.
            if (position == 0) return 0
            else return 1
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder) {
                is NewsViewHolder -> {
                    // Offset by one for the header. Any position past the last item binds nothing.
                    if (position - 1 >= news!!.size) return
                    val news = news!![position - 1]
                    viewHolder.newsText.text =
                        news.description.replace("&nbsp;", " ")
                    if (news.date != null) {
                        // Without a date, both the date and hour views are left untouched.
                        viewHolder.dateText.text = DateFormat.getDateInstance(
                            DateFormat.SHORT
                        ).format(news.date)
                        viewHolder.hourText.text = TNUtils.formatHour(news.date)
                    }
                    // Maps the item's own alert level to a status drawable; any other value gives
                    // resource id 0.
                    val iconRes = when (news.alertLevel) {
                        TNNews.AlertLevel.ALERT -> R.drawable.dir_critic
                        TNNews.AlertLevel.WARNING -> R.drawable.dir_warning
                        TNNews.AlertLevel.NORMAL -> R.drawable.dir_ok
                        TNNews.AlertLevel.INFO -> R.drawable.dir_info
                        else -> 0
                    }
                    viewHolder.statusIcon.setImageResource(iconRes)
                }

                else -> {
                    // Every non-news holder is treated as the header, matching
                    // onCreateViewHolder's two types.
                    viewHolder as HeaderViewHolder
                    // Stays 0, a fully transparent colour, when the entry's level matches none of
                    // the listed cases.
                    var c = 0
                    // Reads the live map entry rather than the adapter's copy. The !! relies on
                    // onPostExecute having created that entry before building the adapter.
                    when (TNDataManager.Companion.getInstance()
                        .lineNewsHashMap[line!!.name]!!.getAlertLevel()) {
                        TNLineNews.AlertLevel.ALERT -> {
                            c = resources.getColor(R.color.red_500)
                            viewHolder.statusText.text = getString(R.string.news_alert)
                        }

                        TNLineNews.AlertLevel.NORMAL -> {
                            c = resources.getColor(R.color.green_500)
                            viewHolder.statusText.text = getString(R.string.news_regualr)
                        }

                        TNLineNews.AlertLevel.WARNING -> {
                            c = resources.getColor(R.color.yellow_500)
                            viewHolder.statusText.text = getString(R.string.news_warning)
                        }

                        TNLineNews.AlertLevel.INFO -> {
                            c = resources.getColor(R.color.blue_500)
                            viewHolder.statusText.text = getString(R.string.news_info)
                        }

                        else -> {}
                    }
                    viewHolder.statusIcon.setBackgroundColor(c)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == 1) return NewsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__news_detail_news, parent, false)
            )
            else return HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__news_detail_header, parent, false)
            )
        }
    }
}
