/*
 * Immutable option holding an id, an optional extra id and a label. toString returns only the
 * label, so anything that renders items through toString shows the text.
 */
package app.listeners;

public final class LabeledOption {
    public final int id;
    public final Integer extraId;
    public final String text;

    public LabeledOption(int id, String str) {
        // The two-argument form leaves extraId null.
        this(id, null, str);
    }

    public LabeledOption(int id, Integer num, String str) {
        this.id = id;
        this.text = str;
        this.extraId = num;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
