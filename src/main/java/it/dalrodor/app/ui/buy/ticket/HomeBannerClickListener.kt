/*
 * Handles a tap on a home banner by logging an analytics event and then opening the banner's link
 * through a VIEW intent.
 */
package it.dalrodor.app.ui.buy.ticket

import android.content.Intent
import android.net.Uri
import android.view.View
import it.dalrodor.app.model.widget.homebanner.HomeBanner

class HomeBannerClickListener(
    @JvmField val fragment: BuyMpxFragment,
    @JvmField val homeBanner: HomeBanner
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.send(
            "Malpensa Express",
            "news",
            "tap_banner_malpensa",
            "acquista_malpensa-banner"
        )
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        fragment.requireContext().startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse(homeBanner.link)
            )
        )
    }
}
