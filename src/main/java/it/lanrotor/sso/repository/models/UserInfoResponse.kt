/*
 * Carries the result of a user info lookup, read by Gson from PascalCase keys.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Success and failure share this shape: displayName, errorMessage and errorKey are nullable, while
 * isAuthenticated and authenticationFailureReason report the outcome.
 */
data class UserInfoResponse(
        @SerializedName("Id")
        val userId: Long,
        @SerializedName("DisplayName")
        val displayName: String?,
        @SerializedName("ErrorMessage")
        val errorMessage: String?,
        @SerializedName("ErrorKey")
        val errorKey: String?,
        @SerializedName("UserName")
        val username: String,
        @SerializedName("IsAuthenticated")
        val isAuthenticated: Boolean,
        @SerializedName("ProfileLevel")
        val profileLevel: Long,
        @SerializedName("AuthenticationFailureReason")
        val authenticationFailureReason: Int
)
