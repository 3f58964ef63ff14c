/*
 * Names the outcomes a phone-pass device check can report.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

enum class PhonePassDeviceStatus {
    REQUEST_ALREADY_BEEN_MADE,
    NO_PASS_ON_THIS_DEVICE,
    PASS_ON_THIS_DEVICE,
    PASS_ON_OTHER_DEVICE,
    GENERIC_ERROR
}
