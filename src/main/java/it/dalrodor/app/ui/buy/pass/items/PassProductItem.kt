/*
 * Renders one pass product as a row in a Groupie list, with its name, validity dates and prices.
 * The bind method chooses between two layouts: a disabled "not available" layout when the product
 * has no prices, or a sellable layout showing either a single-class price or first and second
 * class prices. In the sellable layout, taps on the row check the radio button and pass the
 * product to the selection listener. The binding and context are lateinit and set only in bind, so
 * applyTicketStyle and onClick depend on bind having run first.
 */
package it.dalrodor.app.ui.buy.pass.items

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemBuyPassBinding
import it.dalrodor.app.utils.CardViewUtils
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.utility.DateUtility

class PassProductItem(
    val product: ComposedPassProduct,
    val selectedProduct: ComposedPassProduct?,
    private val passSelectionListener: OnPassProductSelected
) : BindableItem<ItemBuyPassBinding>(), View.OnClickListener {
    /**
     * Replaced on every bind, so after recycling this item refers to whichever view it was bound
     * to most recently.
     */
    private lateinit var binding: ItemBuyPassBinding
    private lateinit var context: Context

    /**
     * These hold color resource ids, not color values; they are turned into colors with
     * ResourcesCompat during bind.
     */
    private val unavailablePriceColor = R.color.chicago
    private val availablePriceColor = R.color.green

    /**
     * Gives the row its ticket look: a top shape plus a bottom shape tinted with detailColor; the
     * bonus label is visible only when the product is on sale.
     */
    private fun applyTicketStyle(detailColor: Int) {
        binding.rlPassType.background = CardViewUtils.getTicketTopShape(context)

        binding.rlPassDescription.background = CardViewUtils.getTicketBottomShape(context, detailColor)

        if (product.isOnSale) {
            binding.itemBonusLabel.cvBonusLabel.visibility = View.VISIBLE
        } else {
            binding.itemBonusLabel.cvBonusLabel.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.item__buy_pass
    }

    /**
     * Checks this row's radio button directly and then reports the product; unchecking other rows
     * is left to whoever handles the callback.
     */
    override fun onClick(view: View?) {
        binding.rbItem.isChecked = true
        passSelectionListener.onItemSelected(product)
    }

    override fun bind(viewBinding: ItemBuyPassBinding, position: Int) {
        context = viewBinding.root.context
        binding = viewBinding

        /* Product Name */
        binding.tvPassName.text = product.products.firstOrNull()?.localizedDescription ?: product.cachedDescription
        // Validity period
        binding.tvPassDescription.text =
            "${DateUtility.formatDate(product.startValidityDate)} - ${DateUtility.formatDate(product.endValidityDate)}"

        /* Product Prices */
        if (product.prices.isNullOrEmpty()) {
            // A null or empty prices map marks the product as not sellable for the period, and its
            // radio button is unchecked.
            binding.rbItem.isChecked = false

            binding.llNotSellable.visibility = View.VISIBLE
            binding.rlInfo.visibility = View.GONE
            binding.rlSingleClass.visibility = View.GONE
            binding.itemBonusLabel.cvBonusLabel.visibility = View.GONE

            val passDuration = ViewUtils.getPassDurationToString(context, product.duration)
            binding.tvNotSellable.text = context.getString(R.string.PassSolutionNotAvailableForPeriod, passDuration)

            applyTicketStyle(R.color.athens_grey)

            // Recycled views can still hold click listeners from an earlier sellable bind, so they
            // are cleared here and the radio button is disabled.
            binding.rbItem.isEnabled = false
            binding.rbItem.setOnClickListener(null)
            binding.rlPassDescription.setOnClickListener(null)
            binding.rlPassType.setOnClickListener(null)
        } else {
            // SELL => DISPLAY PRODUCT
            binding.llNotSellable.visibility = View.GONE

            // A price under LONE means the product has a single class and uses one price field;
            // otherwise the first and second class prices are shown separately.
            if (product.prices[CatalogueProductClassResponseBody.LONE] != null) {
                /* SINGLE CLASS */

                binding.rlSingleClass.visibility = View.VISIBLE
                binding.rlInfo.visibility = View.GONE

                val price = product.prices[CatalogueProductClassResponseBody.LONE]
                binding.tvStartingPrice.text = TNUtils.currencyFormat(price)

                binding.tvStartingPrice.setTextColor(
                    ResourcesCompat.getColor(context.resources, availablePriceColor, null)
                )
            } else {
                /* FIRST and SECOND CLASS */

                binding.rlSingleClass.visibility = View.GONE
                binding.rlInfo.visibility = View.VISIBLE

                // Each class is coloured on its own; for example, a map holding only FIRST shows
                // the first class price in green and the second class field in the unavailable
                // color.
                val priceFirst = product.prices[CatalogueProductClassResponseBody.FIRST]
                binding.tvFirstClassPrice.text = TNUtils.currencyFormat(priceFirst)
                binding.tvFirstClassPrice.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        if (priceFirst == null) unavailablePriceColor else availablePriceColor,
                        null
                    )
                )

                val priceSecond = product.prices[CatalogueProductClassResponseBody.SECOND]

                binding.tvSecondClassPrice.text = TNUtils.currencyFormat(priceSecond)
                binding.tvSecondClassPrice.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        if (priceSecond == null) unavailablePriceColor else availablePriceColor,
                        null
                    )
                )
            }

            // Pass state
            binding.rbItem.isChecked = (product == selectedProduct)

            applyTicketStyle(R.color.white)

            binding.rbItem.isEnabled = true
            // The same click handler goes on the radio button and on both ticket halves, so a tap
            // anywhere on the row selects the product.
            binding.rbItem.setOnClickListener(this)
            binding.rlPassDescription.setOnClickListener(this)
            binding.rlPassType.setOnClickListener(this)
        }
    }

    /**
     * Groupie calls this to create the view binding type that bind receives.
     */
    override fun initializeViewBinding(view: View) = ItemBuyPassBinding.bind(view)
}
