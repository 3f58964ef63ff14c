/*
 * Declares a bare Exception subclass, with no message or cause, for the address validation
 * package.
 */
package it.lanrotor.repository.repositories.addressValidation.exceptions

class AddressValidationException : Exception()
