package app.sync

// Requests a token with the client credentials; the result is passed on unchanged.
class TokenRefreshJob(private val manager: BaiduAuthManager) {
    /**
     * Even a successful Result may hold a null token, so callers must check both.
     */
    suspend fun run(): Result<TokenInfo?> =
        manager.tokenSource.refreshToken("YOUR_API_KEY", "YOUR_SECRET_KEY")
}
