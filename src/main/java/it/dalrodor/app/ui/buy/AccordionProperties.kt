/*
 * Bundles an accordion section's view, arrow icon, optional product fragment and mutable height.
 */
package it.dalrodor.app.ui.buy

import android.view.View
import android.widget.ImageView
import it.lanrotor.stibm.ProductFragment

data class AccordionProperties(
    val fragment: ProductFragment?,
    var height: Int,
    val view: View,
    val arrowIcon: ImageView
)
