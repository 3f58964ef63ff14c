/*
 * Holds the four navigation arguments for DialogsDispatcher and converts them to and from a Bundle
 * or a SavedStateHandle under the fixed keys dialog_type, trip_data, selected_period and is_stibm.
 * The writers choose the Parcelable or the Serializable form by checking at runtime which
 * interface each argument's class implements, and the readers run the same check before casting.
 * On both read paths dialog_type is required and must be non-null; the other three fall back to
 * null, null and false when their key is absent. A round trip through toBundle and fromBundle
 * therefore returns equal values.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The defaults match the ones the readers use for absent keys, so an args object built with
 * defaults survives a round trip unchanged.
 */
data class DialogsDispatcherArgs(
	val dialogType: DialogType,
	val tripData: TripData? = null,
	val selectedPeriod: CatalogueProductDurationResponseBody? = null,
	val isStibm: Boolean = false
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		// If DialogType implements neither interface the call throws, whereas trip_data and
		// selected_period are simply not written in that case.
		if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
			result.putParcelable("dialog_type", this.dialogType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
			result.putSerializable("dialog_type", this.dialogType as Serializable)
		} else {
			throw UnsupportedOperationException(DialogType::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		// A null tripData is still written, so the key exists with a null value; fromBundle reads
		// it back as null rather than taking the absent-key default.
		if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
			result.putParcelable("trip_data", this.tripData as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
			result.putSerializable("trip_data", this.tripData as Serializable?)
		}
		if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
			result.putParcelable("selected_period",
					this.selectedPeriod as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
			result.putSerializable("selected_period",
					this.selectedPeriod as Serializable?)
		}
		// Written as a primitive, so this key is always present after toBundle.
		result.putBoolean("is_stibm", this.isStibm)
		return result
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		// Mirrors toBundle key for key, so fromSavedStateHandle can read back what this method
		// produces.
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
			result.set("dialog_type", this.dialogType as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
			result.set("dialog_type", this.dialogType as Serializable)
		} else {
			throw UnsupportedOperationException(DialogType::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
			result.set("trip_data", this.tripData as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
			result.set("trip_data", this.tripData as Serializable?)
		}
		if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
			result.set("selected_period",
					this.selectedPeriod as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
			result.set("selected_period",
					this.selectedPeriod as Serializable?)
		}
		result.set("is_stibm", this.isStibm)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DialogsDispatcherArgs {
			// Sets the class loader before any get, so Parcelable or Serializable values of app
			// classes can be unmarshalled from the bundle.
			bundle.setClassLoader(DialogsDispatcherArgs::class.java.classLoader)
			// For example, a bundle without dialog_type throws IllegalArgumentException, and so
			// does one mapping it to null, so the returned args always carry a type.
			val __dialogType : DialogType?
			if (bundle.containsKey("dialog_type")) {
				if (Parcelable::class.java.isAssignableFrom(DialogType::class.java) ||
						Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
					// Bundle.get returns the raw stored object, and this cast throws
					// ClassCastException if a different type is stored under this key.
					__dialogType = bundle.get("dialog_type") as DialogType?
				} else {
					throw UnsupportedOperationException(DialogType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__dialogType == null) {
					throw IllegalArgumentException("Argument \"dialog_type\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"dialog_type\" is missing and does not have an android:defaultValue")
			}
			val __tripData : TripData?
			if (bundle.containsKey("trip_data")) {
				if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
						Serializable::class.java.isAssignableFrom(TripData::class.java)) {
					__tripData = bundle.get("trip_data") as TripData?
				} else {
					throw UnsupportedOperationException(TripData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__tripData = null
			}
			val __selectedPeriod : CatalogueProductDurationResponseBody?
			if (bundle.containsKey("selected_period")) {
				if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
						|| Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
					__selectedPeriod =
							bundle.get("selected_period") as CatalogueProductDurationResponseBody?
				} else {
					throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
							+ " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__selectedPeriod = null
			}
			val __isStibm : Boolean
			// getBoolean yields false for a key mapped to null or to a non-boolean, so unlike the
			// SavedStateHandle reader this path never throws for is_stibm.
			if (bundle.containsKey("is_stibm")) {
				__isStibm = bundle.getBoolean("is_stibm")
			} else {
				__isStibm = false
			}
			return DialogsDispatcherArgs(__dialogType, __tripData, __selectedPeriod, __isStibm)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				DialogsDispatcherArgs {
			// Applies the same key rules as fromBundle, but without a class loader step, since the
			// handle returns the stored objects directly.
			val __dialogType : DialogType?
			if (savedStateHandle.contains("dialog_type")) {
				if (Parcelable::class.java.isAssignableFrom(DialogType::class.java) ||
						Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
					__dialogType = savedStateHandle.get<DialogType?>("dialog_type")
				} else {
					throw UnsupportedOperationException(DialogType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__dialogType == null) {
					throw IllegalArgumentException("Argument \"dialog_type\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"dialog_type\" is missing and does not have an android:defaultValue")
			}
			val __tripData : TripData?
			if (savedStateHandle.contains("trip_data")) {
				if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
						Serializable::class.java.isAssignableFrom(TripData::class.java)) {
					__tripData = savedStateHandle.get<TripData?>("trip_data")
				} else {
					throw UnsupportedOperationException(TripData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__tripData = null
			}
			val __selectedPeriod : CatalogueProductDurationResponseBody?
			if (savedStateHandle.contains("selected_period")) {
				if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)
						|| Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
					__selectedPeriod =
							savedStateHandle.get<CatalogueProductDurationResponseBody?>("selected_period")
				} else {
					throw UnsupportedOperationException(CatalogueProductDurationResponseBody::class.java.name
							+ " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__selectedPeriod = null
			}
			val __isStibm : Boolean?
			if (savedStateHandle.contains("is_stibm")) {
				// Unlike fromBundle, a present key with a null value is rejected: a handle holding
				// is_stibm = null throws instead of yielding false.
				__isStibm = savedStateHandle["is_stibm"]
				if (__isStibm == null) {
					throw IllegalArgumentException("Argument \"is_stibm\" of type boolean does not support null values")
				}
			} else {
				__isStibm = false
			}
			// The null check above smart-casts the Boolean? value, so it can be passed to the
			// non-null constructor parameter.
			return DialogsDispatcherArgs(__dialogType, __tripData, __selectedPeriod, __isStibm)
		}
	}
}
