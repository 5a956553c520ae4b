/*
 * Immutable value holding five packed color longs: background plus normal and disabled text and
 * icon colors. equals compares them pair by pair through PointHolder.areEqual. hashCode folds the
 * same five fields through HashCombiner. toString prints each color through StringBuilderHelper
 * and PointHolder.
 */
package ui.contextmenu;

import graphics.PointHolder;

import hashing.HashCombiner;

import text.StringBuilderHelper;

public final class ContextMenuColors {
    /**
     * Colors are packed longs that are compared and printed through PointHolder rather than as
     * plain numbers.
     */
    public final long backgroundColor;
    public final long textColor;

    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Any other type, null included, is unequal; the checks stop at the first differing color,
        // in declaration order.
        if (object instanceof ContextMenuColors other) {
            long otherBackgroundColor;

            otherBackgroundColor = other.backgroundColor;

            if (!PointHolder.areEqual(backgroundColor, otherBackgroundColor)) {
                return false;
            } else if (!PointHolder.areEqual(textColor, other.textColor)) {
                return false;
            } else if (!PointHolder.areEqual(iconColor, other.iconColor)) {
                return false;
            } else if (!PointHolder.areEqual(disabledTextColor, other.disabledTextColor)) {
                return false;
            } else {
                return PointHolder.areEqual(disabledIconColor, other.disabledIconColor);
            }
        } else {
            return false;
        }
    }


    @Override
    public int hashCode() {
        int marker = PointHolder.marker;
        // Nests combine calls with factor 31 so the colors enter in declaration order, seeded with
        // backgroundColor's hash times 31; disabledIconColor's hash is then added on directly. Any
        // field that equals compares must also be folded in here.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(backgroundColor) * 31, 31, textColor), 31, iconColor), 31, disabledTextColor);
        return Long.hashCode(disabledIconColor) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call receives one color plus the label of the next field, so the labels chain in
        // declaration order; the final color goes through asString before the closing parenthesis.
        StringBuilderHelper.appendColor(backgroundColor, ", textColor=", builder);
        StringBuilderHelper.appendColor(textColor, ", iconColor=", builder);
        StringBuilderHelper.appendColor(iconColor, ", disabledTextColor=", builder);
        StringBuilderHelper.appendColor(disabledTextColor, ", disabledIconColor=", builder);
        return builder.append(PointHolder.asString(disabledIconColor)).append(')').toString();
    }
}
