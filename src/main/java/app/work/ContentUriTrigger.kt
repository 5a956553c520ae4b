/*
 * Value type that pairs a content URI with a descendants flag. Two triggers are equal only when
 * both fields match.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(val triggerForDescendants: Boolean, val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The classes must match exactly, so an instance of a subclass never equals one of this
        // class.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ContentUriTrigger

        if (uri != other.uri) {
            return false
        }
        if (triggerForDescendants != other.triggerForDescendants) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
