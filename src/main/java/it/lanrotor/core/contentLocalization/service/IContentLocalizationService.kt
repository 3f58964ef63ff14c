/*
 * Contract for reporting which Language matches the current system setting.
 */
package it.lanrotor.core.contentLocalization.service

import it.lanrotor.core.contentLocalization.service.models.Language

import java.io.Serializable

interface IContentLocalizationService : Serializable {
    fun getSystemLanguage(): Language
}
