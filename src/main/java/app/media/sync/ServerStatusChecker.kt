/*
 * Probes a server's public system info and grades the outcome. fetchProvider creates a scope with
 * 3.5-second timeouts, fetches through a ServerInfoProvider kept in scope.services, and turns a
 * non-200 status or a caught failure into a failed Result, timed in milliseconds. The caller then
 * passes that ServerProbe to buildStatus. buildStatus collects issues and Health levels in
 * insertion-ordered sets and reports the level with the smallest rank, or GREAT when none was
 * added.
 */
package app.media.sync

import app.api.ServerInfoProvider
import app.client.ConfigRepository
import app.http.ClientTimeouts
import app.net.ConnectionFailure
import app.net.HttpStatusException
import app.net.ProtocolFailure
import app.net.ServerFailure
import app.net.TimeoutFailure
import app.version.ServerVersion
import kotlin.time.Duration.Companion.seconds

class ServerStatusChecker(private val client: ConfigRepository) {
	fun buildStatus(probe: ServerProbe): ProbeResult {
		val systemInfo = probe.result.getOrNull()
		val version = systemInfo?.version?.let { ServerVersion.parse(it) }
		// Both are sets, so a repeated issue or Health level is kept once, in the order the checks
		// ran.
		val issues = linkedSetOf<ProbeIssue>()
		val health = linkedSetOf<Health>()

		// A failed probe also has no systemInfo, so it falls into MissingVersion below too and
		// adds BAD twice; the set keeps one BAD.
		probe.result.exceptionOrNull()?.let { e ->
			when (e) {
				is ConnectionFailure -> issues += ConnectionError(e)
				is ProtocolFailure -> issues += ProtocolError(e)
				else -> issues += UnknownError(e)
			}
			health += Health.BAD
		}

		// The comparison is exact and case-sensitive, so "jellyfin server" counts as a mismatch;
		// it is skipped when systemInfo is null.
		if (systemInfo != null && !systemInfo.productName.equals("Jellyfin Server", ignoreCase = false)) {
			issues += ProductMismatch(systemInfo.productName)
			health += Health.BAD
		}

		if (version == null) {
			issues += MissingVersion
			health += Health.BAD
		} else {
			if (version < client.config.minVersion) {
				issues += OutdatedServer(version)
				health += Health.OK
			} else {
				// A version at or above UPPER_BOUND adds neither an issue nor a health entry.
				if (version < ConfigRepository.LOWER_BOUND) {
					issues += SupportedServer(version)
					health += Health.GOOD
				} else if (version < ConfigRepository.UPPER_BOUND) {
					issues += SupportedServer(version)
					health += Health.GOOD
				}
			}
		}

		// responseTime is in milliseconds; the test is strictly greater, so exactly 1500 ms
		// passes.
		if (probe.responseTime > 1500) {
			issues += SlowResponse(probe.responseTime)
			health += Health.GOOD
		}

		// For example, a fast server at or above UPPER_BOUND adds nothing and gets GREAT.
		val worst = health.minByOrNull { it.rank } ?: Health.GREAT
		return ProbeResult(probe.url, probe.responseTime, worst, issues, probe.result)
	}

	suspend fun fetchProvider(url: String): ServerProbe {
		logger.log { "Requesting public system info from $url" }
		val timeouts = ClientTimeouts(connect = timeout, read = timeout, write = timeout)
		val scope = client.createScope(url, timeouts)
		// Timing starts after scope creation, so it covers only the provider lookup and fetch.
		val start = System.currentTimeMillis()
		val result = try {
			// getOrPut reuses a provider already registered in the scope's services instead of
			// building another.
			val provider = scope.services.getOrPut(ServerInfoProvider::class) { ServerInfoProvider(scope) } as ServerInfoProvider
			val response = provider.fetch()
			// Anything but 200 counts as a failed probe
			if (response.status == 200) Result.success(response)
			else Result.failure(HttpStatusException(response.status))
		} catch (e: ProtocolFailure) {
			// Only these four exception types are caught; any other one propagates to the caller
			// without a ServerProbe.
			logger.logError(e) { "Invalid response from $url" }
			Result.failure(e)
		} catch (e: HttpStatusException) {
			logger.logError(e) { "Unexpected HTTP response from $url: ${e.message}" }
			Result.failure(e)
		} catch (e: TimeoutFailure) {
			logger.logError(e) { "Request to $url timed out" }
			Result.failure(e)
		} catch (e: ServerFailure) {
			logger.logError(e) { "No reply from $url" }
			Result.failure(e)
		}
		val end = System.currentTimeMillis()
		// Elapsed time is recorded for failures as well; map leaves a failure unchanged and
		// replaces a success with its body.
		return ServerProbe(url, result.map { it.body }, end - start)
	}

	companion object {
		private val timeout = 3.5.seconds
	}
}
