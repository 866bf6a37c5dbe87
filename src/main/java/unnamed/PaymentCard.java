package unnamed;

import java.util.List;

/**
 * A saved card as the payment page shows it: its token, masked number, holder, bank and type, and
 * the CVV lengths it takes (with the CVV the user typed).
 */
public class PaymentCard {
    public String cardId;
    public String cardNumber;
    public String userName;
    public String bankName;
    public String cardType;
    public List<Integer> cvvLengths;
    public int maxCvvLength;
    public String cvv;
    public boolean hideDeleteIcon;
}
