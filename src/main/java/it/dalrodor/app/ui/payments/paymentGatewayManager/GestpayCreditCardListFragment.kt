/*
 * Shows the user's saved payment tokens as a selectable card list and passes add, pay and delete
 * requests to the host activity through CreditCardListListener. The tokens come from the
 * ARG_TOKEN_LIST argument or later from updateTokenList, and refreshCardList rebuilds one row per
 * token. Each row gets a generated view id, which tokenByViewId maps back to its token. Tapping a
 * row records it in selectedViewId, restyles it and only then hooks up the buy button and the
 * remove label. applyThemeStyles unhooks them and restores the dimmed look, while onClick turns
 * the selected id back into a token. The host must implement the listener and be a
 * GestpayActivity, whose redTheme flag picks the colours.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.dalrodor.app.R
import it.dalrodor.app.model.network.gestpay.UserPaymentToken

@StabilityInferred(parameters = 0)
class GestpayCreditCardListFragment : Fragment(), View.OnClickListener {
    /**
     * Must be set before onResume runs, either from the newInstance argument in onCreate or
     * through updateTokenList.
     */
    lateinit var userPaymentTokenList: ArrayList<UserPaymentToken>
    private var listener: CreditCardListListener? = null
    /**
     * Null until the first tap. After a refresh the old id is no longer in tokenByViewId, so buy
     * and remove find no token until a row is tapped again.
     */
    private var selectedViewId: Int? = null
    /**
     * Cleared and refilled on each refresh, so only rows currently shown resolve to a token.
     */
    private val tokenByViewId = HashMap<Int, String>()

    /**
     * A new instance is attached to each row; it shares selection state with the fragment through
     * selectedViewId.
     */
    inner class CardClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Set background
            selectedViewId?.let {
                // Puts the plain border back on the previously selected row; the safe call covers
                // a row that a refresh has already removed.
                requireView().findViewById<LinearLayout>(it)?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gestpay_card_border)
            }
            selectedViewId = view.id
            view.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.gestpay_selected_card_border)

            // Buy button
            val themedContext = if ((activity as GestpayActivity).redTheme) {
                ContextThemeWrapper(context, R.style.AppTheme_Base_Red)
            } else {
                ContextThemeWrapper(context, R.style.AppTheme_Base)
            }
            val attrs = intArrayOf(R.attr.tn_btn_red_background, android.R.attr.textColorPrimary)
            var ta = themedContext.obtainStyledAttributes(attrs)
            // Index 0 of the typed array is the active buy-button background defined by the chosen
            // theme.
            var background = ta.getDrawable(0)
            background?.let {
                requireView().findViewById<Button>(R.id.b__buy).background = background
            }
            // a card chosen: it can be paid with or removed
            requireView().findViewById<Button>(R.id.b__buy).setOnClickListener(this@GestpayCreditCardListFragment)
            requireView().findViewById<TextView>(R.id.tv__remove_card).setOnClickListener(this@GestpayCreditCardListFragment)
            // The typed array is recycled here because ta is reassigned below for the remove-label
            // colour.
            ta.recycle()
            // Remove card
            context?.let {
                val attrs1 = intArrayOf(R.attr.tn_red)
                ta = themedContext.obtainStyledAttributes(attrs1)

                // Falls back to black if the theme does not define tn_red.
                val colorPrimary = ta.getColor(0, Color.BLACK)
                requireView().findViewById<TextView>(R.id.tv__remove_card).setTextColor(
                    colorPrimary,
                )
            }
            ta.recycle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An unchecked cast: the bundle must hold the ArrayList written by newInstance.
            userPaymentTokenList = it.getSerializable("ARG_TOKEN_LIST") as ArrayList<UserPaymentToken>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_gestpay_credit_card_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logo
        requireView().findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv__toolbar_title).text =
            getString(R.string.PaymentsCreditCard)
        // Toolbar
        val toolbar: Toolbar = requireActivity().findViewById(it.lanrotor.buyUserCard.R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Pops everything back to the purchase-mode root entry, that entry included, so this
        // fragment leaves along with anything stacked above it.
        toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager
                .popBackStack(
                    SagaPurchaseModeFragment.BACK_STACK_ROOT_TAG,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
        }
        // The buy button starts with the faded background because no card is selected yet.
        context?.let {
            // Themes
            if ((activity as GestpayActivity).redTheme) {
                requireView().findViewById<Button>(R.id.b__buy).background =
                    ContextCompat.getDrawable(it, R.drawable.btn_main_background_red_opacity)
            } else {
                requireView().findViewById<Button>(R.id.b__buy).background =
                    ContextCompat.getDrawable(it, R.drawable.btn_main_background_green_opacity)
            }
        }
        // Listeners
        requireView().findViewById<Button>(R.id.b__add_new).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Styles are reset before the rows are rebuilt, so after resuming the buy and remove
        // controls stay inactive until a card is tapped.
        applyThemeStyles()
        refreshCardList()
    }

    /**
     * Removing the click listeners is what actually disables buy and remove; the faded drawables
     * and colour only show that state.
     */
    private fun applyThemeStyles() {
        // Buy button
        requireView().findViewById<Button>(R.id.b__buy).setOnClickListener(null)
        if ((activity as GestpayActivity).redTheme) {
            context?.let {
                requireView().findViewById<Button>(R.id.b__buy).background =
                    ContextCompat.getDrawable(it, R.drawable.btn_main_background_red_opacity)
            }
        } else {
            context?.let {
                requireView().findViewById<Button>(R.id.b__buy).background =
                    ContextCompat.getDrawable(it, R.drawable.btn_main_background_green_opacity)
            }
        }
        // Remove card
        requireView().findViewById<TextView>(R.id.tv__remove_card).setOnClickListener(null)
        context?.let {
            requireView().findViewById<TextView>(R.id.tv__remove_card).setTextColor(
                ContextCompat.getColor(it, R.color.red_mpx_opacity),
            )
        }
    }

    /**
     * Calls requireView, so it works only while the fragment's view exists and throws otherwise.
     */
    fun updateTokenList(userPaymentTokenList: ArrayList<UserPaymentToken>) {
        this.userPaymentTokenList = userPaymentTokenList

        applyThemeStyles()
        refreshCardList()
    }

    private fun refreshCardList() {
        requireView().findViewById<LinearLayout>(R.id.ll__card_list).removeAllViews()
        tokenByViewId.clear()

        // For token "5500000000001234" the row shows "**** **** **** 1234" with the Mastercard
        // icon, because the first character is '5'.
        for (token in userPaymentTokenList) {
            val tab: View =
                LayoutInflater.from(activity).inflate(
                    R.layout.item__card,
                    requireView().findViewById(R.id.ll__card_list),
                    false,
                )
            // View binding
            tab.findViewById<TextView>(R.id.tv__card).text =
                "**** **** **** " + token.token.substring(
                    token.token.length - 4,
                    token.token.length,
                )
            // Card picture based on first digit
            tab.findViewById<ImageView>(R.id.iv__card)
                .setImageResource(
                    when (token.token[0]) {
                        '4' -> R.drawable.ic_visa // VISA
                        '5' -> R.drawable.ic_mastercard // MC
                        '3' -> R.drawable.amex // AMEX
                        else -> R.drawable.placeholder
                    },
                )

            // Set unique id to view and associate it with the token
            val id = View.generateViewId()
            // generateViewId gives an id that will not clash with ids from the layout resources,
            // so each row can be mapped back to its token.
            tab.id = id
            tokenByViewId[id] = token.token

            // Add listener
            tab.setOnClickListener(CardClickListener())

            // Add view
            requireView().findViewById<LinearLayout>(R.id.ll__card_list).addView(tab)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here, at attach time, makes a missing listener show up at once instead of when a
        // button is tapped.
        if (context is CreditCardListListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement CreditCardListListener",
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The three ids are the add button, hooked up in onViewCreated, and buy and remove, hooked up
     * only once a card has been selected.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.b__add_new -> {
                listener?.onAddCard()
            }
            R.id.b__buy -> {
                // Buy and remove do nothing unless the selected id still maps to a token in
                // tokenByViewId.
                selectedViewId?.let {
                    tokenByViewId[it]?.let { token ->
                        listener?.onPayWithCard(token)
                    }
                }
            }
            R.id.tv__remove_card -> {
                selectedViewId?.let {
                    tokenByViewId[it]?.let { token ->
                        listener?.onDeleteCard(token)
                    }
                }
            }
        }
    }

    interface CreditCardListListener {
        fun onAddCard()
        fun onDeleteCard(cardToken: String)
        fun onPayWithCard(cardToken: String)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment GestpayCreditCardListFragment.
         */
        @JvmStatic
        fun newInstance(userPaymentTokenList: ArrayList<UserPaymentToken>) =
            GestpayCreditCardListFragment().apply {
                // The list is put in the bundle as a Serializable, so UserPaymentToken must be
                // serializable for the fragment arguments to be saved.
                arguments = Bundle().apply {
                    putSerializable("ARG_TOKEN_LIST", userPaymentTokenList)
                }
            }
    }
}
