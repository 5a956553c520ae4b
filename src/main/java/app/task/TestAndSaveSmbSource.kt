/*
 * Adds an SMB source after a live connection test. It first rejects an existing host, port and
 * share combination, then runs an empty operation through the session store with domain WORKGROUP.
 * Only if that succeeds does it insert the binding under a random UUID and store credentials.
 * Every outcome is reported through viewModel.validationResult: DuplicateFound, Success, or Failed
 * with a message chosen by exception type.
 */
package app.task

import timber.log.Timber
import app.smb.ScanMode
import app.smb.SmbAuthException
import app.smb.SmbBlankMessageException
import app.smb.SmbConfig2
import app.smb.SmbConnectException
import java.util.UUID

/**
 * 测试 SMB 共享连接并在成功后保存
 */
suspend fun testAndSaveSmbSource(
    viewModel: AddSmbViewModel,
    host: String,
    port: Int,
    shareName: String,
    username: String,
    password: String,
    displayName: String
) {
    val startTime = System.currentTimeMillis()

    try {
        // The duplicate check happens before any network attempt, so a known share returns without
        // connecting.
        val duplicate = viewModel.repository.findSmbDuplicate(host, port, shareName)

        if (duplicate != null) {
            Timber.w("[AddSmbVM] Duplicate SMB source detected: ${duplicate.name}")
            viewModel.validationResult.g(ValidationResult.DuplicateFound(duplicate))
            return
        }
        val testConfig = SmbConfig2(
            port = port,
            host = host,
            shareName = shareName,
            username = username,
            password = password,
            domain = "WORKGROUP"
        )

        Timber.d("[AddSmbVM] Created SMB config for connection test")

        // The block is empty, so the call only tests the session; any thrown failure skips saving
        // and goes to the catch.
        viewModel.sessionStore.runOperation<Unit>(testConfig, ScanMode.SCAN) {
        }

        val connectTime = System.currentTimeMillis() - startTime
        Timber.i("[AddSmbVM] SMB connection test SUCCESS in ${connectTime}ms")

        // 连接成功，生成 ID 并保存数据库实体
        val sourceId = UUID.randomUUID().toString()
        // A blank display name falls back to host and share; for example, host nas with share
        // media gives "nas - media".
        val finalName = displayName.ifBlank { "$host - $shareName" }

        Timber.d("[AddSmbVM] Saving SMB source: $finalName (ID: $sourceId)")

        // 保存到数据库
        viewModel.repository.insertBinding(
            id = sourceId,
            name = finalName,
            host = host,
            port = port,
            shared = shareName

        )

        // 保存凭据
        if (username.isNotEmpty() || password.isNotEmpty()) {
            // Credentials are saved when either field is non-empty; with both empty, only the
            // binding is stored.
            Timber.d("[AddSmbVM] Saving SMB credentials for source: $sourceId")
            viewModel.credentialStore.saveSmbCredentials(sourceId, username, password, "WORKGROUP")
        } else {
            Timber.d("[AddSmbVM] No credentials to save (anonymous access)")
        }

        val totalTime = System.currentTimeMillis() - startTime
        Timber.i("[AddSmbVM] SMB source setup completed in ${totalTime}ms: $finalName")
        viewModel.validationResult.g(ValidationResult.Success(finalName))

    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled coroutine is not reported to the user as a
        // failed connection.
        if (e is kotlinx.coroutines.CancellationException) throw e
        val failTime = System.currentTimeMillis() - startTime
        Timber.e(e, "[AddSmbVM] Connection test failed after ${failTime}ms")
        val errorMessage = when (e) {
            is SmbAuthException -> "认证失败：用户名或密码错误"
            is SmbBlankMessageException -> "共享不存在：$shareName"
            is SmbConnectException -> "无法连接到服务器：$host"
            else -> "连接失败：${e.message}"
        }
        viewModel.validationResult.g(ValidationResult.Failed(errorMessage))
    }
}
