/*
 * Holds one buyer's in-progress choices for a journey solution (passenger tariffs and counts,
 * extra items, tariff category, carnet, validity, zones, activation date and travel class) and
 * hands them to a TariffManager for product lookup and pricing. Construction seeds a default
 * tariff when no list is given. Quantity changes go through the update-and-return methods, which
 * add, grow, shrink or drop entries by a signed delta. Price and product queries forward the
 * current state, and a StibmTariffManager with no chosen zones is sent its minimum zones instead.
 * fromOldSolutionPurchaseData carries choices over from an instance built on another manager.
 */
package it.lanrotor.tariffmanager.trip

import android.os.Parcelable

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.models.PassengerNominative
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.IvolTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager

import kotlinx.parcelize.Parcelize

/**
 * Both Serializable and Parcelable. The constructor stores _selectedClass as given, and only later
 * assignments through selectedClass are checked against the manager's available classes.
 */
@Parcelize
data class SolutionPurchaseData(
    val solution: HafasSolution?,
    val tariffManager: TariffManager,
    var selectedTariffs: MutableList<SelectedTariff> = mutableListOf(),
    var extraSelectedTariffs: MutableList<ExtraSelectedTariff> = mutableListOf(),
    var category: ProductCategoryResponseBody? = null,
    var selectedCarnet: CatalogueProductResponseBody? = null,
    var selectedProductValidity: CatalogueProductDurationResponseBody? = null,
    var chosenZones: ArrayList<String> = arrayListOf(),
    var activationDate: Date? = null,
    private var _selectedClass: CatalogueProductClassResponseBody = tariffManager.defaultClass
) : Serializable,
    Parcelable {
    /**
     * Runs after all constructor properties are set, so tariffManager is ready here. A
     * caller-supplied non-empty list is kept as it is; only an empty one gets the manager's
     * defaults.
     */
    init {
        if (selectedTariffs.isEmpty()) {
            initSelectedTariffs()
        }
    }

    /**
     * Types for which this manager's convertTariff returns null are dropped. Each survivor goes
     * through updatedSelectedTariff, so old types that convert to the same new type merge:
     * quantities 3 and 9 become 3, then 3+9=12, which is over 10, so 10.
     */
    private fun convertSelectedTariffs(oldSelectedTariffs: List<SelectedTariff>) {
        oldSelectedTariffs.forEach {
            tariffManager.convertTariff(it.catalogueProductTariffType)?.let { productTariffType ->
                updatedSelectedTariff(
                    catalogueProductTariffType = productTariffType,
                    quantity = it.quantity
                )
            }
        }
    }

    /**
     * Starts with one passenger of the default tariff. Tilo prefers TILO_FERRO when the manager
     * offers it and otherwise uses TILO, and Ivol starts with DAILY validity. Other managers leave
     * category and validity unchanged.
     */
    private fun initSelectedTariffs() {
        updatedSelectedTariff(
            catalogueProductTariffType = tariffManager.defaultTariff,
            quantity = 1
        )
        if (tariffManager is TiloTariffManager) {
            val productsCategories = tariffManager.availableProductsCategories
            category = if (productsCategories.contains(ProductCategoryResponseBody.TILO_FERRO)) {
                ProductCategoryResponseBody.TILO_FERRO
            } else {
                ProductCategoryResponseBody.TILO
            }
        }
        if (tariffManager is IvolTariffManager) selectedProductValidity = CatalogueProductDurationResponseBody.DAILY
    }

    private fun updatedExtraSelectedTariff(
        catalogueProductResponseBody: CatalogueProductResponseBody,
        quantity: Int,
        isReturn: Boolean
    ) {
        // Extras are matched by product category, not by product, so a second product of the same
        // category only changes the existing entry's quantity and keeps its original product and
        // isReturn.
        val tariff =
            extraSelectedTariffs.find { it.catalogueProductResponseBody.category == catalogueProductResponseBody.category }
        // quantity is a signed delta. With an existing entry of 4: -4 or less removes it, -3
        // leaves 1, +5 gives 9, and +8 gives 12, which is set to 10. A zero delta, or a negative
        // one with no entry, changes nothing.
        if (tariff == null && quantity > 0) {
            extraSelectedTariffs.add(
                ExtraSelectedTariff(
                    catalogueProductResponseBody = catalogueProductResponseBody,
                    quantity = quantity,
                    isReturn = isReturn
                )
            )
        } else if (tariff != null && quantity < 0 && tariff.quantity <= -quantity) {
            extraSelectedTariffs.remove(tariff)
        } else if (tariff != null && quantity > 0 && tariff.quantity + quantity <= 10) {
            tariff.quantity = tariff.quantity + quantity
        } else if (tariff != null && quantity < 0 && tariff.quantity + quantity > 0) {
            tariff.quantity = tariff.quantity + quantity
        } else if (tariff != null && quantity > 0 && tariff.quantity + quantity > 10) {
            tariff.quantity = 10
        }
    }

    /**
     * Keeps the current carnet's vias but picks the CARNET product of the current class; if none
     * matches, selectedCarnet becomes null. It reads selectedClass, so _selectedClass must already
     * hold the new value.
     */
    private fun updatedSelectedCarnet() {
        selectedCarnet = tariffManager.availableProducts.find {
            it.vias == selectedCarnet?.vias &&
                it.productClass == selectedClass &&
                it.productCategory == CatalogueProductCategoryResponseBody.CARNET
        }
    }

    private fun updatedSelectedTariff(
        catalogueProductTariffType: CatalogueProductTariffTypeResponseBody,
        quantity: Int
    ) {
        // Same delta rules as the extras, keyed by tariff type. From 2, -1 gives 1, -2 removes the
        // entry, and +9 gives 11, which becomes 10.
        val tariff = selectedTariffs.find { it.catalogueProductTariffType == catalogueProductTariffType }
        if (tariff == null && quantity > 0) {
            selectedTariffs.add(
                SelectedTariff(
                    catalogueProductTariffType = catalogueProductTariffType,
                    quantity = quantity
                )
            )
        } else if (tariff != null && quantity < 0 && tariff.quantity <= -quantity) {
            selectedTariffs.remove(tariff)
        } else if (tariff != null && quantity > 0 && tariff.quantity + quantity <= 10) {
            tariff.quantity = tariff.quantity + quantity
        } else if (tariff != null && quantity < 0 && tariff.quantity + quantity > 0) {
            tariff.quantity = tariff.quantity + quantity
        } else if (tariff != null && quantity > 0 && tariff.quantity + quantity > 10) {
            tariff.quantity = 10
        }
    }

    fun addPassenger(
        passengerNominative: PassengerNominative,
        catalogueProductTariffType: CatalogueProductTariffTypeResponseBody
    ) {
        // Does nothing when that tariff type is not among the selected tariffs.
        val tariff = selectedTariffs.find { it.catalogueProductTariffType == catalogueProductTariffType }
        tariff?.addPassenger(passengerNominative)
    }

    fun changeCategory(productCategoryResponseBody: ProductCategoryResponseBody) {
        category = productCategoryResponseBody
    }

    fun containsPassengersTariffs(): Boolean {
        // True when at least one entry is neither ANIMAL nor BIKE; an empty list gives false.
        return selectedTariffs.any {
            it.catalogueProductTariffType != CatalogueProductTariffTypeResponseBody.ANIMAL &&
                it.catalogueProductTariffType != CatalogueProductTariffTypeResponseBody.BIKE
        }
    }

    /**
     * Mutates and returns this instead of building a new object. The old list is captured before
     * selectedTariffs is replaced, so passing this itself still converts its own entries. The
     * category is copied unchecked; class, zones, carnet and extras are not copied.
     */
    fun fromOldSolutionPurchaseData(solutionPurchaseData: SolutionPurchaseData): SolutionPurchaseData {
        val oldSelectedTariffs = solutionPurchaseData.selectedTariffs
        val oldSelectedCategory = solutionPurchaseData.category
        selectedTariffs = mutableListOf()
        convertSelectedTariffs(oldSelectedTariffs)
        category = oldSelectedCategory
        return this
    }

    /**
     * One entry per tariff type the manager offers, in reverse of the manager's order. Selected
     * entries are the live objects, and unselected types get a quantity-0 placeholder that is not
     * added to selectedTariffs.
     */
    fun getAllSelectableTariffs(): List<SelectedTariff> {
        val tariffsTypes = this.tariffManager.availableTariffs
        return tariffsTypes.map { tariffType ->
            selectedTariffs.firstOrNull { it.catalogueProductTariffType == tariffType }
                ?: SelectedTariff(
                    catalogueProductTariffType = tariffType,
                    quantity = 0
                )
        }.reversed()
    }

    fun getCompatibleProductCategories(
        sellableProductsCategories: List<CatalogueProductCategoryResponseBody>
    ): List<CatalogueProductCategoryResponseBody> {
        val availableProductCategories = tariffManager.availableCatalogueProductsCategories

        // Keeps the manager's order and only categories that also appear in the sellable list.
        return availableProductCategories.filter { sellableProductsCategories.contains(it) }
    }

    /**
     * The default period is read from selectedProductValidity at each call.
     */
    fun getCompatibleProducts(
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedPeriod: CatalogueProductDurationResponseBody? = this.selectedProductValidity
    ): List<CatalogueProductResponseBody> {
        return tariffManager.getCompatibleProducts(selectedProductCategory, selectedPeriod)
    }

    fun getMinimumZones(selectedProductCategory: CatalogueProductCategoryResponseBody): List<String> {
        return tariffManager.getMinimumZones(
            selectedProductCategory,
            selectedProductValidity
        )
    }

    fun getMxpARProduct(
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariff: SelectedTariff
    ): SelectedProduct? {
        return tariffManager.getMxpProduct(
            selectedProductCategory = selectedProductCategory,
            selectedTariff = selectedTariff,
            selectedClass = this.selectedClass
        )
    }

    fun getNotCompatibleTariffs(solutionPurchaseData: SolutionPurchaseData): List<SelectedTariff> {
        return this.selectedTariffs.filter {
            solutionPurchaseData.tariffManager.convertTariff(it.catalogueProductTariffType) == null
        }
    }

    fun getProduct(
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariff: SelectedTariff
    ): SelectedProduct? {
        return tariffManager.getProduct(
            selectedProductCategory = selectedProductCategory,
            selectedTariff = selectedTariff,
            selectedClass = selectedClass,
            activationDateTime = activationDate
        )
    }

    fun getSelectedProducts(
        selectedProductCategory: CatalogueProductCategoryResponseBody
    ): List<SelectedProduct> {
        // Only for Stibm is an empty chosenZones replaced by the minimum zones for this category
        // and validity; other managers receive chosenZones even when it is empty.
        val minimumZones = if (this.tariffManager is StibmTariffManager) {
            if (this.chosenZones.isEmpty()) getMinimumZones(selectedProductCategory) else this.chosenZones
        } else {
            this.chosenZones
        }
        return tariffManager.getSelectedProducts(
            selectedTariffCategory = this.category,
            selectedProductCategory = selectedProductCategory,
            selectedTariffs = selectedTariffs,
            selectedClass = selectedClass,
            chosenZones = minimumZones,
            selectedProductDuration = selectedProductValidity,
            activationDateTime = activationDate
        )
    }

    /**
     * Counts every unit, ANIMAL and BIKE included.
     */
    fun getTotalNumberOfSelectedTariffs(): Int {
        return selectedTariffs.sumOf { it.quantity }
    }

    fun getTotalPrice(
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        getExtra: Boolean = true
    ): BigDecimal {
        // For a non-Stibm carnet the total is just the carnet's price, whatever the passenger
        // counts. selectedCarnet must be set first, for example by initSelectedCarnet, or the !!
        // throws.
        if (selectedProductCategory == CatalogueProductCategoryResponseBody.CARNET && tariffManager !is StibmTariffManager) {
            return selectedCarnet!!.price
        }
        // With getExtra false the extras are left out of the total.
        return tariffManager.getTotalPrice(
            selectedTariffCategory = category,
            selectedProductCategory = selectedProductCategory,
            selectedTariffs = selectedTariffs,
            extraSelectedTariffs = if (getExtra) extraSelectedTariffs else listOf(),
            selectedClass = selectedClass,
            chosenZones = if (tariffManager is StibmTariffManager) if (chosenZones.isEmpty()) getMinimumZones(
                selectedProductCategory
            ) else chosenZones else chosenZones,
            selectedProductDuration = selectedProductValidity
        )
    }

    /**
     * No class is passed here, since the manager returns one price per class. Extras are always
     * left out.
     */
    fun getTotalPriceByClass(selectedProductCategory: CatalogueProductCategoryResponseBody): List<Pair<CatalogueProductClassResponseBody, BigDecimal>> {
        return tariffManager.getClassesPrices(
            selectedTariffCategory = category,
            selectedProductCategory = selectedProductCategory,
            selectedTariffs = selectedTariffs,
            extraSelectedTariffs = listOf(),
            chosenZones = if (tariffManager is StibmTariffManager) if (chosenZones.isEmpty()) getMinimumZones(
                selectedProductCategory
            ) else chosenZones else chosenZones
        )
    }

    fun getVias(productCategory: CatalogueProductCategoryResponseBody): List<List<Int>> {
        return tariffManager.getVias(productCategory)
    }

    /**
     * Picks the cheapest CARNET product, or null when the manager has none.
     */
    fun initSelectedCarnet() {
        selectedCarnet = tariffManager.availableProducts
            .sortedBy { it.price }
            .find { it.productCategory == CatalogueProductCategoryResponseBody.CARNET }
    }

    /**
     * Recomputed on each read from the manager's current products.
     */
    val isSolutionNotSellable: Boolean
        get() = tariffManager.availableProducts.isEmpty()

    fun removeAllPassengers() {
        // Clears the named passengers but keeps every quantity.
        selectedTariffs.forEach { it.passengersNominatives = null }
    }

    fun resetSelectedTariffs() {
        // A fresh list is needed because initSelectedTariffs only adds to what is there.
        selectedTariffs = mutableListOf()
        initSelectedTariffs()
    }

    var selectedClass: CatalogueProductClassResponseBody
        get() = this._selectedClass
        set(selectedProductClass) {
            // A class the manager does not offer silently falls back to the default class and does
            // not touch the carnet. An offered class re-picks the carnet only when one is already
            // selected.
            if (tariffManager.availableClasses.contains(selectedProductClass)) {
                this._selectedClass = selectedProductClass
                if (selectedCarnet != null) updatedSelectedCarnet()
            } else {
                this._selectedClass = tariffManager.defaultClass
            }
        }

    fun updateAndReturnExtraSelectedTariff(
        catalogueProductResponseBody: CatalogueProductResponseBody,
        quantity: Int,
        isReturn: Boolean
    ): ExtraSelectedTariff {
        // After the update the entry is looked up again, because the update may have added or
        // removed it.
        updatedExtraSelectedTariff(catalogueProductResponseBody, quantity, isReturn)
        val tariff =
            extraSelectedTariffs.find { it.catalogueProductResponseBody.category == catalogueProductResponseBody.category }

        // When the entry was removed or never added, a detached quantity-0 placeholder is returned
        // and extraSelectedTariffs is left unchanged.
        return tariff ?: ExtraSelectedTariff(
            catalogueProductResponseBody = catalogueProductResponseBody,
            quantity = 0,
            isReturn = isReturn
        )
    }

    fun updateAndReturnSelectedTariff(
        catalogueProductTariffType: CatalogueProductTariffTypeResponseBody,
        quantity: Int
    ): SelectedTariff {
        updatedSelectedTariff(catalogueProductTariffType, quantity)
        val tariff = selectedTariffs.find { it.catalogueProductTariffType == catalogueProductTariffType }

        // Returns the live entry, so callers see later changes to it, or a detached quantity-0
        // placeholder when the tariff type is no longer selected.
        return tariff ?: SelectedTariff(
            catalogueProductTariffType = catalogueProductTariffType,
            quantity = 0
        )
    }
}
