package app.scan

/**
 * How a scan scope finds its folder: by path, or by the folder id of a cloud drive that addresses
 * folders by id (GUANGYAPAN and PAN123).
 */
enum class LocatorMode {
    PATH,
    FOLDER_ID;

    companion object {
        @JvmStatic
        fun forSourceType(type: SourceType): LocatorMode =
            if (type.ordinal != 5 && type.ordinal != 6) PATH else FOLDER_ID
    }
}
