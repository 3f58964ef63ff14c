/*
 * Shows one stored news entry as a list row: HTML description, line description as title, date and
 * hour, and an icon whose colour and image depend on the alert level. The line is looked up by its
 * code through TNDataManager. When no line matches, the title is left unset and a Crashlytics
 * exception carrying the serialized item as JSON is recorded. The Groupie item id comes from the
 * constructor's itemId.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemDetailNewsLegacyNewsBinding
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNNews
import it.dalrodor.app.utils.TNUtils
import java.text.DateFormat

class SolutionDetailLegacyNewsItem(
    itemId: Int,
    private val news: TNNews
) : BindableItem<ItemDetailNewsLegacyNewsBinding>(itemId.toLong()) {

    /**
     * Taken from the bound view on each bind and used for the colour lookups below, so it must be
     * assigned before the alert-level branch runs.
     */
    private lateinit var context: Context

    override fun getLayout(): Int {
        return R.layout.item__detail_news_legacy_news
    }

    override fun bind(viewHolder: ItemDetailNewsLegacyNewsBinding, position: Int) {

        context = viewHolder.root.context

        // A null or blank description leaves the message view as it already was.
        news.description?.let {
            if(it.isNotBlank()){
                // Legacy mode turns HTML tags in the description into styled text instead of
                // showing them raw.
                viewHolder.tvLegacyNewsMessage.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        // Unknown line codes are reported to Crashlytics
        val line = TNDataManager.getInstance().getLineFromCode(news.line)
        if (line != null) {
            viewHolder.tvLegacyNewsTitle.text = line.description
        } else {
            // The try/catch keeps a failure while serializing or reporting from escaping bind; the
            // title then stays as it was.
            try {
                FirebaseCrashlytics.getInstance().recordException(Exception(Gson().toJson(getItem(position))))
            } catch (e: Exception) { }
        }

        // With no date, the date and time views keep whatever they held before.
        news.date?.let {
            // The LONG style writes the month out in the device's default locale and time zone.
            viewHolder.tvLegacyNewsDate.text = DateFormat.getDateInstance(DateFormat.LONG).format(it)
            viewHolder.tvLegacyNewsTime.text = TNUtils.formatHour(it)
        }

        // Each level picks its own card colour and icon; the icon tint is white in every branch.
        // Any level other than ALERT, WARNING or NORMAL gets the blue info style.
        when (news.alertLevel) {
            TNNews.AlertLevel.ALERT -> {
                viewHolder.cvLegacyNewsIcon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.torch_red))
                viewHolder.ivLegacyNewsIcon.setImageResource(R.drawable.ic_alert_warning)
                viewHolder.ivLegacyNewsIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            }
            TNNews.AlertLevel.WARNING -> {
                viewHolder.cvLegacyNewsIcon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
                viewHolder.ivLegacyNewsIcon.setImageResource(R.drawable.ic_alert_communication)
                viewHolder.ivLegacyNewsIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            }
            TNNews.AlertLevel.NORMAL -> {
                viewHolder.cvLegacyNewsIcon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green))
                viewHolder.ivLegacyNewsIcon.setImageResource(R.drawable.ic_alert_guaranteed)
                viewHolder.ivLegacyNewsIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            }
            else -> {
                viewHolder.cvLegacyNewsIcon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.live_news_blue))
                viewHolder.ivLegacyNewsIcon.setImageResource(R.drawable.ic_alert_info)
                viewHolder.ivLegacyNewsIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemDetailNewsLegacyNewsBinding = ItemDetailNewsLegacyNewsBinding.bind(view)
}
