/*
 * Picks the message language from the JVM default locale: Italian when its language code is
 * Italian, English for any other locale.
 */
package it.lanrotor.core.contentLocalization.service

import it.lanrotor.core.contentLocalization.service.models.Language

import java.util.Locale

import javax.inject.Inject

class ContentLocalizationService @Inject constructor() : IContentLocalizationService {
    override fun getSystemLanguage(): Language {
        return if (Locale.getDefault().language == java.util.Locale("it").language) Language.ITALIAN else Language.ENGLISH
    }
}
