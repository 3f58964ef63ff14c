/*
 * Two validity kinds, paired one to one with ValidityTypeEntity by the mappers.
 */
package it.lanrotor.carnetServiceRepository.service

enum class ValidityType {
    STANDARD,
    UNTIL_MIDNIGHT,
}
