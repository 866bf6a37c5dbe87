/*
 * Holds an analytics event with a creation timestamp and category, action, label and value
 * strings, filled by setters that return this so calls can be chained. The Category and Action
 * enums carry short lowercase codes. Their overloaded setters store only that code string, so the
 * fields always hold plain strings whichever setter is used.
 */
package in.dortarix.godel.analytics;

import java.util.Date;

public class Event {
    /**
     * The timestamp is taken when the Event is constructed, not when its fields are later set.
     */
    public Date timestamp = new Date();
    public String category;
    public String action;
    public String label;
    public String value;

    public Event setCategory(String category) {
        this.category = category;
        return this;
    }

    public Event setAction(String action) {
        this.action = action;
        return this;
    }

    public Event setLabel(String label) {
        this.label = label;
        return this;
    }

    public Event setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Stores the enum's code, for example "acs" for ACS. A null category throws
     * NullPointerException inside toCode.
     */
    public Event setCategory(Category category) {
        this.category = Category.toCode(category);
        return this;
    }

    public Event setAction(Action action) {
        // Goes through the String overload, so both paths set the same field. A null action throws
        // before anything is set.
        setAction(action.getCode());
        return this;
    }

    public String getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public enum Category {
        UI("ui"),
        GODEL("godel"),
        ACS("acs"),
        CONFIG("config"),
        UBER("uber");

        public final String code;

        Category(String code) {
            this.code = code;
        }

        public static String toCode(Category category) {
            return category.code;
        }
    }

    public enum Action {
        CLICK("click"),
        ASYNC("async"),
        PREFERENCES("prefs"),
        CHECK("check"),
        WEBLAB("weblab"),
        FALLBACK("fallback"),
        ERROR("error"),
        INFO("info"),
        OTHER("other");

        public final String code;

        Action(String code) {
            this.code = code;
        }

        public String getCode() {
            return this.code;
        }
    }
}
