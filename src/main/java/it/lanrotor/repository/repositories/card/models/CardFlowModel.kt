/*
 * Parcelable two-value enum, physical or virtual, passable through Android bundles.
 */
package it.lanrotor.repository.repositories.card.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CardFlowModel: Parcelable {
    PHYSICAL,
    VIRTUAL
}
