/*
 * Shows one live train alert as a list row. The pair's first value is a title prefix and its
 * second the alert itself. The alert's type string picks one of three colour schemes, an icon and
 * a type label. createdAt is parsed as a UTC timestamp for the date and time views, and the
 * message text prefers secondaryMessage over message. applyAlertColors reads context, which bind
 * sets before calling it.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemDetailNewsLiveNewsBinding
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SolutionDetailLiveNewsItem(
    itemId: Int,
    private val alertPair: Pair<String, TrainAlert>
) : BindableItem<ItemDetailNewsLiveNewsBinding>(itemId.toLong()) {

    /**
     * Set at the start of each bind; applyAlertColors and getString both read it.
     */
    private lateinit var context: Context

    @JvmName("joinTitle")
    private fun String.join(otherString: String) = if(this.isBlank()) otherString else "$this - $otherString"

    /**
     * columnColor tints both the vertical bar and the icon, iconBackGroundTint fills the icon's
     * card and cardBasic fills the whole card; all three are colour resource ids resolved through
     * context.
     */
    private fun applyAlertColors(binding: ItemDetailNewsLiveNewsBinding,
                                 @ColorRes columnColor: Int,
                                 @ColorRes iconBackGroundTint: Int,
                                 @ColorRes cardBasic: Int,
    ) {
        binding.vLiveNewsVerticalBar.setBackgroundColor(ContextCompat.getColor(context,columnColor))
        binding.ivLiveNewsIcon.setColorFilter(ContextCompat.getColor(context,columnColor))
        binding.cvLiveNewsIcon.setCardBackgroundColor(ContextCompat.getColor(context,iconBackGroundTint))
        binding.cvLiveNews.setCardBackgroundColor(ContextCompat.getColor(context,cardBasic))
    }

    override fun getLayout(): Int = R.layout.item__detail_news_live_news


    override fun bind(viewHolder: ItemDetailNewsLiveNewsBinding, position: Int) {

        context = viewHolder.root.context

        // type is compared with the enum's value strings. Anything other than the WARNING or
        // COMMUNICATION values, including null, falls to the blue news scheme.
        if (alertPair.second.type == TrainAlertType.WARNING.value) {
            applyAlertColors(viewHolder,R.color.torch_red,R.color.torch_red_20,R.color.live_news_high_background)
            viewHolder.ivLiveNewsIcon.setImageResource(R.drawable.ic_alert_warning)
            viewHolder.tvLiveNewsTitle.text = alertPair.first.join(context.getString(R.string.LiveNewsTypeWarning))
        } else if (alertPair.second.type == TrainAlertType.COMMUNICATION.value) {
            applyAlertColors(viewHolder,R.color.tangerine,R.color.tangerine_20,R.color.live_news_moderate_background)
            viewHolder.ivLiveNewsIcon.setImageResource(R.drawable.ic_alert_communication)
            viewHolder.tvLiveNewsTitle.text = alertPair.first.join(context.getString(R.string.LiveNewsTypeCommunication))
        } else {
            applyAlertColors(viewHolder,R.color.live_news_blue,R.color.live_news_blue_20,R.color.live_news_low_background)
            viewHolder.ivLiveNewsIcon.setImageResource(R.drawable.ic_alert_info)
            viewHolder.tvLiveNewsTitle.text = alertPair.first.join(context.getString(R.string.LiveNewsTypeNews))
        }

        // The pattern expects an ISO timestamp with milliseconds and a literal Z, read as UTC. A
        // missing createdAt or one that fails to parse falls back to the current time, so the row
        // then shows the moment of binding.
        val alertDate: Date = alertPair.second.createdAt?.let {
            try {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ITALIAN
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
            } catch (ex: Exception) {
                Date()
            }
        } ?: Date()

        // The raw value is logged as "None" when createdAt is missing.
        Log.d("ALERT-DATE",alertDate.toString())
        Log.d("ALERT-DATE-ORIGINAL",alertPair.second.createdAt ?: "None")

        // The date is formatted in the device's default locale and time zone, so a UTC time near
        // midnight can show as the neighbouring day.
        viewHolder.tvLiveNewsDate.text = DateFormat.getDateInstance(DateFormat.LONG).format(alertDate)
        viewHolder.tvLiveNewsTime.text = TNUtils.formatHour(alertDate)

        // Only null falls back to message; an empty secondaryMessage is still shown.
        if(alertPair.second.secondaryMessage != null) {
            viewHolder.tvLiveNewsMessage.text = alertPair.second.secondaryMessage
        } else {
            viewHolder.tvLiveNewsMessage.text = alertPair.second.message
        }
    }

    override fun initializeViewBinding(view: View): ItemDetailNewsLiveNewsBinding =
        ItemDetailNewsLiveNewsBinding.bind(view)
}
