/*
 * Shows a single tap-and-go ticket: it reads the ticket, QR code, PNR code and user token from the
 * intent, hands them to a details fragment, keeps the screen on at full brightness and links the
 * bottom navigation to the other main screens. The fragment reference is kept so that
 * onResumeFragments can restart its background QR validation once its job has stopped. Back closes
 * the activity when only the details entry remains on the back stack.
 */
package it.dalrodor.app.ui.tickets

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.activity.DiscoveryActivity
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.fragments.TapAndGoTicketDetailsFragment
import it.lanrotor.ticket_service_repository.services.models.Ticket

@AndroidEntryPoint
class TapAndGoTicketDetailsActivity : Hilt_TapAndGoTicketDetailsActivity() {

    var ticket: Ticket? = null
    var detailsFragment: TapAndGoTicketDetailsFragment? = null
    /**
     * These start as empty strings but become null in onCreate when the matching extra is absent,
     * since getStringExtra returns null for a missing key.
     */
    var pnrAtmCode: String? = ""
    var qrCode: String? = ""
    var userToken: String? = ""

    override fun onBackPressed() {
        // onCreate pushes the details fragment as the single back stack entry, so a count of 1
        // means finishing rather than popping it and leaving the container empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__tap_and_go_ticket_detail)
        this.setupToolbar(getString(R.string.TapAndGoTicketDetailTitle))

        ticket = intent.getParcelableExtra("ARG_TAP_AND_GO_TICKET")
        qrCode = intent.getStringExtra("ARG_QR_CODE")
        pnrAtmCode = intent.getStringExtra("ARG_PNR_ATM")
        userToken = intent.getStringExtra("ARG_USER_TOKEN")

        // The screen stays on and brightness is set to 1, the top of the 0 to 1 range; the
        // attributes are assigned back to the window so the change applies.
        this.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val layout = this.window.attributes
        layout.screenBrightness = 1f
        this.window.attributes = layout

        // Extras missing from the intent reach the fragment as null; the ticket_details back stack
        // entry added here is what onBackPressed counts.
        detailsFragment = TapAndGoTicketDetailsFragment.newInstance(ticket, qrCode, pnrAtmCode, userToken)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, detailsFragment!!, "tap-details")
            .addToBackStack("ticket_details").commit()
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right
        )

        (findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view))?.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Each handled item opens its screen with a new intent without finishing this one, and buy and
     * discovery also send an analytics event. It always returns true, and unlisted ids do nothing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                val i = Intent(this, NewHomeActivity::class.java)
                startActivity(i)
            }
            R.id.nav_buy -> {
                TNApplication.instance.analytics.send("Homepage", "profilo", "tap_profilo", "homepage-profilo")
                val buyActivity = Intent(this, BuyActivity::class.java)
                startActivity(buyActivity)
            }
            R.id.nav_profile -> {
                val i = Intent(this, ProfileActivity::class.java)
                startActivity(i)
            }

            R.id.nav_discovery -> {
                TNApplication.instance.analytics.send("Homepage", "discovery", "tap_discovery", "homepage-lista_offerte_discovery")
                val discoveryIntent = Intent(this, DiscoveryActivity::class.java)
                startActivity(discoveryIntent)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // nav_my_tickets has no branch in onNavigationItemSelected, so marking it selected starts
        // no activity.
        this.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_my_tickets
        TNApplication.instance.analytics.sendScreenName("I miei biglietti")
    }

    public override fun onResumeFragments() {
        super.onResumeFragments()


        // Validation restarts only for an attached fragment whose job exists and is no longer
        // active, so a running job is not started twice and a null job is left alone.
        if (detailsFragment != null && detailsFragment?.isDetached == false) {
            if (detailsFragment?.job != null && detailsFragment?.job!!.isActive == false) {
                detailsFragment?.startBackgroundQRCodeValidation()
            }
        }
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) { TODO("Not yet implemented") }
}
