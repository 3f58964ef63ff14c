/*
 * Builds the navigation requests for the buy screen as NavDirections objects, which the AndroidX
 * Navigation library reads through actionId and arguments. Each private data class pairs one fixed
 * action id from R.id with the values that action carries. The companion functions are the only
 * way to create these objects. When arguments is read, the fields are packed into a fresh Bundle
 * under fixed string keys, and the destination must read them back under the same names.
 * Object-typed values are stored as Parcelable or Serializable depending on which interface their
 * declared class implements; two companion functions just delegate to NavBuyProductDirections.
 */
package it.dalrodor.app.ui.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.dalrodor.app.model.SearchType
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

/**
 * The constructor is private and the class has no fields, so it is never instantiated; all access
 * goes through the companion object.
 */
class BuyFragmentDirections private constructor() {
    /**
     * Direction for R.id.buy_stibm_product. The category array, return id and full-screen flag are
     * required, while trip data and composed pass product may be null. equals, hashCode and
     * toString are written by hand so that hashing and printing use the array's contents.
     */
    private data class BuyStibmProduct(
        val catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
        val returnFragmentId: Int,
        val isFullScreen: Boolean,
        val tripData: TripData? = null,
        val composedPassProduct: ComposedPassProduct? = null,
    ) : NavDirections {
        /**
         * The navigation library reads this to choose the action. It is a per-class constant, so
         * every instance of this class follows the same action whatever its field values.
         */
        override val actionId: Int = R.id.buy_stibm_product

        /**
         * The suppression covers the unchecked cast of the category array to Array<Parcelable>
         * below.
         */
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes a caller makes to
                // the returned Bundle do not reach this object or later reads.
                val result = Bundle()
                // JVM arrays are covariant, so this cast succeeds at runtime only if
                // CatalogueProductCategoryResponseBody implements Parcelable; otherwise it throws
                // ClassCastException when arguments is read.
                result.putParcelableArray("catalogue_product_category",
                        this.catalogueProductCategory as Array<Parcelable>)
                // isAssignableFrom tests the declared class, not the value, so the same branch
                // runs on every call. A null tripData is still put under trip_data, as a null
                // value.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // This branch runs only when TripData is Serializable but not Parcelable.
                    // There is no else branch here, so if TripData is neither, no trip_data key is
                    // written at all.
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                // Bundle lookups go by key name, so the order of these puts makes no difference to
                // the destination.
                result.putInt("return_fragment_id", this.returnFragmentId)
                // composed_pass_product follows the same rule as trip_data: a Parcelable or
                // Serializable choice fixed by the class, and no key at all if ComposedPassProduct
                // implements neither.
                if (Parcelable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
                    result.putParcelable("composed_pass_product", this.composedPassProduct as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ComposedPassProduct::class.java)) {
                    result.putSerializable("composed_pass_product", this.composedPassProduct as
                            Serializable?)
                }
                // is_full_screen is always written, because a primitive boolean has no null case.
                result.putBoolean("is_full_screen", this.isFullScreen)
                return result
            }

        /**
         * Checks identity first, then type, then each field in declaration order, returning false
         * at the first mismatch. The nullable fields compare with ==, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BuyStibmProduct) return false

            // The array is compared by identity, not by content
            if (catalogueProductCategory != other.catalogueProductCategory) return false
            if (returnFragmentId != other.returnFragmentId) return false
            if (isFullScreen != other.isFullScreen) return false
            if (tripData != other.tripData) return false
            if (composedPassProduct != other.composedPassProduct) return false
            return true
        }

        /**
         * Standard 31-multiplier combination, with the array hashed by content. Example: an empty
         * array (contentHashCode 1), returnFragmentId 5, isFullScreen true and both nullables null
         * give 1, then 36, then 1117, then 34627, then 1073437.
         */
        override fun hashCode(): Int {
            var result = catalogueProductCategory.contentHashCode()
            result = 31 * result + returnFragmentId
            result = 31 * result + (if (isFullScreen) 1 else 0)
            result = 31 * result + (tripData?.hashCode() ?: 0)
            result = 31 * result + (composedPassProduct?.hashCode() ?: 0)
            return result
        }

        /**
         * contentToString prints the category elements as a bracketed list instead of the array's
         * type and identity hash.
         */
        override fun toString(): String =
                "BuyStibmProduct(catalogueProductCategory=${catalogueProductCategory.contentToString()}, returnFragmentId=$returnFragmentId, isFullScreen=$isFullScreen, tripData=$tripData, composedPassProduct=$composedPassProduct)"
    }

    /**
     * Direction for R.id.show_return_solutions_list. Every field has a default, so a call with no
     * arguments writes solution_type 0, false for every flag, and null trip_data and train_id.
     */
    private data class ShowReturnSolutionsList(
        val solutionType: Int = 0,
        val hidePrice: Boolean = false,
        val tripData: TripData? = null,
        val returnFragmentId: Int = 0,
        val redTheme: Boolean = false,
        val isReturnSolution: Boolean = false,
        val trainId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.show_return_solutions_list

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // solution_type is stored as a plain int. An unset value arrives at the
                // destination as 0, the default.
                result.putInt("solution_type", this.solutionType)
                result.putBoolean("hide_price", this.hidePrice)
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                result.putInt("return_fragment_id", this.returnFragmentId)
                result.putBoolean("red_theme", this.redTheme)
                result.putBoolean("is_return_solution", this.isReturnSolution)
                // putString accepts null, so a missing train id still leaves a train_id key that
                // holds null.
                result.putString("train_id", this.trainId)
                return result
            }
    }

    /**
     * Carries the same keys as ShowReturnSolutionsList except is_return_solution, and declares
     * trainId before redTheme. The companion builds it positionally, so its argument order must
     * stay in step with this constructor.
     */
    private data class ShowHafasSolutionsList(
        val solutionType: Int = 0,
        val hidePrice: Boolean = false,
        val tripData: TripData? = null,
        val returnFragmentId: Int = 0,
        val trainId: String? = null,
        val redTheme: Boolean = false
    ) : NavDirections {
        /**
         * The action differs from ShowReturnSolutionsList even though most of the keys match.
         */
        override val actionId: Int = R.id.show_hafas_solutions_list

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("solution_type", this.solutionType)
                result.putBoolean("hide_price", this.hidePrice)
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                result.putInt("return_fragment_id", this.returnFragmentId)
                result.putString("train_id", this.trainId)
                result.putBoolean("red_theme", this.redTheme)
                return result
            }
    }

    /**
     * Only returnFragmentId is required. isTunnelActive defaults to true, while the other two
     * flags default to false.
     */
    private data class ShowStationList(
        val returnFragmentId: Int,
        val departureStation: StationResponseBody? = null,
        val isTunnelActive: Boolean = true,
        val showCompatibleProduct: Boolean = false,
        val includeMetaStation: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.show_station_list

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // departureStation may be null and there is no else branch: a null value is
                // written as a null entry, and a class that implements neither interface leaves
                // the key out.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station", this.departureStation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable?)
                }
                result.putBoolean("is_tunnel_active", this.isTunnelActive)
                result.putBoolean("show_compatible_product", this.showCompatibleProduct)
                result.putBoolean("include_meta_station", this.includeMetaStation)
                // return_fragment_id is written last here, though it is the first constructor
                // parameter; the key name is what the receiver uses.
                result.putInt("return_fragment_id", this.returnFragmentId)
                return result
            }
    }

    /**
     * tripData is non-null here. Unlike the nullable cases, the getter throws
     * UnsupportedOperationException if TripData implements neither Parcelable nor Serializable, so
     * that failure appears when arguments is read, not when the object is built.
     */
    private data class ShowCarnetFragment(
        val tripData: TripData,
    ) : NavDirections {
        override val actionId: Int = R.id.show_carnet_fragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same trip_data handling as ShowCarnetFragment, plus a red_theme flag that defaults to false.
     */
    private data class ShowCarnetSummary(
        val tripData: TripData,
        val redTheme: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.show_carnet_summary

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // red_theme is put after the trip_data check, so if that check throws, the getter
                // exits before this line and no Bundle is returned.
                result.putBoolean("red_theme", this.redTheme)
                return result
            }
    }

    /**
     * Carries only trip_data, with the same throw-on-unsupported-class rule as ShowCarnetFragment.
     */
    private data class ShowPassengerInfo(
        val tripData: TripData,
    ) : NavDirections {
        override val actionId: Int = R.id.show_passenger_info

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both stations are required. Each is checked on its own, but the two checks test the same
     * class and so always take the same branch.
     */
    private data class ShowCompatibleProducts(
        val departureStation: StationResponseBody,
        val arrivalStation: StationResponseBody,
    ) : NavDirections {
        override val actionId: Int = R.id.show_compatible_products

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    // The cast is needed because the parameter is typed as StationResponseBody,
                    // not as Parcelable.
                    result.putParcelable("departure_station", this.departureStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable)
                } else {
                    throw UnsupportedOperationException(StationResponseBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A repeat of the departure check for arrival_station. If the class were
                // unsupported, the first check would already have thrown.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("arrival_station", this.arrivalStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("arrival_station", this.arrivalStation as Serializable)
                } else {
                    throw UnsupportedOperationException(StationResponseBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction for R.id.get_solution_fares. dialogType defaults to DialogType.FARE_SELECTION when
     * the caller gives none.
     */
    private data class GetSolutionFares(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.FARE_SELECTION,
    ) : NavDirections {
        override val actionId: Int = R.id.get_solution_fares

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The DialogType check has no else branch, so if DialogType implements neither
                // interface, dialog_type is silently left out while trip_data is still written.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * selectedPeriod may be null, yet the getter still throws when its class implements neither
     * interface, because the check is on the class, not the value. A null value of a supported
     * class goes in as a null entry.
     */
    private data class SelectPassDuration(
        val selectedPeriod: CatalogueProductDurationResponseBody?,
        val isStibm: Boolean = false,
        val dialogType: DialogType = DialogType.PASS_DURATION,
    ) : NavDirections {
        override val actionId: Int = R.id.select_pass_duration

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // is_stibm is always written first and defaults to false.
                result.putBoolean("is_stibm", this.isStibm)
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    result.putParcelable("selected_period", this.selectedPeriod as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    result.putSerializable("selected_period", this.selectedPeriod as Serializable?)
                } else {
                    throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // dialog_type defaults to DialogType.PASS_DURATION and is handled exactly as in
                // GetSolutionFares.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * Carries a required PassCompact under searched_pass, and throws if that class implements
     * neither Parcelable nor Serializable.
     */
    private data class ShowPassList(
        val searchedPass: PassCompact,
    ) : NavDirections {
        override val actionId: Int = R.id.show_pass_list

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
                    result.putParcelable("searched_pass", this.searchedPass as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
                    result.putSerializable("searched_pass", this.searchedPass as Serializable)
                } else {
                    throw UnsupportedOperationException(PassCompact::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Two array fields and a required SearchType. hashCode and toString use array contents, while
     * equals keeps array identity.
     */
    private data class ShowBuyProductFragment(
        val accordionsType: Array<AccordionType>,
        val searchType: SearchType,
        val productType: Array<CatalogueProductCategoryResponseBody>,
        val isInFragment: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.show_buy_product_fragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same covariant-array rule as the category array above: the cast fails at runtime
                // unless AccordionType implements Parcelable.
                result.putParcelableArray("accordions_type", this.accordionsType as Array<Parcelable>)
                if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putParcelable("search_type", this.searchType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                    result.putSerializable("search_type", this.searchType as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // is_in_fragment defaults to true in both this class and its factory.
                result.putBoolean("is_in_fragment", this.isInFragment)
                // product_type uses the same element type as catalogue_product_category above, so
                // the same cast rule applies.
                result.putParcelableArray("product_type", this.productType as Array<Parcelable>)
                return result
            }

        /**
         * Fields are compared in declaration order, with the first mismatch ending the check.
         * searchType uses its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowBuyProductFragment) return false

            // The arrays are compared by identity, not by content
            if (accordionsType != other.accordionsType) return false
            if (searchType != other.searchType) return false
            if (productType != other.productType) return false
            if (isInFragment != other.isInFragment) return false
            return true
        }

        /**
         * Example: with both arrays empty (contentHashCode 1), a searchType hash of h and
         * isInFragment true, the steps give 1, then 31 + h, then 962 + 31h, then 29823 + 961h.
         */
        override fun hashCode(): Int {
            var result = accordionsType.contentHashCode()
            result = 31 * result + searchType.hashCode()
            result = 31 * result + productType.contentHashCode()
            result = 31 * result + (if (isInFragment) 1 else 0)
            return result
        }

        /**
         * Both arrays are printed element by element, and the string is split across two literals
         * joined with +.
         */
        override fun toString(): String =
                "ShowBuyProductFragment(accordionsType=${accordionsType.contentToString()}," +
                        " searchType=$searchType, productType=${productType.contentToString()}, isInFragment=$isInFragment)"
    }

    /**
     * Direction for R.id.show_product_type_popup. dialogType defaults to DialogType.PRODUCT_TYPE,
     * and trip_data throws if its class is unsupported.
     */
    private data class ShowProductTypePopup(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.PRODUCT_TYPE,
    ) : NavDirections {
        override val actionId: Int = R.id.show_product_type_popup

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same dialog_type rule as the other popups: no else branch, so an unsupported
                // class means no key.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * Same structure as ShowProductTypePopup, but with its own action id and
     * DialogType.PRODUCT_DURATION as the default.
     */
    private data class ShowProductsDurationPopup(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.PRODUCT_DURATION,
    ) : NavDirections {
        override val actionId: Int = R.id.show_products_duration_popup

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * Public factories that return the NavDirections interface, so callers never name the private
     * classes. Each factory's defaults mirror the matching constructor's defaults.
     */
    companion object {
        /**
         * The first three parameters have no defaults, and all five are passed positionally in
         * constructor order.
         */
        fun buyStibmProduct(
            catalogueProductCategory: Array<CatalogueProductCategoryResponseBody>,
            returnFragmentId: Int,
            isFullScreen: Boolean,
            tripData: TripData? = null,
            composedPassProduct: ComposedPassProduct? = null,
        ): NavDirections =
                BuyStibmProduct(catalogueProductCategory, returnFragmentId, isFullScreen, tripData,
                        composedPassProduct)

        /**
         * Uses named arguments, so reordering the ShowReturnSolutionsList constructor would not
         * mix up the three Boolean flags.
         */
        fun showReturnSolutionsList(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            redTheme: Boolean = false,
            isReturnSolution: Boolean = false,
            trainId: String? = null
        ): NavDirections = ShowReturnSolutionsList(
            solutionType = solutionType,
            hidePrice = hidePrice,
            tripData = tripData,
            returnFragmentId = returnFragmentId,
            redTheme = redTheme,
            isReturnSolution = isReturnSolution,
            trainId = trainId
        )

        /**
         * Passed positionally, so trainId and redTheme must keep the same order as in
         * ShowHafasSolutionsList; swapping two same-typed values would still compile.
         */
        fun showHafasSolutionsList(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            trainId: String? = null,
            redTheme: Boolean = false
        ): NavDirections =
                ShowHafasSolutionsList(solutionType, hidePrice, tripData, returnFragmentId,
                        trainId, redTheme)

        /**
         * Positional as well. The three Boolean flags follow the constructor order, with
         * isTunnelActive defaulting to true.
         */
        fun showStationList(
            returnFragmentId: Int,
            departureStation: StationResponseBody? = null,
            isTunnelActive: Boolean = true,
            showCompatibleProduct: Boolean = false,
            includeMetaStation: Boolean = false
        ): NavDirections = ShowStationList(returnFragmentId, departureStation, isTunnelActive,
                showCompatibleProduct, includeMetaStation)

        /**
         * Requires a TripData and has no optional values.
         */
        fun showCarnetFragment(
            tripData: TripData,
        ): NavDirections =
                ShowCarnetFragment(tripData)

        fun showCarnetSummary(
            tripData: TripData,
            redTheme: Boolean = false,
        ): NavDirections =
                ShowCarnetSummary(tripData, redTheme)

        fun showPassengerInfo(
            tripData: TripData,
        ): NavDirections =
            ShowPassengerInfo(tripData)

        fun showCompatibleProducts(
            departureStation: StationResponseBody,
            arrivalStation: StationResponseBody,
        ): NavDirections =
                ShowCompatibleProducts(departureStation, arrivalStation)

        /**
         * Callers may pass a different DialogType to reuse the fare action with another dialog
         * kind.
         */
        fun getSolutionFares(
            tripData: TripData,
            dialogType: DialogType = DialogType.FARE_SELECTION,
        ): NavDirections =
                GetSolutionFares(tripData, dialogType)

        /**
         * selectedPeriod has no default, so callers must pass it explicitly, even when it is null.
         */
        fun selectPassDuration(
            selectedPeriod: CatalogueProductDurationResponseBody?,
            isStibm: Boolean = false,
            dialogType: DialogType = DialogType.PASS_DURATION,
        ): NavDirections =
                SelectPassDuration(selectedPeriod, isStibm, dialogType)

        fun showPassList(
            searchedPass: PassCompact,
        ): NavDirections =
                ShowPassList(searchedPass)

        /**
         * isInFragment defaults to true. The two arrays are stored as given, so later changes to
         * them show up in the Bundle.
         */
        fun showBuyProductFragment(
            accordionsType: Array<AccordionType>,
            searchType: SearchType,
            productType: Array<CatalogueProductCategoryResponseBody>,
            isInFragment: Boolean = true,
        ): NavDirections =
                ShowBuyProductFragment(accordionsType, searchType, productType, isInFragment)

        fun showProductTypePopup(
            tripData: TripData,
            dialogType: DialogType = DialogType.PRODUCT_TYPE,
        ): NavDirections =
                ShowProductTypePopup(tripData, dialogType)

        /**
         * Mirrors showProductTypePopup, differing only in action and default dialog type.
         */
        fun showProductsDurationPopup(
            tripData: TripData,
            dialogType: DialogType = DialogType.PRODUCT_DURATION,
        ): NavDirections =
                ShowProductsDurationPopup(tripData, dialogType)

        /**
         * Delegates to NavBuyProductDirections.showOrderSummary with the same two values; the
         * action id and keys are decided there.
         */
        fun showOrderSummary(
            tripData: TripData,
            redTheme: Boolean = false,
        ): NavDirections = NavBuyProductDirections.showOrderSummary(tripData, redTheme)

        /**
         * Delegates to NavBuyProductDirections.showPassDetail, passing the searched pass through
         * unchanged.
         */
        fun showPassDetail(
            searchedPass: PassCompact,
        ): NavDirections = NavBuyProductDirections.showPassDetail(searchedPass)
    }
}
