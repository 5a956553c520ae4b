package androidx.room

import androidx.media3.session.legacy.s

class t1_2(
    private val deferForeignKeys: Boolean,
    private val tableNames: Array<String>,
) : suspend (q2_2) -> Unit {
    override suspend fun invoke(connection: q2_2) {
        if(deferForeignKeys)
            connection.s("PRAGMA defer_foreign_keys = TRUE")
        for(tableName in tableNames){
            // For example, users becomes DELETE FROM `users`.
            val sql = buildString {
                append("DELETE FROM `")
                append(tableName)
                append('`')
            }
            connection.s(sql)
        }
    }
}
