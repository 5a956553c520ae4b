/*
 * Describes one stored media row as a Room entity, keyed by its local path and carrying scan,
 * source and metadata fields. Only the title, source id and media type must be given. Every other
 * field has a default: nulls, zeros, false, a local source type and a pending scrape status.
 */
package com.garretec.tv.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.scan.ScrapeStatus
import app.scan.SourceType

/**
 * With no table name given, Room names the table after the class, and localPath as primary key
 * allows one row per path. The dateAdded and lastScanned defaults are read from the clock at
 * construction, so copy() keeps the old values unless they are passed in.
 */
@Entity
data class MediaEntity(
    @PrimaryKey val localPath: String,
    val sourceId: String,
    val title: String,
    val year: Int? = null,
    val tmdbId: Int? = null,
    val imdbId: String? = null,
    val tvdbId: Int? = null,
    val mediaType: String,
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val overview: String? = null,
    val genres: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val logoPath: String? = null,
    val logoUrl: String? = null,
    val stillPath: String? = null,
    val dateAdded: Long = System.currentTimeMillis(),
    val lastScanned: Long = System.currentTimeMillis(),
    val lastScrapeDate: Long? = null,
    val sourceType: SourceType = SourceType.LOCAL,
    val remoteUrl: String? = null,
    val parentPath: String? = null,
    val fileSize: Long = 0L,
    val isDocumentary: Boolean = false,
    val videoIdentity: String? = null,
    val audioIdentity: String? = null,
    val hdrIdentity: String? = null,
    val remoteLastModified: Long? = null,
    val missingCount: Int = 0,
    val imdbRating: Float? = null,
    val metacriticScore: Int? = null,
    val rtTomatometer: Int? = null,
    val rtAudienceScore: Int? = null,
    val runtimeMinutes: Int? = null,
    val tagline: String? = null,
    val productionCompaniesJson: String? = null,
    val productionCountries: String? = null,
    val status: String? = null,
    val originalLanguage: String? = null,
    val trailersJson: String? = null,
    val omdbSyncDate: Long? = null,
    val tmdbRating: Float? = null,
    val tmdbVoteCount: Int? = null,
    val tmdbSyncDate: Long? = null,
    val hasBackdrop: Boolean = false,
    val backdropFocalX: Int? = null,
    val backdropFocalY: Int? = null,
    val scrapeStatus: ScrapeStatus = ScrapeStatus.PENDING,
    val scopeId: String? = null,
    val isHidden: Boolean = false,
    val actorsJson:    String? = null,
    val directorsJson: String? = null
)
