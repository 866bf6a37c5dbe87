/*
 * Value type for a border: a Color plus a radius and a width as doubles, with value-based equals
 * and a readable toString.
 */
package com.moengage.inapp.internal.model;

/**
 * A Border represents the border that is shown to the user on the In-App campaigns.
 */
public class Border {

    public final Color color;
    public final double radius;
    public final double width;

    public Border(Color color, double radius, double width) {
        this.color = color;
        this.radius = radius;
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Border border = (Border) o;

        // Double.compare is used instead of == so that NaN equals NaN while 0.0 and -0.0 stay
        // distinct, which keeps equals reflexive for NaN values.
        if (Double.compare(border.radius, radius) != 0) return false;
        if (Double.compare(border.width, width) != 0) return false;
        // Null-safe color check: two borders whose colors are both null match; otherwise the
        // result comes from Color.equals.
        return color != null ? color.equals(border.color) : border.color == null;
    }

    @Override
    public String toString() {
        return "Border{" +
                "color='" + color + '\'' +
                ", radius=" + radius +
                ", width=" + width +
                '}';
    }
}
