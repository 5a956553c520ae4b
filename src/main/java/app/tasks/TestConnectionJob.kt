package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The SMB form's connection test, launched by AddSmbViewModel.testConnection on the IO dispatcher: it runs
 * SmbSourceSetup (duplicate check, live connection, then saving the source and its credentials), which
 * reports the outcome through the view model's test state. Written from its caller.
 */
class TestConnectionJob(
    private val viewModel: AddSmbViewModel,
    private val host: String,
    private val port: Int,
    private val shareName: String,
    private val username: String,
    private val password: String,
    private val displayName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SmbSourceSetup(viewModel, host, port, shareName, username, password, displayName)()
    }
}
