/*
 * Extracts subtitle files from a ZIP archive on disk into an output directory, under a
 * 31457280-byte cap and a 100-entry cap. The archive is checked for existence and on-disk length,
 * then streamed entry by entry through the SubtitleArchive's extractEntry. Each result is tallied
 * as a kept file, a security violation or a skip. Kept files are ranked by a ResultComparator and
 * the top five are returned. Every telemetry event carries the same random extraction id.
 */
package app.subtitle

import java.io.File
import java.io.FileInputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Early rejections return FileNotFound or SizeExceeded. A full pass returns ExtractionSuccess or
 * SecurityViolations. Any exception not caught for a single entry returns
 * UnexpectedExtractionError. The use blocks close both streams even on the return from inside the
 * loop.
 */
suspend fun zipExtractionCoroutine(
    zipFilePath: String,
    outputDir: String,
    processor: SubtitleArchive,
    extractionFilters: List<ExtractionFilter>,
    sourcePrefix: String
): ExtractionOutcome {
    val startTime = System.currentTimeMillis()
    // A new UUID per call, attached to every event logged here and to the later outcomes;
    // FileNotFound and SizeExceeded do not carry it.
    val extractionId = UUID.randomUUID().toString()
    
    try {
        HashTelemetry.logStartWithDefaults(
            source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
            properties = mapOf(
                "extraction_id" to extractionId,
                "zip_file_path" to zipFilePath,
                "output_dir" to outputDir
            )
        )
        
        val zipFile = File(zipFilePath)
        if (!zipFile.exists()) {
            HashTelemetry.logFailureWithDefaults(
                source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                error = "zip_extraction_failed",
                properties = mapOf("extraction_id" to extractionId, "reason" to "zip_file_not_found")
            )
            return FileNotFound(zipFilePath)
        }
        
        val actualSize = zipFile.length()
        // This checks only the archive's compressed length on disk; the uncompressed total is
        // checked during the loop, since a small archive can expand past the cap.
        if (actualSize > 31457280L) {
            HashTelemetry.logFailureWithDefaults(
                source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                error = "zip_total_size_exceeded",
                properties = mapOf("extraction_id" to extractionId, "estimated_size" to actualSize.toString(), "max_size" to "31457280")
            )
            return SizeExceeded("ZIP file too large: $actualSize bytes (max: 31457280)")
        }
        
        val extractedFiles = mutableListOf<ExtractedSubtitleFile>()
        var totalExtractedSize = 0L
        var totalEntriesProcessed = 0
        val securityViolations = mutableListOf<String>()
        
        FileInputStream(zipFile).use { fileInputStream ->
            ZipInputStream(fileInputStream).use { zipInputStream ->
                
                var zipEntry: ZipEntry? = zipInputStream.nextEntry
                
                while (zipEntry != null) {
                    // The count is checked before an entry is handled, so at most 100 entries are
                    // counted. The 101st stops the loop unprocessed, and files already written are
                    // kept.
                    if (totalEntriesProcessed >= 100) {
                        HashTelemetry.logFailureWithDefaults(
                            source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                            error = "zip_entry_count_exceeded",
                            properties = mapOf("extraction_id" to extractionId, "entry_count" to totalEntriesProcessed.toString(), "max_count" to "100")
                        )
                        break
                    }
                    
                    try {
                        // ZipEntry.size is -1 when the header does not record the uncompressed
                        // size, and such entries count as 0 here. This pre-check therefore catches
                        // only declared sizes; the post-extraction check covers the rest.
                        val estimatedEntrySize = if (zipEntry.size > 0) {
                            zipEntry.size
                        } else {
                            0L
                        }
                        
                        // Example: with 30000000 bytes kept and an entry declaring 2000000, the
                        // sum 32000000 exceeds 31457280, so the loop stops before reading it.
                        // Unlike the post-check, this keeps earlier files and still reaches the
                        // normal result.
                        if (totalExtractedSize + estimatedEntrySize > 31457280L) {
                            HashTelemetry.logFailureWithDefaults(
                                source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                                error = "zip_total_size_exceeded",
                                properties = mapOf("extraction_id" to extractionId, "current_total" to totalExtractedSize.toString(), "estimated_entry" to estimatedEntrySize.toString(), "max_size" to "31457280")
                            )
                            break
                        }
                        
                        // The running total is passed before this entry's bytes are added. The
                        // processor reads from the shared stream, so the loop depends on that
                        // stream staying open.
                        val result = processor.extractEntry(zipInputStream, zipEntry, outputDir, totalExtractedSize)
                        
                        when (result) {
                            is ExtractedSubtitleFile -> {
                                extractedFiles.add(result)
                                totalExtractedSize += result.fileSize
                                
                                // This is the only path that deletes output. Once actual sizes
                                // push the total past the cap, every kept file, this one included,
                                // goes to cleanupFiles, and the call returns SizeExceeded.
                                if (totalExtractedSize > 31457280L) {
                                    HashTelemetry.logFailureWithDefaults(
                                        source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                                        error = "zip_total_size_exceeded",
                                        properties = mapOf("extraction_id" to extractionId, "final_total" to totalExtractedSize.toString(), "max_size" to "31457280")
                                    )
                                    processor.cleanupFiles(extractedFiles)
                                    return SizeExceeded("Total extracted size exceeded limit: $totalExtractedSize bytes (max: 31457280)")
                                }
                            }
                            
                            is SecurityViolation -> {
                                // A violation does not stop the loop, but any recorded reason
                                // turns the final result into SecurityViolations.
                                securityViolations.add(result.reason)
                                HashTelemetry.logFailureWithDefaults(
                                    source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                                    error = "security_check_failed",
                                    properties = mapOf("extraction_id" to extractionId, "violation" to result.reason, "file_name" to result.fileName)
                                )
                            }
                            
                            is ExtractionSkipped -> {
                                HashTelemetry.logSkippedWithDefaults(
                                    source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                                    reason = "filtered_file",
                                    properties = mapOf("extraction_id" to extractionId, "reason" to result.reason, "file_name" to result.fileName)
                                )
                            }
                        }
                        
                        totalEntriesProcessed++
                        
                    } catch (e: Exception) {
                        // Failures for a single entry are logged with the entry name and counted,
                        // and the loop continues rather than failing the archive.
                        HashTelemetry.logFailureWithDefaults(
                            source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                            error = "zip_extraction_failed",
                            properties = mapOf("extraction_id" to extractionId, "entry_name" to zipEntry.name, "error" to (e.message ?: "unknown"))
                        )
                        totalEntriesProcessed++
                    }
                    
                    // closeEntry discards any bytes of this entry left unread, so nextEntry starts
                    // at the following header.
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
                
                // This reads one header past where the loop stopped, so the second count event
                // fires only if a further entry remains.
                if (totalEntriesProcessed >= 100 && zipInputStream.nextEntry != null) {
                    HashTelemetry.logFailureWithDefaults(
                        source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                        error = "zip_entry_count_exceeded",
                        properties = mapOf("extraction_id" to extractionId, "entry_count" to totalEntriesProcessed.toString(), "max_count" to "100")
                    )
                }
                
                if (totalExtractedSize > 31457280L) {
                    HashTelemetry.logFailureWithDefaults(
                        source = ExtractionEvent.ZIP_EXTRACTION_STARTED,
                        error = "zip_total_size_exceeded",
                        properties = mapOf("extraction_id" to extractionId, "total_size" to totalExtractedSize.toString(), "max_size" to "31457280")
                    )
                }
                
                val extractionDuration = System.currentTimeMillis() - startTime
                
                val selectedFiles = if (extractedFiles.isNotEmpty()) {
                    val comparator = ResultComparator(
                        sourcePrefix = sourcePrefix,
                        extractionFilters = extractionFilters
                    )
                    
                    // Files are put in the comparator's order and at most five are kept, while
                    // totalExtractedFiles still lists all of them.
                    extractedFiles.sortedWith(comparator).take(5)
                } else {
                    emptyList()
                }
                
                // The completed event is logged for every finished pass, including passes that
                // return SecurityViolations.
                HashTelemetry.logSuccessWithDefaults(
                    source = ExtractionEvent.ZIP_EXTRACTION_COMPLETED,
                    duration = extractionDuration,
                    properties = mapOf(
                        "extraction_id" to extractionId,
                        "total_entries" to totalEntriesProcessed.toString(),
                        "subtitle_files" to extractedFiles.size.toString(),
                        "selected_files" to selectedFiles.size.toString(),
                        "security_violations" to securityViolations.size.toString(),
                        "total_size" to totalExtractedSize.toString()
                    )
                )
                
                // Example: if every entry was skipped, there are no files and no violations, so
                // the result is SecurityViolations with an empty list.
                return if (securityViolations.isEmpty() && extractedFiles.isNotEmpty()) {
                    ExtractionSuccess(
                        files = selectedFiles,
                        totalExtractedFiles = extractedFiles,
                        extractionId = extractionId,
                        extractionDuration = extractionDuration
                    )
                } else {
                    SecurityViolations(
                        violations = securityViolations,
                        files = selectedFiles,
                        extractionId = extractionId,
                        extractionDuration = extractionDuration
                    )
                }
            }
        }
        
    } catch (e: Exception) {
        // This catch is reached for failures outside the per-entry catch, such as opening the
        // file, reading headers or ranking. The use blocks have already closed the streams by
        // then.
        val extractionDuration = System.currentTimeMillis() - startTime
        HashTelemetry.logFailureWithDefaults(
            source = ExtractionEvent.ZIP_EXTRACTION_FAILED,
            error = "zip_extraction_failed",
            properties = mapOf("extraction_id" to extractionId, "error" to (e.message ?: "unknown"), "error_type" to e.javaClass.simpleName)
        )
        
        return UnexpectedExtractionError(
            message = e.message ?: "Unknown error",
            extractionId = extractionId,
            extractionDuration = extractionDuration
        )
    }
}
