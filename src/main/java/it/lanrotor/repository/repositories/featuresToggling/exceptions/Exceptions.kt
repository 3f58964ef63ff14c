/*
 * Nests InvalidTariffException inside an object, so callers reference it as
 * Exceptions.InvalidTariffException.
 */
package it.lanrotor.repository.repositories.featuresToggling.exceptions

object Exceptions {
    class InvalidTariffException : Exception()
}
