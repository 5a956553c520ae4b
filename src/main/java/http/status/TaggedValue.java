/*
 * Response content pairing an int code with any value, with no behaviour beyond holding both.
 */
package http.status;

import content.ResponseContent;

public final class TaggedValue extends ResponseContent {
    public final Object value;
    public final int code;

    public TaggedValue(int code, Object value) {
        super();
        this.code = code;
        this.value = value;
    }
}
