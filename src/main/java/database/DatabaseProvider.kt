package database

/**
 * Opens connections by path; native availability defaults to false.
 */
interface DatabaseProvider {
    fun open(path: String): DatabaseConnection

    fun isNativeAvailable(): Boolean = false
}
