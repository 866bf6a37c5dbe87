package unnamed;

/**
 * The kinds of contact field a sign-in form asks for.
 */
public final class ContactFieldType {
    public static final String EMAIL_TYPE = "email";
    public static final String PHONE_TYPE = "phone";
    public static final String TEXT_TYPE = "text";

    private ContactFieldType() {
    }
}
