package it.lanrotor.it.dialogs

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.dialogs.R
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The selection dialogs' rows, inflated and bound through the adapter the dialogs use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogRowsTest {

    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), it.dalrodor.app.R.style.AppTheme))

    /** Binds the adapter's only row as the RecyclerView would and returns the row view. */
    private fun bindRow(item: com.xwray.groupie.Item<*>): View {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.add(item)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    /** Class rows: only the solution's selected class is checked, and a tap checks the row and reports its class. */
    @Test
    fun classRowIsCheckedOnlyForTheSelectedClassAndReportsTheTappedClass() {
        val picked = mutableListOf<CatalogueProductClassResponseBody>()
        val listener = object : OnClassSelected {
            override fun onItemSelected(product: CatalogueProductClassResponseBody) {
                picked += product
            }
        }

        val selectedRow = bindRow(ClassSelectionItem(CatalogueProductClassResponseBody.FIRST, CatalogueProductClassResponseBody.FIRST, listener))
        assertTrue(selectedRow.findViewById<RadioButton>(R.id.rb__item)!!.isChecked)

        val otherRow = bindRow(ClassSelectionItem(CatalogueProductClassResponseBody.SECOND, CatalogueProductClassResponseBody.FIRST, listener))
        val radio = otherRow.findViewById<RadioButton>(R.id.rb__item)!!
        assertFalse(radio.isChecked)

        otherRow.findViewById<View>(R.id.rl__compatible_product_item)!!.performClick()
        assertTrue(radio.isChecked)
        assertEquals(listOf(CatalogueProductClassResponseBody.SECOND), picked)
    }

    /** Fare rows keep one fare's quantity within 0..10: plus is dropped at 10, minus at 0; the others report the row's id. */
    @Test
    fun fareRowForwardsPlusAndMinusOnlyWithinZeroToTen() {
        val calls = mutableListOf<String>()
        fun fareRow(quantity: Int) = FareSelectionItem(
            SelectedTariff(CatalogueProductTariffTypeResponseBody.ADULT, quantity),
            funMinus = { item, id -> calls += "minus ${item.selectedTariff.quantity} ${id == item.id}" },
            funPlus = { item, id -> calls += "plus ${item.selectedTariff.quantity} ${id == item.id}" },
            isTilo = false,
            isMalpensa = false
        )

        val full = bindRow(fareRow(10))
        full.findViewById<View>(R.id.b__fare_plus)!!.performClick()
        full.findViewById<View>(R.id.b__fare_minus)!!.performClick()

        val empty = bindRow(fareRow(0))
        empty.findViewById<View>(R.id.b__fare_minus)!!.performClick()
        empty.findViewById<View>(R.id.b__fare_plus)!!.performClick()

        assertEquals(listOf("minus 10 true", "plus 0 true"), calls)
    }

    /** The animal flat-rate note shows for animal fares except on Tilo solutions. */
    @Test
    fun animalFlatRateNoteShowsOutsideTiloOnly() {
        fun animalRow(isTilo: Boolean) = bindRow(
            FareSelectionItem(SelectedTariff(CatalogueProductTariffTypeResponseBody.ANIMAL, 1), { _, _ -> }, { _, _ -> }, isTilo, false)
        ).findViewById<View>(R.id.tv_animal_flat)!!.visibility

        assertEquals(View.VISIBLE, animalRow(isTilo = false))
        assertEquals(View.GONE, animalRow(isTilo = true))
    }

    /** Category names: STIBM trips get the integrated-fare wording, other trips the plain one; passes read the same. */
    @Test
    fun productNamesUseStibmWordingOnlyForStibm() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals("Ordinario integrato", Utils.getProductName(context, true, CatalogueProductCategoryResponseBody.TICKET))
        assertEquals("Biglietto ordinario", Utils.getProductName(context, false, CatalogueProductCategoryResponseBody.TICKET))
        assertEquals(
            Utils.getProductName(context, false, CatalogueProductCategoryResponseBody.PASS),
            Utils.getProductName(context, true, CatalogueProductCategoryResponseBody.PASS)
        )
    }

    /** A JSON dialog type "class_selection" reads as the class selection dialog. */
    @Test
    fun classSelectionDialogTypeReadsFromItsJsonName() {
        assertEquals(DialogType.CLASS_SELECTION, Gson().fromJson("\"class_selection\"", DialogType::class.java))
    }
}
