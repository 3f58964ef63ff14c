/*
 * Renders one train alert as a row in a Groupie list. The constructor fixes the alert, whether it
 * is the latest row, the theme and an optional train name. initializeViewBinding makes the item
 * the row's click handler, and bind styles the card from the alert type. bind first restores a
 * default layout, then picks one branch by the alert's type value, setting the card color, icon,
 * title and message. It finally overrides text and divider colors when darkTheme is set. Clicks
 * reach the optional OnTrainAlertSelected callback with no data attached.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemRecyclerTrainAlertBinding
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType

/**
 * itemId becomes the Groupie item id as a Long. trainName, when not blank, prefixes most titles;
 * it defaults to an empty string, which is treated the same as null.
 */
class TrainAlertItem(
    itemId: Int,
    private val trainAlert: TrainAlert,
    private val isLatest: Boolean,
    private val onClickListener: OnTrainAlertSelected?,
    private val darkTheme: Boolean = false,
    private val trainName: String? = ""
) : BindableItem<ItemRecyclerTrainAlertBinding>(itemId.toLong()), View.OnClickListener {

    /**
     * Fired on any tap on the row. It carries no alert data, so the receiver must already know
     * which alert it registered for.
     */
    interface OnTrainAlertSelected {
        fun onItemSelected()
    }

    override fun getLayout(): Int {
        return R.layout.item__recycler_train_alert
    }

    /**
     * Set at the start of each bind from the bound view and used only inside bind for colors and
     * strings. Reading it before the first bind would throw.
     */
    private lateinit var context: Context
    override fun onClick(view: View?) {
        // A null listener makes taps a no-op.
        onClickListener?.onItemSelected()
    }

    override fun bind(viewHolder: ItemRecyclerTrainAlertBinding, position: Int) {
        context = viewHolder.root.context
        // These three steps put the row back in its default shape: card shown, blinking live-news
        // icon hidden and its animation stopped. The dark live-news branch below changes all
        // three, and a view may be reused from an earlier binding.
        viewHolder.cvTrainAlertBox.visibility = View.VISIBLE
        viewHolder.cvLiveNewsAlertIcon.visibility = View.GONE
        viewHolder.ivLiveNewsAlertIcon.clearAnimation()

        // Only the latest alert hides its divider, using INVISIBLE so the row keeps its height.
        if (isLatest)
            viewHolder.vTrainAlertDivider.visibility = View.INVISIBLE

        // Types are matched by comparing the alert's type with each TrainAlertType value in order,
        // so the first matching branch wins. A type that matches no branch keeps only the defaults
        // and the dark-theme colors.
        if (trainAlert.type == TrainAlertType.SUPPRESSED.value) {
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.torch_red))
            // With trainName "R 123" the title reads "R 123 - " followed by the AlertsAttention
            // string. A null or blank name shows the string alone.
            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.AlertsAttention)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.AlertsAttention)
            viewHolder.tvTrainAlertMessage.text = trainAlert.message

            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_suppressed)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

        } else if (trainAlert.type == TrainAlertType.GUARANTEED.value) {
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green))
            // Unlike the other branches, a named guaranteed alert shows just the train name, with
            // no suffix.
            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.AlertsAttention)
            else
                viewHolder.tvTrainAlertTitle.text = trainName
            viewHolder.tvTrainAlertMessage.text = trainAlert.message

            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_guaranteed)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

        } else if (trainAlert.isLiveNews()) {
            // Live news is the only branch that shows the arrow. It also shows a fixed
            // follow-updates message instead of the alert text.
            viewHolder.ivTrainAlertArrow.visibility = View.VISIBLE
            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.LiveNews)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.LiveNews)
            viewHolder.tvTrainAlertMessage.text =
                context.getString(R.string.AlertsFollowUpdates)

            // In dark theme the colored card is hidden and a separate blinking icon takes its
            // place. Otherwise the card turns white and keeps its own icon, tinted red and
            // blinking with the same two timing arguments.
            if (darkTheme) {
                viewHolder.cvTrainAlertBox.visibility = View.GONE
                viewHolder.cvLiveNewsAlertIcon.visibility = View.VISIBLE
                viewHolder.ivLiveNewsAlertIcon.startAnimation(
                    ViewUtils.getBlinkingAnimation(300L, 200L)
                )
            } else {
                viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_pallino)
                viewHolder.ivTrainAlertIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.torch_red
                    )
                )
                viewHolder.ivTrainAlertIcon.startAnimation(
                    ViewUtils.getBlinkingAnimation(300L, 200L)
                )
            }

        } else if (trainAlert.type == TrainAlertType.REPLACED_BY_BUS.value) {

            // Replaced-by-bus alerts reuse the moderate-severity look (tangerine card,
            // communication icon) but use the AlertsAttention title and the primary message.
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_communication)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.AlertsAttention)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.AlertsAttention)
            viewHolder.tvTrainAlertMessage.text = trainAlert.message

        } else if (trainAlert.type == TrainAlertType.CUSTOM_LOW_SEVERITY.value) {

            // The three custom severities differ only in card color and icon. All use the Notice
            // title and show secondaryMessage rather than message.
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.live_news_blue))
            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_info)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.Notice)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.Notice)
            viewHolder.tvTrainAlertMessage.text = trainAlert.secondaryMessage

        } else if (trainAlert.type == TrainAlertType.CUSTOM_MODERATE_SEVERITY.value) {
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_communication)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.Notice)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.Notice)
            viewHolder.tvTrainAlertMessage.text = trainAlert.secondaryMessage

        } else if (trainAlert.type == TrainAlertType.CUSTOM_HIGH_SEVERITY.value) {
            viewHolder.cvTrainAlertBox.setCardBackgroundColor(ContextCompat.getColor(context, R.color.torch_red))
            viewHolder.ivTrainAlertIcon.setImageResource(R.drawable.ic_alert_warning)
            viewHolder.ivTrainAlertIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))

            if (trainName.isNullOrBlank())
                viewHolder.tvTrainAlertTitle.text = context.getString(R.string.Notice)
            else
                viewHolder.tvTrainAlertTitle.text =
                    trainName + " - " + context.getString(R.string.Notice)
            viewHolder.tvTrainAlertMessage.text = trainAlert.secondaryMessage

        }

        // Runs after the type branch for every type, recoloring title, message, arrow and divider
        // for a dark background.
        if (darkTheme) {
            viewHolder.tvTrainAlertTitle.setTextColor(ContextCompat.getColor(context, R.color.chicago))
            viewHolder.tvTrainAlertMessage.setTextColor(ContextCompat.getColor(context, R.color.chicago))
            viewHolder.ivTrainAlertArrow.setColorFilter(ContextCompat.getColor(context, R.color.chicago))
            viewHolder.vTrainAlertDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.tn_divider_color))
        }

    }

    override fun initializeViewBinding(view: View): ItemRecyclerTrainAlertBinding {
        // Registers this item as the root view's click listener while the binding is created, so a
        // tap anywhere on the row reaches onClick.
        view.setOnClickListener(this)
        return ItemRecyclerTrainAlertBinding.bind(view)
    }
}
