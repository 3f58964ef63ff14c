package it.lanrotor.core.mappers

import it.lanrotor.core.contentLocalization.service.models.Language

/**
 * Return language string (it, en) from [Language]
 */
fun Language.toISOA2String(): String {
    // Exhaustive over Language, so adding a language forces a new code here.
    return when (this) {
        Language.ITALIAN -> "it"
        Language.ENGLISH -> "en"
    }
}
