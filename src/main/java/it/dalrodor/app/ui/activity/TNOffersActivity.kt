package it.dalrodor.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.ui.fragment.TNOffersDetailFragment

/**
 * Detail of one offer of the profile's offers widget; the offer comes as ARG_GENERAL_NEWS.
 */
class TNOffersActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentHostContent(savedInstanceState == null) {
            // The fragment gets all intent extras as its arguments, including ARG_GENERAL_NEWS.
            TNOffersDetailFragment().apply { arguments = intent.extras }
        }
        // A missing extra, or one of another type, leaves the title null.
        title = (intent.getSerializableExtra("ARG_GENERAL_NEWS") as? TNOfferNews)?.title
    }
}
