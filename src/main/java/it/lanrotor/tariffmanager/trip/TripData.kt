/*
 * Holds one ticket purchase: optional search data, the way and return solutions, an optional
 * upselling product and the selected product category, and prices them. Solutions come in through
 * add, which puts them in the way or return slot or sets a not-sellable one aside.
 * getCurrentTripSolution picks which of these the "current solution" methods act on. Prices and
 * product lists follow one of two paths: an MXP round-trip path that pairs way and return tariffs
 * into round-trip products, or a plain path that sums each leg. returnSolutionFlag chooses the
 * leg, and reading it through isReturnSolution can clear the return solution.
 */
package it.lanrotor.tariffmanager.trip

import android.os.Parcelable
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.tariffManagers.MxpTariffManager
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripData(
    val searchData: TripSearchData? = null,

    private var selectedProductCategory: CatalogueProductCategoryResponseBody,
    var wayTripSolution: SolutionPurchaseData? = null,

    var returnTripSolution: SolutionPurchaseData? = null,

    var upsellingProduct: CatalogueProductResponseBody? = null,

    private var _sellableProductsCategories: List<CatalogueProductCategoryResponseBody> = emptyList()
) : Serializable, Parcelable {

    /**
     * Set by add for a not-sellable solution and cleared at the start of every add; while
     * non-null, getCurrentTripSolution returns it ahead of both legs.
     */
    private var currentNotSellableSolution: SolutionPurchaseData? = null

    /**
     *  Flag used to indicate this TripData is in the process of using return solution
     */
    private var returnSolutionFlag: Boolean = false

    /**
     * The category changes only through updateSelectedProductCategory, which resets tariffs, or
     * the sellableProductsCategories setter, which does not.
     */
    fun getSelectedProductCategory(): CatalogueProductCategoryResponseBody = selectedProductCategory

    /**
     * Returns the [BigDecimal] representing the price for the given trip data to be bought.
     */
    fun getTotalPrice(getExtra: Boolean = true): BigDecimal? {
        // MXP path: the sum of price times quantity over the way products, plus the same over the
        // return products, plus the upselling price. Example: way 2 × 5 = 10, return 1 × 5 = 5,
        // upsell 3 gives 18.
        return if (isMxp30AR()) {
            getWaySolutionSelectedProducts(getExtra)?.map {
                it.catalogueProductResponseBody.price.multiply(BigDecimal(it.quantity))
            }?.fold(BigDecimal.valueOf(0)) { acc, bigDecimal ->
                return@fold acc.add(bigDecimal)
            }?.add(getReturnSolutionSelectedProducts(getExtra).map {
                it.catalogueProductResponseBody.price.multiply(BigDecimal(it.quantity))
            }.fold(BigDecimal.valueOf(0)) { acc, bigDecimal ->
                return@fold acc.add(bigDecimal)
            })?.add(upsellingProduct?.price ?: BigDecimal.ZERO)
        } else {
            // Plain path: null when there is no way solution; a missing return solution or
            // upselling product adds zero.
            wayTripSolution?.getTotalPrice(selectedProductCategory, getExtra)?.add(
                returnTripSolution?.getTotalPrice(selectedProductCategory, getExtra) ?: BigDecimal.ZERO
            )?.add(upsellingProduct?.price ?: BigDecimal.ZERO)
        }
    }

    /**
     * In the MXP round-trip case each way tariff is matched by tariff type to a return tariff.
     * Equal counts become round-trip products; a way surplus becomes single products here, a way
     * tariff type missing on the return leg becomes a single product, and the return side drops
     * the units already covered (see getReturnSolutionSelectedProducts).
     */
    fun getWaySolutionSelectedProducts(getExtra: Boolean): List<SelectedProduct>? {
        // Nullable because the non-MXP branch can assign null from getSelectedProducts when there
        // is no way solution.
        var list: MutableList<SelectedProduct>? = mutableListOf()
        if (isMxp30AR()) {
            // Each way tariff is matched with the first return tariff of the same tariff type.
            wayTripSolution?.selectedTariffs?.forEach { selectedTariff ->
                returnTripSolution?.selectedTariffs?.find {
                    it.catalogueProductTariffType == selectedTariff.catalogueProductTariffType
                }?.let { returnTariff ->
                    if (selectedTariff.quantity == returnTariff.quantity) {
                        // Equal counts add one round-trip product built from the return tariff,
                        // with the quantity that getMxpARProduct gives it.
                        list?.add(
                            wayTripSolution?.getMxpARProduct(
                                selectedProductCategory,
                                returnTariff
                            )!!
                        )
                    } else if (selectedTariff.quantity > returnTariff.quantity) {
                        // Example: way 3, return 1 gives difference 2, so 3 - 2 = 1 round-trip
                        // product and a single product with quantity 2.
                        val difference = selectedTariff.quantity - returnTariff.quantity
                        val mxpProduct = wayTripSolution?.getMxpARProduct(
                            selectedProductCategory,
                            returnTariff
                        )!!
                        // The single product is built from the return tariff, which has the same
                        // tariff type, and then gets the surplus as its quantity.
                        val product = wayTripSolution?.getProduct(
                            selectedProductCategory,
                            returnTariff
                        )!!
                        product.quantity = difference
                        // This equals returnTariff.quantity, the part both legs share.
                        mxpProduct.quantity = selectedTariff.quantity - difference
                        list?.add(mxpProduct)
                        list?.add(product)
                    } else if (selectedTariff.quantity < returnTariff.quantity) {
                        // Example: way 1, return 3 gives 1 round-trip product; the way tariff adds
                        // no single product here and the surplus of 2 is billed on the return side.
                        val mxpProduct = wayTripSolution?.getMxpARProduct(
                            selectedProductCategory,
                            returnTariff
                        )!!
                        // The return surplus is not added here; getReturnSolutionSelectedProducts
                        // keeps it.
                        mxpProduct.quantity = selectedTariff.quantity
                        list?.add(mxpProduct)
                    }
                } ?: run {
                    // A way tariff type missing on the return leg becomes a single product.
                    val product = wayTripSolution?.getProduct(
                        selectedProductCategory,
                        selectedTariff
                    )!!
                    // The product takes the way quantity unchanged, since no return units offset
                    // it.
                    product.quantity = selectedTariff.quantity
                    list?.add(product)
                }
            }
        } else {
            // For the CARNET category with a carnet chosen, one product wrapping that carnet
            // replaces the per-tariff products.
            if (selectedProductCategory == CatalogueProductCategoryResponseBody.CARNET && wayTripSolution?.selectedCarnet != null) {
                list = mutableListOf(
                    SelectedProduct(
                        wayTripSolution!!.selectedCarnet!!
                    )
                )
            } else {
                list = wayTripSolution?.getSelectedProducts(selectedProductCategory)?.toMutableList()
            }
        }

        // Extras are appended after the main products; if the list is null, list?.add drops them.
        if (getExtra) {
            wayTripSolution?.extraSelectedTariffs?.forEach {
                list?.add(SelectedProduct(it.catalogueProductResponseBody, it.quantity))
            }
        }

        return list
    }

    fun getReturnSolutionSelectedProducts(getExtra: Boolean): List<SelectedProduct> {
        // In the MXP path the quantities of these SelectedProduct objects are reduced in place
        // below.
        val list: MutableList<SelectedProduct>? =
            returnTripSolution?.getSelectedProducts(selectedProductCategory)?.toMutableList()
        val listToReturn: MutableList<SelectedProduct> = mutableListOf()
        if (isMxp30AR()) {
            list?.forEach {
                // The way quantity of the same tariff type, or 0 when the way leg has none of that
                // type.
                val quantity =
                    wayTripSolution?.selectedTariffs?.find { selectedTariff ->
                        selectedTariff.catalogueProductTariffType == it.catalogueProductResponseBody.tariffType
                    }?.let { selectedTariff ->
                        selectedTariff.quantity
                    } ?: 0
                // A product is kept only for the return units that go past the way count. Example:
                // return 3, way 1 keeps quantity 2. Return 1, way 3 is dropped, because the way
                // side already billed it as round-trip plus single. Equal counts are dropped too.
                if (quantity < it.quantity) {
                    it.quantity -= quantity
                    listToReturn.add(it)
                }
            }
        } else {
            // Plain path: every return product is kept as is; no return solution gives an empty
            // list.
            listToReturn.addAll(list ?: mutableListOf())
        }

        if (getExtra) {
            returnTripSolution?.extraSelectedTariffs?.forEach {
                listToReturn.add(SelectedProduct(it.catalogueProductResponseBody, it.quantity))
            }
        }
        // Never null, unlike the way-side list.
        return listToReturn
    }

    /**
     * Integer division truncates. Example: 30 days and 23 hours gives 30, which still passes,
     * while 31 days fails. If both dates are missing, the gap is 0.
     */
    private fun isMxp30AR(): Boolean {
        // Day gap is return minus departure, so a return more than 30 days after departure is
        // excluded. Both legs must be priced by MxpTariffManager, and neither may
        // hold a FAMILY tariff; the "== false" checks also make a missing solution or missing
        // tariffs count as not MXP.
        return (((((searchData?.returnDate?.time ?: 0) - (searchData?.departureDate?.time ?: 0)).div(
            1000
        ).div(60).div(60).div(24) <= 30)) && wayTripSolution?.tariffManager is MxpTariffManager) && (returnTripSolution?.tariffManager is MxpTariffManager) &&
                (wayTripSolution?.selectedTariffs?.any { it.catalogueProductTariffType == CatalogueProductTariffTypeResponseBody.FAMILY } == false &&
                        returnTripSolution?.selectedTariffs?.any { it.catalogueProductTariffType == CatalogueProductTariffTypeResponseBody.FAMILY } == false)
    }

    /**
     * Does nothing when there is no current solution.
     */
    fun setSolutionChosenZones(value: ArrayList<String>) {
        getCurrentTripSolution()?.chosenZones = value
    }

    fun getSolutionChosenZones(): ArrayList<String> {
        return getCurrentTripSolution()?.chosenZones ?: arrayListOf()
    }

    /**
     * On the return leg the stations swap, so departure is the search's toStation. Throws if
     * searchData is null.
     */
    fun getCurrentTripSolutionDepartureStation(): StationResponseBody? {
        return if (isReturnSolution()) searchData!!.toStation else searchData!!.fromStation
    }

    /**
     * These setters write to the shared searchData, so changing the return leg's departure also
     * changes the way leg's destination.
     */
    fun setCurrentTripSolutionDepartureStation(newStation: StationResponseBody){
        if (isReturnSolution()) searchData!!.toStation = newStation else searchData!!.fromStation =newStation
    }

    fun getCurrentTripSolutionDestinationStation(): StationResponseBody? {
        return if (isReturnSolution()) searchData!!.fromStation else searchData!!.toStation
    }

    fun setCurrentTripSolutionDestinationStation(newStation: StationResponseBody){
        if (isReturnSolution()) searchData!!.fromStation = newStation else searchData!!.toStation = newStation
    }

    /**
     * On the return leg this sets returnDate, which also changes the day gap that isMxp30AR
     * checks.
     */
    fun newDepartureDate(newDate: Date) {
        if (isReturnSolution()) searchData!!.returnDate = newDate else searchData!!.departureDate = newDate
    }

    /**
     * Like the station methods, this throws when searchData is null.
     */
    fun getRoundedTripSolutionDate(): Date {
        return if (isReturnSolution()) searchData!!.roundedReturnDate else searchData!!.roundedDepartureDate
    }

    /**
     * Null when there is no current solution.
     */
    fun getCurrentSolutionTotalPriceByClass(): List<Pair<CatalogueProductClassResponseBody, BigDecimal>>? {
        val solution = getCurrentTripSolution()

        return solution?.getTotalPriceByClass(selectedProductCategory)
    }

    fun getCurrentSolutionTotalPrice(): BigDecimal? {
        val currentTripSolution: SolutionPurchaseData? = getCurrentTripSolution()

        return currentTripSolution?.getTotalPrice(selectedProductCategory)
    }

    /**
     * selectedPeriod is passed through as given; with no current solution the result is an empty
     * list.
     */
    fun getCurrentSolutionAvailableProducts(
        selectedPeriod: CatalogueProductDurationResponseBody? = null
    ): List<CatalogueProductResponseBody> {
        val currentTripSolution: SolutionPurchaseData? = getCurrentTripSolution()

        return currentTripSolution
            ?.getCompatibleProducts(selectedProductCategory, selectedPeriod)
            ?: listOf()
    }

    fun getCurrentSolutionMinimumZones(): List<String> {
        // Unlike the other current-solution methods, this throws when there is no current
        // solution.
        val currentTripSolution: SolutionPurchaseData = getCurrentTripSolution()!!

        return currentTripSolution.getMinimumZones(selectedProductCategory)
    }

    fun getCurrentSolutionAvailableVias(): List<List<Int>> {
        val currentTripSolution: SolutionPurchaseData? = getCurrentTripSolution()

        return currentTripSolution
            ?.getVias(selectedProductCategory)
            ?: listOf()
    }

    /**
     * Empty when there is no current solution or it has no tariffManager.
     */
    fun getCurrentSolutionTariffsCategories(): List<ProductCategoryResponseBody> {
        val currentTripSolution: SolutionPurchaseData? = getCurrentTripSolution()

        return currentTripSolution
            ?.tariffManager?.getAvailableTariffsCategories(selectedProductCategory)
            ?: listOf()
    }

    /**
     * Categories the current solution supports are kept only if they are also sellable; the result
     * is empty when there is no current solution.
     */
    fun getCurrentCompatibleProductCategories(): List<CatalogueProductCategoryResponseBody> {
        val currentSolution: SolutionPurchaseData = getCurrentTripSolution() ?: return emptyList()

        return currentSolution.getCompatibleProductCategories(sellableProductsCategories).filter {
            sellableProductsCategories.contains(it)
        }
    }

    /**
     * A new list of the same size that the old one contains is treated as unchanged. A shrinking
     * subset, or any partly overlapping list, replaces the selected category with value.first() if
     * that category was removed. Example: old [A,B,C] with C selected, new [A,B] selects A. A
     * growing superset is stored as is. An empty value that drops the selected category throws on
     * first().
     */
    var sellableProductsCategories: List<CatalogueProductCategoryResponseBody>
        get() = this._sellableProductsCategories
        set(value) {
            if (!_sellableProductsCategories.containsAll(value) || _sellableProductsCategories.size != value.size) {
                if (_sellableProductsCategories.containsAll(value) && _sellableProductsCategories.size != value.size) {
                    if (!value.contains(selectedProductCategory)) selectedProductCategory = value.first()
                    _sellableProductsCategories = value
                } else if (value.containsAll(_sellableProductsCategories) && _sellableProductsCategories.size != value.size) {
                    _sellableProductsCategories = value
                } else {
                    if (!value.contains(selectedProductCategory)) selectedProductCategory = value.first()
                    _sellableProductsCategories = value
                }
            }
        }

    /**
     * Routing: with no searchData, the solution goes to the way slot. On a round trip with
     * isReturnSolution true, the first return solution is stored directly and later ones are
     * merged with it through fromOldSolutionPurchaseData. Every other case uses the way slot,
     * which is replaced when it is empty or its category differs and merged otherwise.
     */
    fun add(solutionPurchaseData: SolutionPurchaseData, isReturnSolution: Boolean) {
        currentNotSellableSolution = null
        // A not-sellable solution is only set aside; both legs stay untouched.
        if (solutionPurchaseData.isSolutionNotSellable) {
            currentNotSellableSolution = solutionPurchaseData
        } else {
            if (searchData == null) {
                wayTripSolution = solutionPurchaseData
            } else if (searchData.roundTrip && isReturnSolution && returnTripSolution == null) {
                returnTripSolution = solutionPurchaseData
            } else if (searchData.roundTrip && isReturnSolution) {
                returnTripSolution =
                    solutionPurchaseData.fromOldSolutionPurchaseData(returnTripSolution!!)
            } else {
                if (wayTripSolution == null) {
                    wayTripSolution = solutionPurchaseData
                } else if (wayTripSolution!!.category != solutionPurchaseData.category) {
                    wayTripSolution = solutionPurchaseData
                } else {
                    wayTripSolution =
                        solutionPurchaseData.fromOldSolutionPurchaseData(wayTripSolution!!)
                }
            }
        }
    }

    /**
     * Remove last solution added from the [TripData]
     */
    private fun removeLastSolution() {
        // The return solution is removed first if present; otherwise the way solution is removed.
        if (returnTripSolution == null) {
            wayTripSolution = null
        } else {
            returnTripSolution = null
        }
    }

    /**
     * Utility method. Just a beautiful way to get current trip solution
     */
    fun getCurrentTripSolution(): SolutionPurchaseData? {
        // Order of precedence: the not-sellable solution, then the return or way leg as chosen by
        // the flag.
        return (currentNotSellableSolution ?: if (isReturnSolution()) returnTripSolution
        else wayTripSolution)
    }

    /**
     * True only on a round trip with no return solution stored yet.
     */
    fun isReturnSolutionRequired(): Boolean {
        return searchData?.roundTrip == true && returnTripSolution == null
    }

    /**
     * Choosing the same category is a no-op; a different one clears the selected tariffs on both
     * legs.
     */
    fun updateSelectedProductCategory(newProductCategory: CatalogueProductCategoryResponseBody) {
        if (newProductCategory != selectedProductCategory) {
            selectedProductCategory = newProductCategory
            wayTripSolution?.resetSelectedTariffs()
            returnTripSolution?.resetSelectedTariffs()
        }
    }

    /**
     * Turning the flag off while a return solution exists discards it.
     */
    fun setReturnSolution(value: Boolean) {
        if (returnTripSolution != null && !value){
            removeLastSolution()
        }
        returnSolutionFlag = value
    }

    /**
     * This read has a side effect: a stored return solution is dropped while the flag is false.
     * The station, date and getCurrentTripSolution methods call this, so the flag must be set true
     * before a return solution is added if it is to survive them.
     */
    fun isReturnSolution(): Boolean {
        if (returnTripSolution != null && !returnSolutionFlag){
            removeLastSolution()
        }
        return returnSolutionFlag
    }

    /**
     * Sets the validity on whichever solution getCurrentTripSolution returns; does nothing when
     * there is none.
     */
    fun setCurrentTripSolutionProductDuration(catalogueProductDurationResponseBody: CatalogueProductDurationResponseBody?) {
        getCurrentTripSolution()?.selectedProductValidity = catalogueProductDurationResponseBody
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
