/*
 * Holds the fare table Gson reads from a tariffs response: fixed prices per ticket kind and class,
 * per-class ticket prices, stibm solutions and extras. Setters are private, so values come only
 * from deserialization, with 0.0 or null left when a key is absent. getStibmPrice combines the
 * first stibm solution with the animal and daily bicycle rates in extra.
 */
package it.lanrotor.repository.services.hafas.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TNTariffs : Serializable {
    @SerializedName("adults_round_trip")
    var adultsRoundTrip: Double = 0.0
        private set

    @SerializedName("kids_round_trip")
    var kidsRoundTrip: Double = 0.0
        private set

    @SerializedName("carnet")
    var carnet: Double = 0.0
        private set

    @SerializedName("carnet_cl1")
    var carnetCl1: Double = 0.0
        private set

    @SerializedName("carnet_cl2")
    var carnetCl2: Double = 0.0
        private set

    @SerializedName("weekly_cl1")
    var weeklyCl1: Double = 0.0
        private set

    @SerializedName("weekly_cl2")
    var weeklyCl2: Double = 0.0
        private set

    @SerializedName("monthly_cl1")
    var monthlyCl1: Double = 0.0
        private set

    @SerializedName("monthly_cl2")
    var monthlyCl2: Double = 0.0
        private set

    @SerializedName("yearly_cl1")
    var yearlyCl1: Double = 0.0
        private set

    @SerializedName("yearly_cl2")
    var yearlyCl2: Double = 0.0
        private set

    @SerializedName("ticket_cl1")
    var ticketCl1: TNJourney.TNPrices? = null
        private set

    @SerializedName("ticket_cl2")
    var ticketCl2: TNJourney.TNPrices? = null
        private set

    @SerializedName("family")
    var family: Double = 0.0
        private set

    @SerializedName("stibm")
    var stibm: ArrayList<TNJourney.StibmSolution>? = null
        private set

    // Falls back to an empty extra when the response carries none
    @SerializedName("extra")
    var extra: TNJourney.TNExtra? = null
        get() {
            // Builds a new TNExtra on each read while the field is null, so extra!! in
            // getStibmPrice never throws.
            if (field == null)
                return TNJourney.TNExtra()
            return field
        }
        private set

    fun getStibmPrice(ticketsQuantity: Int, animalsQuantity: Int, bicyclesQuantity: Int): Double {
        // Only stibm[0] is priced, and a null or empty stibm list throws. Example: stibmPrice 2.5
        // with 2 tickets, animal 1.0 with 1 animal, and bicycleDaily 3.0 with 0 bicycles gives 5.0
        // + 1.0 + 0.0 = 6.0.
        val price: Double = (stibm!![0].stibmPrice * ticketsQuantity) + (extra!!.animal * animalsQuantity) + (extra!!.bicycleDaily * bicyclesQuantity)
        return price
    }
}
