/*
 * Shows free-time news in a vertical RecyclerView. On every resume it reads the list for the
 * device's primary language from TNDataManager, sorts it again with TNFreeTimeNewsComparator and
 * installs a fresh NewsAdapter. The binding exists only between onCreateView and onDestroyView.
 * Each NewsViewHolder fills its row with image, title and end date, and attaches a
 * FreeTimeNewsClickListener built from the row view and the holder.
 */
package it.dalrodor.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.dalrodor.app.databinding.FragmentDiscoveryListBinding
import it.dalrodor.app.databinding.ItemGeneralNewsBinding
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNFreeTimeNews
import java.text.DateFormat

/**
 * Discovery list: the free-time news still valid, in the app language, ordered by their order
 * field. Tapping one opens its detail in the Discovery screen.
 */
class TNFreeTimeListFragment : Fragment() {

    /**
     * Nulled in onDestroyView so the fragment holds no views after they are destroyed. Code
     * outside the view lifetime reaches it with safe calls.
     */
    private var binding: FragmentDiscoveryListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoveryListBinding.inflate(inflater, container, false)
        binding!!.rvList.layoutManager = LinearLayoutManager(inflater.context)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // locales[0] is the first locale in the configuration, and its language is a two-letter
        // code such as "it".
        val language = resources.configuration.locales[0].language
        val news = TNDataManager.getInstance().getSortedFreeTimeArrayList(language)
            .sortedWith(TNFreeTimeNewsComparator())
        // Rebuilding the adapter on every resume makes the list reflect data that changed while
        // the screen was away. With no view, nothing happens.
        binding?.rvList?.adapter = NewsAdapter(news)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    inner class NewsAdapter(private val news: List<TNFreeTimeNews>) : RecyclerView.Adapter<NewsViewHolder>() {
        override fun getItemCount(): Int = news.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder =
            NewsViewHolder(ItemGeneralNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
            holder.bind(news[position])
        }
    }

    class NewsViewHolder(private val itemBinding: ItemGeneralNewsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the item bound last. The holder itself is passed to the click listener, so a
         * recycled row carries its current item.
         */
        var news: TNFreeTimeNews? = null

        fun bind(item: TNFreeTimeNews) {
            news = item
            if (!item.smallImage.isNullOrEmpty()) {
                Picasso.get().load(item.smallImage).into(itemBinding.ivNews)
            } else {
                Picasso.get().cancelRequest(itemBinding.ivNews)
                itemBinding.ivNews.setImageDrawable(null)
            }
            itemBinding.tvTitle.text = item.title
            // Shows the news end date in the device locale's medium date format.
            itemBinding.tvDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(item.endDate)
            itemView.setOnClickListener(FreeTimeNewsClickListener(itemView, this))
        }
    }
}
