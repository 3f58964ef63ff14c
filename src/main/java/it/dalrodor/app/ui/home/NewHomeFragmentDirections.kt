/*
 * Builds navigation requests from the home screen. Each nested data class pairs a fixed action id
 * with a getter that packs its fields into a new Bundle under string keys. The companion factories
 * create them and return them as NavDirections, and the private constructor leaves those factories
 * as the only entry point. Being data classes, two requests with equal fields compare equal.
 */
package it.dalrodor.app.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.model.ProductType
import it.dalrodor.app.model.SearchType
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import java.io.Serializable

class NewHomeFragmentDirections private constructor() {
    data class OpenOnboarding(
        val onboardingId: String
    ) : NavDirections {
        override val actionId: Int = R.id.open_onboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Keys are snake_case here and in BuyTicket but camelCase in
                // OpenQuickDetailNavigation, so each must match its destination's argument name
                // exactly.
                result.putString("onboarding_id", this.onboardingId)
                return result
            }
    }

    data class BuyTicket(
        val productType: ProductType,
        val searchType: SearchType
    ) : NavDirections {
        override val actionId: Int = R.id.buy_ticket

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage type is chosen at run time, with Parcelable tried before
                // Serializable. A Kotlin enum is Serializable, so an enum ProductType takes the
                // second branch. A type implementing neither makes reading arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ProductType::class.java)) {
                    result.putParcelable("product_type", this.productType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductType::class.java)) {
                    result.putSerializable("product_type", this.productType as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // This is the same check as for product_type, applied on its own, so one type can
                // be parcelled while the other is serialized.
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putParcelable("search_type", this.searchType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putSerializable("search_type", this.searchType as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    data class OpenQuickDetailNavigation(
        val isControllersQuickDetail: Boolean = false,

        val usesNavigation: Boolean = true,

        val train: NextTrain? = null
    ) : NavDirections {
        override val actionId: Int = R.id.open_quick_detail_navigation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isControllersQuickDetail", this.isControllersQuickDetail)
                result.putBoolean("usesNavigation", this.usesNavigation)
                // Unlike BuyTicket there is no throwing branch: if NextTrain is neither Parcelable
                // nor Serializable, the bundle gets no train key. A null train is stored as null
                // under the key.
                if (Parcelable::class.java.isAssignableFrom(NextTrain::class.java)) {
                    result.putParcelable("train", this.train as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NextTrain::class.java)) {
                    result.putSerializable("train", this.train as Serializable?)
                }

                return result
            }
    }

    companion object {
        public fun openOnboarding(onboardingId: String): NavDirections =
                OpenOnboarding(onboardingId)

        public fun buyTicket(productType: ProductType, searchType: SearchType): NavDirections =
                BuyTicket(productType, searchType)

        /**
         * Defaults repeat those of OpenQuickDetailNavigation, so a call with no arguments gives
         * false, true and no train.
         */
        public fun openQuickDetailNavigation(
            isControllersQuickDetail: Boolean = false,
            usesNavigation: Boolean = true,
            train: NextTrain? = null
        ): NavDirections = OpenQuickDetailNavigation(isControllersQuickDetail, usesNavigation,
                train)
    }
}
