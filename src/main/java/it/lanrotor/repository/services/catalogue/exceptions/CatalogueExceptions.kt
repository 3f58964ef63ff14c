/*
 * Groups catalogue exception types; the invalid-tariff one carries no message or cause.
 */
package it.lanrotor.repository.services.catalogue.exceptions

object CatalogueExceptions {
    class InvalidTariffException : Exception()
}
