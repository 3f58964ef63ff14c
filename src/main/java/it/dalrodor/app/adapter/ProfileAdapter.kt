/*
 * Builds the profile screen from two widgets.
 */
package it.dalrodor.app.adapter

import android.content.Context
import it.dalrodor.app.model.widget.profileoffers.ProfileOffersWidget
import it.dalrodor.app.model.widget.profilesettings.ProfileSettingsWidget
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.SSOService
import it.lanrotor.thank_you_page.datastore.IThankYouPage

@Deprecated ("")
class ProfileAdapter(
    ctx: Context,
    isLogged: Boolean,
    ssoService: SSOService,
    val featureTogglingService: IFeatureTogglingService,
    val thankYouPageLocalRepository: IThankYouPage
) : WidgetAdapter(ctx) {
    // The offers widget gets the fixed first argument 1 and the settings widget gets 2. The
    // settings widget also receives the login state, the SSO and feature-toggling services, and
    // the thank-you-page repository.
    init {
        addWidget(ProfileOffersWidget(1, context))
        addWidget(ProfileSettingsWidget(
            2,
            context,
            isLogged,
            ssoService,
            featureTogglingService,
            thankYouPageLocalRepository
        ))
    }
}
