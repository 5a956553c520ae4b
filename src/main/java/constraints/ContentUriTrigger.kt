/*
 * Value holder pairing a content URI with a descendants flag; equals and hashCode use both fields,
 * so two triggers match only when both agree.
 */
package constraints

import android.net.Uri

class ContentUriTrigger(
    val forDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ContentUriTrigger

        return uri == other.uri && forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        return 31 * uri.hashCode() + forDescendants.hashCode()
    }
}
