/*
 * Holds a non-null text on top of the base text type. The constructor rejects null through the
 * Kotlin runtime check, and the getter returns the text as stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TextItem2 extends BaseText {
    public final String text;

    public TextItem2(@NotNull String text) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}
