/*
 * The when expression has no else branch, so a new Language value would need its own branch here.
 */
package it.lanrotor.services.featureToggling.model

import it.lanrotor.core.contentLocalization.service.models.Language

data class LocalizedInfoboxText(
  val it: String,
  val en: String
) {
  fun getLocalizedText(language: Language): String {
    return when (language) {
      Language.ITALIAN -> it
      Language.ENGLISH -> en
    }
  }
}
