/*
 * Immutable pair of integer values for the entry and exit animations. equals compares them by
 * value, and toString prints both.
 */
package com.moengage.inapp.internal.model;

/**
 * An Animation is the entry and exit animation that can be applied to the In-App campaigns.
 */
public class Animation {
    public final int entry;
    public final int exit;

    public Animation(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // Animation holding the same two values.
        if (o == null || getClass() != o.getClass()) return false;

        Animation animation = (Animation) o;

        // Entry is compared first and exit only after it, and both must match for the result to be
        // true.
        if (entry != animation.entry) return false;
        return exit == animation.exit;
    }

    @Override
    public String toString() {
        return "Animation{" +
                "entry=" + entry +
                ", exit=" + exit +
                '}';
    }
}
