package unnamed;

import com.lormevan.consumer.payament.v2.models.EmiInstallment;

/**
 * An EMI plan picked on the payment page, with its position in the list of plans.
 */
public final class EmiInstallmentDataWrapper {
    private final EmiInstallment installment;
    private final int position;

    public EmiInstallmentDataWrapper(EmiInstallment installment, int position) {
        this.installment = installment;
        this.position = position;
    }

    public EmiInstallment getInstallment() {
        return installment;
    }

    public EmiInstallment getEmiInstallment() {
        return installment;
    }

    public int getPosition() {
        return position;
    }
}
