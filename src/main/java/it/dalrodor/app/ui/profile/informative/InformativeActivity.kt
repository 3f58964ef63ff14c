/*
 * Inflates the activity__buy layout and attaches the profile navigation graph to it, with
 * dependency injection supplied by the generated Hilt base class it extends.
 */
package it.dalrodor.app.ui.profile.informative

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage

@AndroidEntryPoint
class InformativeActivity : Hilt_InformativeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity__buy)
        setupNavController(R.navigation.navigation__profile)
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }
}
