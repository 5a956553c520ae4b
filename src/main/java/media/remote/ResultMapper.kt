/*
 * Converts a RawResult into a MappedResult through a single map call.
 */
package media.remote

import results.MappedResult
import sources.RawResult

interface ResultMapper {
  fun map(result: RawResult): MappedResult
}
