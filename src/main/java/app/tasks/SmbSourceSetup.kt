/*
 * Tests and saves a new SMB source for the add-source view model, reporting the outcome through
 * its test-state LiveData. A host, port and share that are already stored are rejected first. A
 * connection with an empty body is then opened as a reachability check. Only after that are the
 * source and, if any were given, its credentials stored. Every non-cancelled run posts exactly one
 * state: duplicate, success with the chosen name, or a failure message.
 */
package app.tasks

import app.smb.OperationKind
import app.smb.SmbAuthException
import app.smb2.SmbConnectionConfig
import app.smb.SmbConnectException
import app.smb.SmbShareNotFoundException
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class SmbSourceSetup(
    private val viewModel: AddSmbViewModel,
    private val host: String,
    private val port: Int,
    private val shareName: String,
    private val username: String,
    private val password: String,
    private val displayName: String
) {
    suspend operator fun invoke() {
        val startTime = System.currentTimeMillis()
        try {
            val duplicateSource = viewModel.repository.findSmbDuplicate(host, port, shareName)
            if (duplicateSource != null) {
                Timber.w("[AddSmbVM] Duplicate SMB source detected: ${duplicateSource.name}")
                viewModel.testStateLiveData.postValue(DuplicateSourceFound(duplicateSource))
                return
            }

            val config = SmbConnectionConfig(port, host, shareName, username, password, "WORKGROUP")
            Timber.d("[AddSmbVM] Created SMB config for connection test")

            // A failure to connect throws out of this call, so nothing is stored for an
            // unreachable server.
            viewModel.serverRepository.withConnection(
                config,
                OperationKind.SCAN
            ) { }
            
            val connectionTime = System.currentTimeMillis() - startTime
            Timber.i("[AddSmbVM] SMB connection test SUCCESS in ${connectionTime}ms")

            val sourceId = UUID.randomUUID().toString()
            // A blank display name falls back to "host - share"; for example, host nas and share
            // movies give "nas - movies".
            val sourceName = if (displayName.isBlank()) "$host - $shareName" else displayName

            Timber.d("[AddSmbVM] Saving SMB source: $sourceName (ID: $sourceId)")
            viewModel.repository.addSmbSource(
                id = sourceId,
                name = sourceName,
                host = host,
                port = port,
                share = shareName
            )

            // Credentials are stored when either field is non-empty, so a username with an empty
            // password is still saved.
            if (username.isNotEmpty() || password.isNotEmpty()) {
                Timber.d("[AddSmbVM] Saving SMB credentials for source: $sourceId")
                viewModel.settingsRepository.saveSmbCredentials(sourceId, username, password, "WORKGROUP")
            } else {
                Timber.d("[AddSmbVM] No credentials to save (anonymous access)")
            }

            val totalTime = System.currentTimeMillis() - startTime
            Timber.i("[AddSmbVM] SMB source setup completed in ${totalTime}ms: $sourceName")
            viewModel.testStateLiveData.postValue(SuccessWithSourceName(sourceName))
        } catch (e: Exception) {
            // Cancellation escapes instead of being posted as a failure.
            if (e is CancellationException) throw e
            val failureTime = System.currentTimeMillis() - startTime
            Timber.e(e, "[AddSmbVM] Connection test failed after ${failureTime}ms")
            // Known SMB errors map to fixed messages naming the share or host. Any other error
            // shows its message, which reads "null" when absent.
            viewModel.testStateLiveData.postValue(FailedWithMessage(
                when (e) {
                    is SmbAuthException -> "认证失败：用户名或密码错误"
                    is SmbShareNotFoundException -> "共享不存在：$shareName"
                    is SmbConnectException -> "无法连接到服务器：$host"
                    else -> "连接失败：${e.message}"
                }
            ))
        }
    }
}
