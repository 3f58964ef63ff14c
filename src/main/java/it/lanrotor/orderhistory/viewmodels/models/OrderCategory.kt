/*
 * Holds one order category for display: its kind, singular and plural labels, a drawable icon and
 * an observable visibility flag.
 */
package it.lanrotor.orderhistory.viewmodels.models

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState

data class OrderCategory(
    val category: OrderCategoryEnum,
    val descriptionPlural: String,
    val descriptionSingular: String,
    val toShow: MutableState<Boolean>,
    @DrawableRes val icon: Int)
