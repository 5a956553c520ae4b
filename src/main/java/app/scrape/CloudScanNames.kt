package app.scrape

import app.cloud.resolver.CloudDriveFile
import app.media5.ParsedInfo

/*
 * The names CloudScanCoordinator gives to members of the cloud-drive file and the parsed file
 * name: a file is a video by its extension (CloudDriveFile.isVideo), and the title the parser
 * cleaned is ParsedInfo.title.
 */

/** Whether the file's extension is one of the video extensions. */
internal fun CloudDriveFile.isVideoFile(): Boolean = isVideo()

/** The title the file-name parser cleaned. */
internal val ParsedInfo.cleanTitle: String
    get() = title
