package com.lormevan.consumer.payament.viewmodel;

/**
 * Texts and numbers of the bank OTP page; the short getters are the names the screen reads.
 */
public final class PaymentOtpPageViewModel {
    private final String header;
    private final String target;
    private final String hint;
    private final int timeoutSeconds;
    private final String resendText;
    private final String bankAuthText;
    private final String redirectText;
    private final int otpLength;

    public PaymentOtpPageViewModel(String header, String target, String hint, int timeoutSeconds,
                                   String resendText, String bankAuthText, String redirectText, int otpLength) {
        this.header = header;
        this.target = target;
        this.hint = hint;
        this.timeoutSeconds = timeoutSeconds;
        this.resendText = resendText;
        this.bankAuthText = bankAuthText;
        this.redirectText = redirectText;
        this.otpLength = otpLength;
    }

    public String a() {
        return redirectText;
    }

    public String b() {
        return bankAuthText;
    }

    public int c() {
        return otpLength;
    }

    public String d() {
        return hint;
    }

    public String e() {
        return target;
    }

    public String f() {
        return resendText;
    }

    public int g() {
        return timeoutSeconds;
    }

    public String h() {
        return header;
    }
}
