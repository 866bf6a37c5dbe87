package unnamed;

/**
 * A request that carries a one-time password and the token of the verified phone.
 */
public interface OtpRequest {

    void setOtp(String otp);

    void setPhoneVerificationToken(String phoneVerificationToken);
}
