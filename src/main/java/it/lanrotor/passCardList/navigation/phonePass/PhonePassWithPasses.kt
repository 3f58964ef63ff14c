/*
 * Phone-pass navigation destination with route "phone_pass". Its argument list is empty, so
 * nothing is read from the route.
 */
package it.lanrotor.passCardList.navigation.phonePass

import androidx.navigation.NamedNavArgument
import it.lanrotor.navigation.IFeatureNavigation

object PhonePassWithPasses: IFeatureNavigation {
    override val arguments: List<NamedNavArgument> = emptyList()
    override val pageRoute = "phone_pass"
}
