/*
 * Library code moved verbatim out of app/task/CoroutineTask's add-server block (kind 3): R8 inlined the Jellyfin
 * SDK's address candidates (org.jellyfin.sdk.discovery.AddressCandidateHelper: scheme and port variants, its
 * comparator and its logger messages) and the recommended-server probe (RecommendedServerDiscovery.discover) into
 * the block. In our build the SDK runs its own classes, reached through DiscoveryService.getAddressCandidates and
 * getRecommendedServers, so this copy is kept out (build/excluded.txt), with the imports that only it uses.
 */
package app.task

import address.CandidateState
import discovery.CandidateMessage
import discovery.discoveryLogger
import emby.LogMessage
import work.CandidateTask

        val state = CandidateState()
        state.input = address
        val initialCandidates = LinkedHashSet<HttpUrl>()
        state.candidates = initialCandidates
        state.comparator = androidx.compose.ui.text.android.w_2(state)
        try {
            discoveryLogger.debug(CandidateMessage(0, state))
            if (!address.isBlank()) {
                // An address without a scheme is tried as http first. An unparsable address leaves
                // the candidate set empty instead of failing, and a blank one adds nothing.
                if (!address.startsWith("http://") && !address.startsWith("https://")) {
                    initialCandidates.add("http://$address".toHttpUrl())
                } else {
                    initialCandidates.add(address.toHttpUrl())
                }
            }
        } catch (e: IllegalArgumentException) {
            discoveryLogger.error(e, CandidateMessage(1, state))
        }
        discoveryLogger.debug(LogMessage(14))
        discoveryLogger.debug(LogMessage(15))
        val candidates = state.candidates as LinkedHashSet<HttpUrl>
        // Add an https variant for every plain http candidate
        for (url in candidates.filter { !it.isHttps }) {
            val builder = url.newBuilder()
            builder.scheme("https")
            if (url.port == 80) {
                builder.port(443)
            }
            candidates.add(builder.build())
        }
        discoveryLogger.debug(LogMessage(16))
        // Candidates on the scheme's default port also get the media server ports
        for (url in candidates.filter { it.port == HttpUrl.defaultPort(it.scheme) }) {
            if (url.isHttps) {
                candidates.add(url.newBuilder().port(8096).build())
                candidates.add(url.newBuilder().port(8920).build())
                continue
            }
            candidates.add(url.newBuilder().port(8096).build())
        }
        val addresses = candidates
            .sortedWith(state.comparator as androidx.compose.ui.text.android.w_2)
            .map { it.toString().trimEnd('/') }

        val recommendedDiscovery = discovery.recommendedDiscovery
        val results = withContext(
            Dispatchers.IO,
            CandidateTask(addresses, recommendedDiscovery, ServerScore.BAD, 26),
        ) as Iterable<RecommendedServer>
