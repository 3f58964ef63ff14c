/*
 * Marks an invalid STIBM zone by its type alone; it carries no message or cause.
 */
package it.lanrotor.catalogue.exceptions

class InvalidSTIBMZone : Exception()
