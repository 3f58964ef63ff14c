/*
 * Feeds a three-page pager with the buy screens. Page 0 lists ticket, daily and carnet products,
 * page 1 deals with passes, and every other position shows the Mpx purchase screen. Which fragment
 * page 1 gets depends on login state and showBuy at the moment the pager asks for that page.
 */
package it.dalrodor.app.ui.buy

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.dalrodor.app.ui.buy.pass.PassChoiceFragment
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.sso.service.ISSOService

class BuyTypePagerAdapter(
    fragment: Fragment,
    val ssoService: ISSOService
) : FragmentStateAdapter(fragment) {

    /**
     * Setting this triggers no refresh here; it only affects page 1 the next time createFragment
     * runs for it.
     */
    var showBuy: Boolean = false

    /**
     * The count is fixed, so positions are 0 to 2 and position 2 lands in the else branch.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when {
        position == 0 -> BuyProductFragment.newInstance(
            accordionsTypes = listOf(AccordionType.STIBM_ZONES, AccordionType.FROM_TO, AccordionType.IVOL),
            productTypes = listOf(
                CatalogueProductCategoryResponseBody.TICKET,
                CatalogueProductCategoryResponseBody.DAILY,
                CatalogueProductCategoryResponseBody.CARNET
            )
        )
        // A logged-in user with showBuy false sees the pass choice screen; a logged-out user, or
        // one with showBuy true, goes straight to the pass product list.
        position == 1 && ssoService.isUserLogged() && !showBuy -> PassChoiceFragment()
        // The pass list omits the IVOL accordion that page 0 shows.
        position == 1 -> BuyProductFragment.newInstance(
            accordionsTypes = listOf(AccordionType.STIBM_ZONES, AccordionType.FROM_TO),
            productTypes = listOf(CatalogueProductCategoryResponseBody.PASS)
        )
        else -> BuyMpxFragment()
    }
}
