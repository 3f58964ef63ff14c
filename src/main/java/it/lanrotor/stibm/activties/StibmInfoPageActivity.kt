/*
 * Shows an information screen. onCreate inflates the layout, reads a localized title and passes it
 * to setupToolbar. setupToolbar hides both logo images, shows the title text, makes the toolbar
 * the action bar and sends its navigation click to back navigation.
 */
package it.lanrotor.stibm.activties

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.stibm.R
import it.lanrotor.trenordstrings.R as StringResource

@AndroidEntryPoint
class StibmInfoPageActivity : Hilt_StibmInfoPageActivity() {

    /**
     * Assigned only inside setupToolbar, so reading it before that call throws.
     */
    private lateinit var toolbar : Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setupToolbar, whose view lookups search this layout; without it the
        // `!!` on the toolbar lookup throws.
        setContentView(R.layout.activity_stibm_info_page)
        val title = getString(StringResource.string.StibmInfoActivityTitle)
        setupToolbar(title)

    }

    /**
     * The up arrow shows only when isFirstPage is exactly false; true or null hides it. onCreate
     * relies on the default, so the arrow shows.
     */
    fun setupToolbar(title : String, isFirstPage: Boolean? = false){
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // Each lookup uses a safe call, so a missing view is skipped without error.
        toolbar.findViewById<ImageView?>(R.id.iv__toolbar_logo_mpx)?.visibility = View.GONE
        toolbar.findViewById<ImageView?>(R.id.iv__toolbar_logo)?.visibility = View.GONE
        toolbar.findViewById<TextView?>(R.id.tv__toolbar_title)?.visibility = View.VISIBLE
        toolbar.findViewById<TextView?>(R.id.tv__toolbar_title)?.text = title
        setSupportActionBar(toolbar)
        // Set after setSupportActionBar so this listener is the one the toolbar keeps.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(isFirstPage == false)
    }
}
