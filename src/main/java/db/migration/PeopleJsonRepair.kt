package db.migration

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The people repair of the version-33 migration (MediaMigration, default branch). actorsJson and
 * directorsJson hold a JSON array of objects that carry a "name" (actors: name, id, order,
 * profilePath; directors: id, name), which is what the people search matches on. A column written
 * as a plain array of names is rewritten into that shape; anything else is left as it is.
 *
 * Returns the repaired JSON, or null when the value needs no repair (null, blank, not an array,
 * already objects, or not readable).
 */
object PeopleJsonRepair {
    @JvmStatic
    fun repair(json: String?, actors: Boolean): String? {
        if (json.isNullOrBlank()) return null
        val array = try {
            JsonParser.parseString(json)
        } catch (e: RuntimeException) {
            return null
        }
        if (!array.isJsonArray) return null
        val items = array.asJsonArray
        if (items.size() == 0) return null
        val repaired = JsonArray()
        var changed = false
        for ((index, item) in items.withIndex()) {
            if (item.isJsonPrimitive && item.asJsonPrimitive.isString) {
                val person = JsonObject()
                person.addProperty("name", item.asString)
                if (actors) person.addProperty("order", index)
                repaired.add(person)
                changed = true
            } else {
                repaired.add(item)
            }
        }
        return if (changed) repaired.toString() else null
    }
}
