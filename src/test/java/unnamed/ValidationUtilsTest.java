package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void phoneNumbersAreEightToThirteenPlainDigits() {
        assertTrue(ValidationUtils.isValidPhoneNumber("12345678"));
        assertTrue(ValidationUtils.isValidPhoneNumber("1234567890123"));
        assertFalse(ValidationUtils.isValidPhoneNumber("1234567"));
        assertFalse(ValidationUtils.isValidPhoneNumber("12345678901234"));
        assertFalse(ValidationUtils.isValidPhoneNumber("+9198765432"));
        assertFalse(ValidationUtils.isValidPhoneNumber("98765-43210"));
        assertFalse(ValidationUtils.isValidPhoneNumber(null));
    }

    @Test
    public void namesAreTwoToFiftyLettersDotsAndSpaces() {
        assertTrue(ValidationUtils.isValidName("Jo"));
        assertTrue(ValidationUtils.isValidName("A. Müller"));
        assertFalse(ValidationUtils.isValidName("J"));
        assertFalse(ValidationUtils.isValidName("R2D2"));
        assertFalse(ValidationUtils.isValidName(""));
    }

    @Test
    public void emailsNeedTheAddressForm() {
        assertTrue(ValidationUtils.isValidEmail("guest@example.com"));
        assertFalse(ValidationUtils.isValidEmail("guest@"));
        assertFalse(ValidationUtils.isValidEmail(""));
        assertFalse(ValidationUtils.isValidEmail(null));
    }
}
