/*
 * Shows a title and a description in a list row, followed by a tappable link whose text comes from
 * a string resource; tapping the link opens a dialog with a second title and a longer message.
 * bind stores the row's context, and showInfoboxPopup later reuses it to build the dialog, so the
 * popup can only open after the row has been bound. The first constructor Pair feeds the dialog
 * and the second feeds the row, each holding a title first and a body second.
 */
package it.dalrodor.app.ui.orderSummary.items

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import android.graphics.text.LineBreaker

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.xwray.groupie.viewbinding.BindableItem

import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemAdditionalInfoboxBinding

class InfoBoxItem(private val popupMessages: Pair<String, String>, private val boxMessages: Pair<String,String>) :
    BindableItem<ItemAdditionalInfoboxBinding>() {

    /**
     * Set on every bind. Reading it before the first bind throws, and the catch in
     * showInfoboxPopup absorbs that error by printing its message.
     */
    lateinit var context: Context

    /**
     * Adapts a plain View.OnClickListener to a span, so any listener can make a run of text
     * clickable.
     */
    internal class ClickListenerSpan(mListener: View.OnClickListener) :
        ClickableSpan() {
        val listener: View.OnClickListener = mListener
        override fun onClick(v: View) {
            listener.onClick(v)
        }

    }

    fun showInfoboxPopup() {
        try {
            // Builds the dialog from the standard info layout, passing the boolean flags to
            // customView as given. Any exception while building or showing the dialog is caught,
            // and only its message is printed instead of being thrown.
            MaterialDialog(context).title(null, popupMessages.first)
                .customView(R.layout.dialog__standard_info_dialog, null, true, false, false, false).positiveButton(
                    null, context.getString(R.string.CardInsertionInfoButton)
                ) {
                    it.dismiss()
                }.cancelOnTouchOutside(true).show {
                    // Body text, font and justification are applied inside show's block, where the
                    // custom view already exists and findViewById can reach tv_description.
                    findViewById<TextView>(R.id.tv_description).text = popupMessages.second
                    findViewById<TextView>(R.id.tv_description).typeface = bodyFont
                    // Justification is set only on API level Q (29) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) this.findViewById<TextView>(R.id.tv_description).justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                }
        } catch (e: Exception) {
            println(e.localizedMessage)
        }
    }
    override fun getLayout(): Int {
        return R.layout.item__additional_infobox
    }

    override fun bind(viewBinding: ItemAdditionalInfoboxBinding, position: Int) {
        context = viewBinding.root.context
        viewBinding.tvInfoBoxTitle.text = boxMessages.first
        viewBinding.tvInfoBoxDescription.text = boxMessages.second

        val fullText = context.getString(R.string.IvolInfoCardLink)
        val fullTextClickListener = View.OnClickListener {
            showInfoboxPopup()

        }
        val fullTextString = SpannableString(fullText)
        val clickSpanFullText = ClickListenerSpan(fullTextClickListener)
        // The span runs from 0 to the full length of the link string, so every character of the
        // link opens the popup.
        fullTextString.setSpan(clickSpanFullText, 0, fullText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        viewBinding.tvInfoBoxTitle.text = boxMessages.first
        viewBinding.tvInfoBoxDescription.text = boxMessages.second

        // The space separates the description from the link: for the description "Foo", the row
        // reads "Foo " followed by the link text. Because the lines above reset the text before
        // this append, rebinding a recycled row does not add a second link.
        viewBinding.tvInfoBoxDescription.append(" ")
        viewBinding.tvInfoBoxDescription.append(fullTextString)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) viewBinding.tvInfoBoxDescription.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD

        // Let the appended link span receive clicks
        if (viewBinding.tvInfoBoxDescription.movementMethod !is LinkMovementMethod && viewBinding.tvInfoBoxDescription.linksClickable) viewBinding.tvInfoBoxDescription.movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun initializeViewBinding(view: View): ItemAdditionalInfoboxBinding {
        return ItemAdditionalInfoboxBinding.bind(view)
    }
}
