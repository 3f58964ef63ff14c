/*
 * Shows one fare row in a Groupie list, with a name, a quantity, plus and minus buttons, and
 * optional notes. Taps are not applied here: they go to the caller's funPlus or funMinus with this
 * item and its id, and the item never changes the quantity itself. The quantity text is written
 * only in bind, so a change appears only after the row is bound again. Bind also shows or hides
 * the animal and family notes from the tariff type, isTilo and whether the tariff is an
 * ExtraSelectedTariff. For Malpensa it tints the buttons.
 */
package it.lanrotor.it.dialogs

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.selectedTariff.ISelectedTariff
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

class FareSelectionItem (
    val selectedTariff: ISelectedTariff,
    private val funMinus: (fareSelectionItem: FareSelectionItem, id: Long) -> Unit,
    private val funPlus: (fareSelectionItem: FareSelectionItem, id: Long) -> Unit,
    private val isTilo: Boolean,
    val isMalpensa: Boolean
) :
    Item(), View.OnClickListener {

    private var viewHolder: GroupieViewHolder? = null

    /**
     * The currency is always EUR, but the symbol position and the decimal separator follow the
     * device's default locale, so 2.5 shows as "€2.50" in a US locale and as "2,50 €" in an
     * Italian one.
     */
    private fun currencyFormat(quantity: BigDecimal): String {
        val nf = NumberFormat.getCurrencyInstance()
        nf.currency = Currency.getInstance("EUR")
        return nf.format(quantity)
    }

    override fun getLayout(): Int {
        return R.layout.item__fare_selection
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.b__fare_plus -> {

                // Plus is forwarded only while the quantity is below 10. At 9 one more tap goes
                // through, and at 10 taps are ignored.
                if (selectedTariff.quantity < 10)
                    funPlus(this, this.id)
            }
            R.id.b__fare_minus -> {
                // Minus is forwarded only while the quantity is above 0, so these buttons cannot
                // push it below zero.
                if (selectedTariff.quantity > 0)
                    funMinus(this, this.id)
            }
        }
    }

    /**
     * Rows are recycled, so both branches of each visibility check set a value, and no earlier
     * row's state is left behind.
     */
    override fun bind(v: GroupieViewHolder, position: Int) {
        val context = v.containerView.context
        viewHolder = v
        v.containerView.findViewById<TextView>(R.id.tv_fare_name)!!.text =
            selectedTariff.getTariffDescription(context)

        v.containerView.findViewById<Button>(R.id.b__fare_plus)!!.setOnClickListener(this)
        v.containerView.findViewById<Button>(R.id.b__fare_minus)!!.setOnClickListener(this)
        v.containerView.findViewById<TextView>(R.id.tv_fare_quantity)!!.text =
            selectedTariff.quantity.toString()

        // The animal flat-rate note appears only for ANIMAL tariffs outside Tilo, and Tilo animal
        // fares hide it.
        if (this.selectedTariff.catalogueProductTariffType == CatalogueProductTariffTypeResponseBody.ANIMAL && !isTilo) {
            v.containerView.findViewById<TextView>(R.id.tv_animal_flat)!!.visibility = View.VISIBLE
        } else
            v.containerView.findViewById<TextView>(R.id.tv_animal_flat)!!.visibility = View.GONE

        if (this.selectedTariff.catalogueProductTariffType == CatalogueProductTariffTypeResponseBody.FAMILY)
            v.containerView.findViewById<TextView>(R.id.tv_family)!!.visibility = View.VISIBLE
        else
            v.containerView.findViewById<TextView>(R.id.tv_family)!!.visibility = View.GONE

        // For an ExtraSelectedTariff, tv_family shows the extra's price instead; for any other
        // tariff it is hidden unless the tariff is FAMILY, so the FAMILY branch's VISIBLE survives.
        if (this.selectedTariff is ExtraSelectedTariff) {
            v.containerView.findViewById<TextView>(R.id.tv_family)!!.visibility = View.VISIBLE
            v.containerView.findViewById<TextView>(R.id.tv_family)!!.text =
                currencyFormat(selectedTariff.catalogueProductResponseBody.price)
        } else if (this.selectedTariff.catalogueProductTariffType != CatalogueProductTariffTypeResponseBody.FAMILY)
            v.containerView.findViewById<TextView>(R.id.tv_family)!!.visibility = View.GONE

        // Extras also show the price in a different colour, with a normal sans-serif 16sp name
        // limited to two lines.
        if (this.selectedTariff is ExtraSelectedTariff) {
            v.containerView.findViewById<TextView>(R.id.tv_family)!!
                .setTextColor(ContextCompat.getColor(context, R.color.chicago))
            v.containerView.findViewById<TextView>(R.id.tv_fare_name)!!
                .setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            v.containerView.findViewById<TextView>(R.id.tv_fare_name)!!
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            v.containerView.findViewById<TextView>(R.id.tv_fare_name)!!.maxLines = 2
        }

        // For Malpensa both quantity buttons use the red_mpx colour.
        if (this.isMalpensa) {
            v.containerView.findViewById<Button>(R.id.b__fare_plus)!!.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.red_mpx, null
                )
            )
            v.containerView.findViewById<Button>(R.id.b__fare_minus)!!.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.red_mpx, null
                )
            )
        }
    }
}
