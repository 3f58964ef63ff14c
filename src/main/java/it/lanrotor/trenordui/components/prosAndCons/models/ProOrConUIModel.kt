package it.lanrotor.trenordui.components.prosAndCons.models

/**
 * Model for handling information about a single Pro or Cons entry.
 */
public data class ProOrConUIModel(
    val isPositive: Boolean,
    val title: String,
    val body: String? = null,
) {
    /**
     * Spells out the same format a data class would generate, so log output keeps this shape even
     * if the class stops being a data class.
     */
    override fun toString(): String =
        "ProOrConUIModel(isPositive=$isPositive, title=$title, body=$body)"
}
