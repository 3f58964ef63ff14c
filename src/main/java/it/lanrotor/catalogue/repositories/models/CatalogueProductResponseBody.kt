/*
 * Holds one catalogue product as read from JSON via Gson's field names and passed between Android
 * components as Parcelable or Serializable. Derived getters clean up raw fields on every read: the
 * tariff type falls back to STANDARD, zone codes are rewritten to mixed case, and the fine-grained
 * category is folded into a coarse group. The zone range text, item name and family predicates all
 * build on those getters and on category. Equality and hashing are written out by hand over every
 * constructor property.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the constructor properties; the getters below hold no state
 * and are recomputed after unparcelling.
 */
@Parcelize
data class CatalogueProductResponseBody(
    @SerializedName("tariff_id")
    val tariffId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("localized_name")
    val localizedName: String? = "",
    @SerializedName("localized_description")
    val localizedDescription: String? = "",
    @SerializedName("category")
    val category: ProductCategoryResponseBody,
    @SerializedName("origin")
    val origin: CatalogueStationResponseBody,
    @SerializedName("destination")
    val destination: CatalogueStationResponseBody,
    @SerializedName("vias")
    var vias: List<Int>? = null,
    @SerializedName("zones")
    val _zones: List<String> = emptyList(),
    @SerializedName("tap_and_go")
    val tapAndGo: Boolean,
    @SerializedName("validity")
    val validity: CatalogueProductValidityResponseBody,
    @SerializedName("tariff_type")
    val _tariffType: CatalogueProductTariffTypeResponseBody? = CatalogueProductTariffTypeResponseBody.STANDARD,
    @SerializedName("on_card")
    val onCardRequired: Boolean,
    @SerializedName("class")
    val productClass: CatalogueProductClassResponseBody? = CatalogueProductClassResponseBody.LONE,
    @SerializedName("activation_required")
    val activationRequired: Boolean,
    @SerializedName("multi_product")
    val multiProduct: Int,
    @SerializedName("multi_journey")
    val multiJourney: Boolean,
    @SerializedName("round_trip")
    val roundTrip: Boolean,
    @SerializedName("price")
    val price: BigDecimal,
    @SerializedName("original_price")
    val originalPrice: BigDecimal? = null,
    @SerializedName("distance_km")
    val distanceKm: Int? = null,
    @SerializedName("cards")
    val cards: List<String>? = emptyList(),
    @SerializedName("product_id")
    var productId: String
) : Serializable, Parcelable {
    // Falls back to STANDARD when _tariffType is null, e.g. when the JSON sends an explicit null.
    val tariffType: CatalogueProductTariffTypeResponseBody
        get() = _tariffType ?: CatalogueProductTariffTypeResponseBody.STANDARD

    // Zone codes come in upper case ("MI..."), shown as "Mi..."
    val zones: List<String>
        get() = _zones.map { it.replace("MI", "Mi") }

    // Has no else branch, so adding a category constant without placing it in one of these groups
    // stops this expression from compiling.
    val productCategory: CatalogueProductCategoryResponseBody
        get() = when (category) {
        // IO_VIAGGIO_IN_PROVINCIA_PASS counts as PASS here, although neither isIntegratedPass nor
        // isTrainsOnlyPass matches it.
        ProductCategoryResponseBody.LANROTOR_PASS,
        ProductCategoryResponseBody.IO_VIAGGIO_IN_PROVINCIA_PASS,
        ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS,
        ProductCategoryResponseBody.TRENO_CITTA_PASS,
        ProductCategoryResponseBody.TILO_PASS,
        ProductCategoryResponseBody.TILO_FERRO_PASS,
        ProductCategoryResponseBody.STIBM_PASS -> CatalogueProductCategoryResponseBody.PASS
        ProductCategoryResponseBody.TUR_TICKET,
        ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET,
        ProductCategoryResponseBody.TILO,
        ProductCategoryResponseBody.TILO_FERRO,
        ProductCategoryResponseBody.MALPENSA_STANDARD,
        ProductCategoryResponseBody.MALPENSA_T1_T2,
        ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO,
        ProductCategoryResponseBody.FAST_TRACK_TICKET,
        ProductCategoryResponseBody.VIP_LOUNGE_TICKET,
        ProductCategoryResponseBody.STIBM_TICKET -> CatalogueProductCategoryResponseBody.TICKET
        ProductCategoryResponseBody.CARNET,
        ProductCategoryResponseBody.STIBM_CARNET -> CatalogueProductCategoryResponseBody.CARNET
        ProductCategoryResponseBody.STIBM_DAILY -> CatalogueProductCategoryResponseBody.DAILY
        ProductCategoryResponseBody.PHYSICAL_CARD,
        ProductCategoryResponseBody.VIRTUAL_CARD -> CatalogueProductCategoryResponseBody.CARD
    }

    // Builds "first - last" from the normalised zones, where Mi3a shows as Mi1 and Mi3b as Mi3.
    // Example: raw ["MI3a", "MI4"] gives "Mi1 - Mi4". With fewer than two zones it returns null.
    // Each read of zones maps the raw list again, so one call builds several lists.
    fun getLocalizedZonesDescription(): String? {
        val firstZone = when {
            // The return inside the when branch exits the method, so an empty or one-zone list
            // never reaches first() or last(), which would throw on an empty list.
            zones.size < 2 -> {
                return null
            }
            // These checks compare against the "Mi" form, which zones already holds.
            zones.first() == "Mi3a" -> "Mi1"
            zones.first() == "Mi3b" -> "Mi3"
            else -> zones.first()
        }
        // The same substitution runs on the last zone on its own. Raw ["MI1", "MI3b"] gives "Mi1 -
        // Mi3", and a lone pair such as ["MI3a", "MI3b"] gives "Mi1 - Mi3".
        val lastZone = when {
            zones.last() == "Mi3a" -> "Mi1"
            zones.last() == "Mi3b" -> "Mi3"
            else -> zones.last()
        }
        return "$firstZone - $lastZone"
    }

    // A null localizedName or localizedDescription is rendered as the text "null" by the string
    // template. The default of "" only applies when the constructor itself fills it.
    fun getLocalizedPassDescription(): String {
        return "$localizedName - $localizedDescription"
    }

    fun isIntegratedPass() =
        this.category == ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS ||
            this.category == ProductCategoryResponseBody.TRENO_CITTA_PASS ||
            this.category == ProductCategoryResponseBody.STIBM_PASS ||
            this.category == ProductCategoryResponseBody.TILO_PASS

    fun isTrainsOnlyPass() =
        this.category == ProductCategoryResponseBody.LANROTOR_PASS ||
            this.category == ProductCategoryResponseBody.TILO_FERRO_PASS

    // Branches are checked in order, so a pass matched by the first branch never reaches the
    // CARNET substring test. IO_VIAGGIO_IN_PROVINCIA_PASS is neither integrated nor trains-only,
    // so it falls to else and uses its raw category.value.
    fun getPairItemNamePrice(): Pair<String, Double> {
        val itemName = when {
            isIntegratedPass() || isTrainsOnlyPass() -> "PASS"
            // This matches any category whose value contains "CARNET", not a fixed list of
            // constants.
            category.value.contains("CARNET") -> "CARNET"
            category == ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET -> "IVOL"
            else -> category.value
        }
        // Converting the BigDecimal price to Double can lose exact decimal digits.
        return Pair(itemName, price.toDouble())
    }

    // These family predicates overlap: IO_VIAGGIO_IN_LOMBARDIA_PASS satisfies both isIvol and
    // isTur. Callers testing them in sequence therefore get the first family that matches.
    fun isTilo(): Boolean =
        this.category == ProductCategoryResponseBody.TILO ||
            this.category == ProductCategoryResponseBody.TILO_PASS ||
            this.category == ProductCategoryResponseBody.TILO_FERRO ||
            this.category == ProductCategoryResponseBody.TILO_FERRO_PASS

    fun isIvol(): Boolean =
        this.category == ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET ||
            this.category == ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS

    fun isStibm(): Boolean =
        this.category == ProductCategoryResponseBody.STIBM_PASS ||
            this.category == ProductCategoryResponseBody.STIBM_TICKET ||
            this.category == ProductCategoryResponseBody.STIBM_DAILY ||
            this.category == ProductCategoryResponseBody.STIBM_CARNET

    // The TUR family mixes tickets, carnets and several passes, including TRENO_CITTA_PASS, which
    // isIntegratedPass also reports.
    fun isTur(): Boolean =
        this.category == ProductCategoryResponseBody.TUR_TICKET ||
            this.category == ProductCategoryResponseBody.LANROTOR_PASS ||
            this.category == ProductCategoryResponseBody.CARNET ||
            this.category == ProductCategoryResponseBody.TRENO_CITTA_PASS ||
            this.category == ProductCategoryResponseBody.IO_VIAGGIO_IN_PROVINCIA_PASS ||
            this.category == ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS

    fun isMxp(): Boolean =
        this.category == ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO ||
            this.category == ProductCategoryResponseBody.MALPENSA_STANDARD ||
            this.category == ProductCategoryResponseBody.MALPENSA_T1_T2

    // Both != checks use BigDecimal.equals, which compares scale as well as value. An
    // originalPrice of 10.0 against a price of 10.00 therefore counts as on sale. A null
    // originalPrice is never on sale.
    fun isOnSale(): Boolean = this.originalPrice != this.price && this.originalPrice != null

    // Compares every constructor property in declaration order and stops at the first difference.
    // The two BigDecimal prices are compared with scale, as in isOnSale.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogueProductResponseBody) return false

        if (tariffId != other.tariffId) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (localizedName != other.localizedName) return false
        if (localizedDescription != other.localizedDescription) return false
        if (category != other.category) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        // vias and productId are var, so two equal instances stop being equal once either one's
        // values change.
        if (vias != other.vias) return false
        if (_zones != other._zones) return false
        if (tapAndGo != other.tapAndGo) return false
        if (validity != other.validity) return false
        if (_tariffType != other._tariffType) return false
        if (onCardRequired != other.onCardRequired) return false
        if (productClass != other.productClass) return false
        if (activationRequired != other.activationRequired) return false
        if (multiProduct != other.multiProduct) return false
        if (multiJourney != other.multiJourney) return false
        if (roundTrip != other.roundTrip) return false
        if (price != other.price) return false
        if (originalPrice != other.originalPrice) return false
        if (distanceKm != other.distanceKm) return false
        if (cards != other.cards) return false
        if (productId != other.productId) return false

        return true
    }

    // Folds each property into result with the usual 31 multiplier, in the same order equals
    // checks them. Null properties contribute 0 and booleans contribute 1 or 0. Anything added to
    // equals must also be added here to keep equal objects hashing alike.
    override fun hashCode(): Int {
        var result = tariffId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (localizedName?.hashCode() ?: 0)
        result = 31 * result + (localizedDescription?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        // Because vias and productId can be reassigned, changing them after the object is stored
        // in a HashSet or used as a HashMap key leaves it under its old hash.
        result = 31 * result + (vias?.hashCode() ?: 0)
        result = 31 * result + _zones.hashCode()
        result = 31 * result + (if (tapAndGo) 1 else 0)
        result = 31 * result + validity.hashCode()
        result = 31 * result + (_tariffType?.hashCode() ?: 0)
        result = 31 * result + (if (onCardRequired) 1 else 0)
        result = 31 * result + (productClass?.hashCode() ?: 0)
        result = 31 * result + (if (activationRequired) 1 else 0)
        // multiProduct is already an Int, so it is added directly without calling hashCode.
        result = 31 * result + multiProduct
        result = 31 * result + (if (multiJourney) 1 else 0)
        result = 31 * result + (if (roundTrip) 1 else 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (distanceKm?.hashCode() ?: 0)
        result = 31 * result + (cards?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        return result
    }
}
