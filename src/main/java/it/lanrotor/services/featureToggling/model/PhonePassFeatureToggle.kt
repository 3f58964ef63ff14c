/*
 * Toggle flag with an optional end-validity date, kept unparsed as a string.
 */
package it.lanrotor.services.featureToggling.model

data class PhonePassFeatureToggle(
    val toggleEnabled: Boolean,
    val fixPhonePassEndValidityDate: String?
)
