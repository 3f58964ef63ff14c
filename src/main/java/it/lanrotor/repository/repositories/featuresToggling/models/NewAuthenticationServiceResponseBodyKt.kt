/*
 * Converts a string to DefaultProviders: only exact "SSO" gives SSO, while "sso" or any other text
 * gives AZURE.
 */
@file:JvmName("NewAuthenticationServiceResponseBodyKt")

package it.lanrotor.repository.repositories.featuresToggling.models

fun String.toDefaultProvider() =
    if (this == "SSO") DefaultProviders.SSO
    else DefaultProviders.AZURE
