package it.lanrotor.repository.services.catalogue.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody

import java.io.Serializable

/**
 * Gson reads and writes the snake_case names; Serializable lets the object be passed whole between
 * components.
 */
@Deprecated("")
data class PassCompact(
    @SerializedName("starting_point")
    var startingPoint: String? = null,

    @SerializedName("starting_mir_code")
    var startingMirCode: String? = "",

    @SerializedName("destination_point")
    var destinationPoint: String? = null,

    @SerializedName("destination_mir_code")
    var destinationMirCode: String? = "",

    @SerializedName("is_stibm")
    var isStibm: Boolean? = false,

    @SerializedName("pass_type")
    var passType: CatalogueProductDurationResponseBody = CatalogueProductDurationResponseBody.MONTHLY,

    @SerializedName("selected_catalogue_tariffs")
    val selectedCatalogueTariffs: List<CatalogueProductResponseBody>? = null

) : Serializable {

    /**
     * A pass chosen from the STIBM zone map: its duration and the products of the chosen zones.
     */
    constructor(
        isStibmPass: Boolean,
        duration: CatalogueProductDurationResponseBody,
        tariffProviderProduct: List<CatalogueProductResponseBody>?
    ) : this(isStibm = isStibmPass, passType = duration, selectedCatalogueTariffs = tariffProviderProduct)

    /**
     * A pass already chosen in the list: its products, with the duration of the first one.
     */
    constructor(products: List<CatalogueProductResponseBody>) : this(
        passType = products.firstOrNull()?.validity?.duration ?: CatalogueProductDurationResponseBody.MONTHLY,
        selectedCatalogueTariffs = products
    )
}
