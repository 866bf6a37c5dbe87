/*
 * Models gender as two singletons, Female and Male, each holding the lowercase label it passes up
 * to Gender.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Gender {

    public final String label;

    public Gender(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Takes a Kotlin DefaultConstructorMarker and ignores it; both subclasses pass null for it.
     */
    public Gender(String label, DefaultConstructorMarker marker) {
        this(label);
    }

    public static final class Female extends Gender {
        public static final Gender.Female INSTANCE = new Gender.Female();

        public Female() {
            super("female", null);
        }
    }

    public static final class Male extends Gender {
        public static final Gender.Male INSTANCE = new Gender.Male();

        public Male() {
            super("male", null);
        }
    }
}
