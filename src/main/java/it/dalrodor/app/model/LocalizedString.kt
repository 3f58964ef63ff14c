/*
 * Pairs a language code with a text, serialized under the keys language and value. The language is
 * ENG's string when none is passed to the constructor.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("Use localization service instead")
data class LocalizedString(
        @SerializedName(
            value="language")
        var language : String = Language.ENG.value,

        @SerializedName(
            value="value")
        var value : String
    ) : Serializable
