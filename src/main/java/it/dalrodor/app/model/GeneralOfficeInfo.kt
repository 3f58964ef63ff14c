/*
 * Mutable holder for an office's opening times, alerts, exceptional closing periods and times,
 * open flag, address, distance text and coordinates.
 */
package it.dalrodor.app.model

import it.dalrodor.app.model.crud.ExceptionPeriodAndDates
import it.dalrodor.app.model.crud.GeneralAlert
import it.dalrodor.app.model.crud.OpeningTimes

/**
 * Every property defaults to null, so an instance can be built empty and filled in step by step.
 */
data class GeneralOfficeInfo(
    var openingTimes: OpeningTimes? = null,
    var generalAlerts: GeneralAlert? = null,
    var extraordinaryClosingDates: ExceptionPeriodAndDates? = null,
    var exceptionTimes: ExceptionPeriodAndDates? = null,
    var isOpen: Boolean? = null,
    var address: String? = null,
    var distanceFrom: String? = null,
    var coordinates: List<Double>? = null
)
