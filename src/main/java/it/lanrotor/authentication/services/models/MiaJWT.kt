package it.lanrotor.authentication.services.models

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.Serializable
import java.nio.charset.StandardCharsets

class MiaJWT(private val token: String) : Serializable {
    val userData: JWTPayload by lazy {
        val gson = Gson()
        // Takes the second dot-separated segment, the JWT payload; a token without a dot throws
        // here. The payload is read in either Base64 alphabet, URL-safe or standard.
        val json = Base64.decode(token.split(".")[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT).toString(
            StandardCharsets.UTF_8
        )
        // Fails early if the payload is not a JSON object
        JsonParser.parseString(json).asJsonObject
        gson.fromJson(json, JWTPayload::class.java)
    }

    fun isExpired(): Boolean {
        // The exp claim is in seconds, so current milliseconds are divided by 1000 before
        // comparing.
        return userData.expireAt < System.currentTimeMillis() / 1000
    }
}
