/*
 * A home-screen card that lists general news for the device language inside a nested list. The
 * constructor fills a HomeNewsAdapter from TNDataManager's sorted news. onCreateViewHolder builds
 * the card holder and hands it a callback that starts the sync service with the "NEWS" flag. When
 * EventBus delivers a GeneralNewsUpdateMessage on the main thread, the adapter reloads the list,
 * redraws, and the stored holder is told to stop its update state. visible() hides the card
 * whenever that same list is null or empty.
 */
package it.dalrodor.app.model.widget.homenews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.GeneralNewsUpdateMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeGeneralNewsWidget(order:Int, context: Context) : HomeWidget(order,context)
{
    lateinit var adapter : HomeNewsAdapter
    /**
     * Kept so the update handler can reach the card's context and stopUpdate; it stays null until
     * onCreateViewHolder runs, and then the handler's calls on it are skipped.
     */
    var holder: HomeListViewHolder? = null

    init {
        // The language code from the current configuration picks which news list is loaded;
        // visible() runs the same query.
        adapter = HomeNewsAdapter(TNDataManager.getInstance()!!.getSortedGeneralNewsArrayList(context.resources.configuration.locale.language))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val title = holder?.itemView?.context?.getString(R.string.my_news)
        (holder as HomeListViewHolder).bindContent(title, adapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_card_list, parent, false)
        val app = parent?.context?.applicationContext as TNApplication
        val flags = arrayListOf<CharSequence>("NEWS")
        // When the holder invokes this lambda, it asks the application to sync only the news data.
        holder = HomeListViewHolder(view, {
            app.startSyncService(flags)
        })
        return holder!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: GeneralNewsUpdateMessage) {
        // The language here comes from the holder's context, so it is null while no holder exists.
        adapter.updateNews(TNDataManager.getInstance()!!.getSortedGeneralNewsArrayList(holder?.itemView?.context?.resources?.configuration?.locale?.language))
        adapter.notifyDataSetChanged()
        holder?.stopUpdate()
    }

    override fun update() {
        // Only redraws the rows already held; it does not read TNDataManager again.
        adapter.notifyDataSetChanged()
    }

    override fun visible(): Boolean{
        return !TNDataManager.getInstance()!!.getSortedGeneralNewsArrayList(context.resources.configuration.locale.language).isNullOrEmpty()

    }
}
