package unnamed;

/**
 * Kinds of user-detail fields in account linking and onboarding: each pairs the field type the
 * server sends with the view type of the list that shows it.
 */
public enum LinkAccountType {
    EMAIL_TYPE(new Pair("email", 1)),
    PHONE_TYPE(new Pair("phone", 2)),
    TEXT_TYPE(new Pair("name", 3));

    public static final Companion Companion = new Companion();

    private final Pair pair;

    LinkAccountType(Pair pair) {
        this.pair = pair;
    }

    public final Pair getPair() {
        return pair;
    }

    public static final class Pair {
        private final String type;
        private final int viewType;

        public Pair(String type, int viewType) {
            this.type = type;
            this.viewType = viewType;
        }

        public final String getType() {
            return type;
        }

        public final int getViewType() {
            return viewType;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** The field kind of a server field type, ignoring case; null when none matches. */
        public final LinkAccountType fromType(String type) {
            for (LinkAccountType value : values()) {
                if (value.pair.type.equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return null;
        }

        /** The list view type of a server field type; unknown types show as text fields. */
        public final int getViewType(String type) {
            LinkAccountType value = fromType(type);
            return (value != null ? value : TEXT_TYPE).pair.viewType;
        }

        public final LinkAccountType fromViewType(int viewType) {
            for (LinkAccountType value : values()) {
                if (value.pair.viewType == viewType) {
                    return value;
                }
            }
            return TEXT_TYPE;
        }
    }
}
