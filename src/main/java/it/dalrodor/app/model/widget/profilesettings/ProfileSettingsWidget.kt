/*
 * Adds a profile settings card to a widget list. Each created view holder inflates
 * item__profile_settings and receives the login flag and the three injected services. Binding only
 * asks that holder to fill itself in. The widget keeps no per-view state, so update has nothing to
 * do, and the card is always visible.
 */
package it.dalrodor.app.model.widget.profilesettings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.HomeWidget
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.thank_you_page.datastore.IThankYouPage

class ProfileSettingsWidget(
    order: Int,
    context: Context,
    private val isLogged: Boolean,
    private val ssoService: ISSOService,
    val featureTogglingService: IFeatureTogglingService,
    val thankYouPageLocalRepository: IThankYouPage,
) : HomeWidget(order, context) {
    /**
     * The cast expects the holder made by onCreateViewHolder here; a holder of any other type
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as ProfileSettingsViewHolder).bindContent()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item__profile_settings, parent, false)

        return ProfileSettingsViewHolder(
            itemView = view,
            isLogged = isLogged,
            ssoService = ssoService,
            featureTogglingService = featureTogglingService,
            thankYouPageLocalRepository = thankYouPageLocalRepository,
        )
    }

    override fun update() {
        // nothing to update
    }

    override fun visible() = true
}
