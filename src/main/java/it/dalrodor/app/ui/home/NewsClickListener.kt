/*
 * Opens the detail screen for one news item on tap. Inside the fragment's scope it logs a fixed
 * analytics event, then starts the activity with the item as JSON.
 */
package it.dalrodor.app.ui.home

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.ui.activity.TNBreakingNewsDetailActivity

class NewsClickListener(val fragment: NewHomeFragment, val news: TNBreakingNews) : View.OnClickListener {

    override fun onClick(view: View?) {

        fragment.apply {
            analytics.send(
                "Homepage",
                "news",
                "tap_news",
                "home-news"
            )

            // requireContext throws if the fragment is detached when the click arrives.
            val intent = Intent(requireContext(), TNBreakingNewsDetailActivity::class.java)
            intent.putExtra("ARG_ALERT", Gson().toJson(news))

            startActivity(intent)
        }
    }
}
