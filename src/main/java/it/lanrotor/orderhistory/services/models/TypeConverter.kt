/*
 * Copies a repository payment status into the service model, keeping paid and paymentDate.
 */
package it.lanrotor.orderhistory.services.models

import it.lanrotor.orderhistory.repositories.model.PaymentStatusResponseBody

fun PaymentStatusResponseBody.toPaymentStatus(): PaymentStatus {
    return PaymentStatus(this.paid, this.paymentDate)
}
