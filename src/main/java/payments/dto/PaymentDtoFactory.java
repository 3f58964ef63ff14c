/*
 * Turns a domain payment into the sell-contracts DTO for its declared payment type. It passes the
 * payment and its type through non-null assertions tagged INVALID_PARAMETER, then switches on the
 * type and downcasts the payment to the concrete class that DTO's constructor takes.
 */
package payments.dto;

import it.obsanix.vts.sdk.domain.payments.VtsCashPayment;
import it.obsanix.vts.sdk.domain.payments.VtsCreditCardPayment;
import it.obsanix.vts.sdk.domain.payments.VtsNoPayment;
import it.obsanix.vts.sdk.domain.payments.VtsPayment;
import it.obsanix.vts.sdk.dto.domain.payments.VtsSellContractsCashPaymentDTO;
import it.obsanix.vts.sdk.dto.domain.payments.VtsSellContractsCreditCardPaymentDTO;
import it.obsanix.vts.sdk.dto.domain.payments.VtsSellContractsNoPaymentDTO;
import it.obsanix.vts.sdk.dto.domain.payments.VtsSellContractsPaymentDTO;
import it.obsanix.vts.sdk.errors.VtsError;
import it.obsanix.vts.sdk.utils.ValidationUtils;

public final class PaymentDtoFactory {

    public static VtsSellContractsPaymentDTO toPaymentDto(VtsPayment payment) {
        VtsError error = VtsError.INVALID_PARAMETER;
        ValidationUtils.assertNonNull(payment, error, "Payment cannot be null");
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        ValidationUtils.assertNonNull(payment.getPaymentType(), error, "Payment type cannot be null");

        switch (payment.getPaymentType()) {
            case CASH:
                // The cast depends on the declared type matching the runtime class; a mismatch
                // throws ClassCastException.
                return new VtsSellContractsCashPaymentDTO((VtsCashPayment) payment);
            case CREDIT_CARD:
                return new VtsSellContractsCreditCardPaymentDTO((VtsCreditCardPayment) payment);
            case NO_PAYMENT:
                return new VtsSellContractsNoPaymentDTO((VtsNoPayment) payment);
            default:
                // Types other than the three listed yield null, so callers must handle a null DTO.
                return null;
        }
    }
}
