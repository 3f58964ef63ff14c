/*
 * Lists the two card kinds, which can be written to a Parcel or serialized.
 */
package it.lanrotor.trenordui.components.userCard.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UserCardType : Parcelable, Serializable {
    VIRTUAL, PHYSICAL
}
