package it.dalrodor.app.ui.qrCode

import android.os.Bundle
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.constants.TNArgs
import it.dalrodor.app.databinding.ActivityQrCodeTicketDetailBinding
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody

/**
 * Shows one ticket with its QR code, to be checked on board; the ticket arrives in the
 * [TNArgs.ARG_TICKET] extra.
 */
@AndroidEntryPoint
class QrCodeTicketDetailsActivity : Hilt_QrCodeTicketDetailsActivity() {

    private lateinit var binding: ActivityQrCodeTicketDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(getString(R.string.TapAndGoTicketDetailTitle))

        // The code must stay readable for the inspector: screen kept on at full brightness.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A brightness of 1f is the maximum, and it overrides the system level only while this
        // window is shown.
        window.attributes = window.attributes.apply { screenBrightness = 1f }

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // The ticket may be null; the fragment then binds nothing and the screen stays empty.
            val ticket = intent.getParcelableExtra<TicketResponseBody>(TNArgs.ARG_TICKET)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container_fragment, QrCodeTicketDetailsFragment.newInstance(ticket))
                .commit()
        }
    }

    // This screen shows no home widgets.
    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {}
}
