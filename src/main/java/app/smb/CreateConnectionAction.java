/*
 * Opens and authenticates a new SMB connection for the pool and wraps it in a ConnectionContext.
 * invokeSuspend builds a fixed smbj configuration and asks the pool's clientFactory for a client.
 * It then connects to the configured host and port and authenticates with the stored username,
 * password and domain. A failure in either network step closes what was already opened and is
 * rethrown as SmbConnectException or SmbAuthException. On success the context starts with no
 * active users and the current time as last use.
 */
package app.smb;

import timber.log.Timber;
import app.net.TimeoutSocketFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.SemaphoreKt;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CreateConnectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tag;
    public final app.smb.SmbConfig settings;
    public final SmbConnectionPool manager;

    public CreateConnectionAction(String tag, app.smb.SmbConfig connectionOptions, SmbConnectionPool smbConnectionPool, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
        this.settings = connectionOptions;
        this.manager = smbConnectionPool;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy bound to the given continuation and runs it at once; the scope
        // argument plays no further part.
        CreateConnectionAction createConnectionAction = (CreateConnectionAction) create((CoroutineScope) scope, (Continuation) continuation);
        return createConnectionAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the tag, settings and pool carry over into the copy.
        String tag = this.tag;
        app.smb.SmbConfig connectionOptions = this.settings;
        SmbConnectionPool smbConnectionPool = this.manager;
        return new CreateConnectionAction(tag, connectionOptions, smbConnectionPool, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Timber.Forest logger = Timber.Forest;
            logger.i("[" + this.tag + "] Creating new SMB connection to " + this.settings.host);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Uses a 10 s general timeout and a 15 s read timeout, socket timeout 0 and sockets
            // from TimeoutSocketFactory. It allows only SMB 2.1, does not require signing, turns
            // DFS off, and sets 8,388,608-byte (8 MiB) read, write and transact buffers.
            SmbConfig smbConfig = SmbConfig.builder().withTimeout(10000, timeUnit).withReadTimeout(15000, timeUnit).withSoTimeout(0).withSocketFactory(new TimeoutSocketFactory()).withSigningRequired(false).withDialects(SMB2Dialect.SMB_2_1).withDfsEnabled(false).withReadBufferSize(8388608).withWriteBufferSize(8388608).withTransactBufferSize(8388608).build();
            logger.i("[SmbRecovery] timeouts connect=%d transact=%d read=%d idleReuse=%d", new Integer(5000), new Long(10000L), new Long(15000L), new Long(30000L));
            SmbConnectionPool smbConnectionPool = this.manager;
            Function1 clientFactory = smbConnectionPool.clientFactory;
            Intrinsics.checkNotNull(smbConfig);
            // The pool's factory turns the config just built into a client, so the pool decides
            // how clients are made.
            SMBClient smbClient = (SMBClient) clientFactory.invoke(smbConfig);
            Connection connection;
            try {
                app.smb.SmbConfig connectionOptions = this.settings;
                // If connect throws, the client is closed before the cause is wrapped, so a failed
                // attempt leaves no open client behind.
                connection = smbClient.connect(connectionOptions.host, connectionOptions.port);
            } catch (Exception e) {
                smbClient.close();
                app.smb.SmbConfig failedOptions = this.settings;
                throw new SmbConnectException(e, "Failed to connect to " + failedOptions.host + ":" + failedOptions.port);
            }
            // AuthenticationContext takes the password as a char array, so the stored string is
            // converted here.
            char[] charArray = this.settings.password.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            AuthenticationContext authenticationContext = new AuthenticationContext(this.settings.username, charArray, this.settings.domain);
            Session session;
            try {
                session = connection.authenticate(authenticationContext);
            } catch (Exception e) {
                // On authentication failure the connection is closed forcefully and then the
                // client is closed, before the error is wrapped with the username.
                connection.close(true);
                smbClient.close();
                throw new SmbAuthException(e, "Failed to authenticate user " + this.settings.username);
            }
            Intrinsics.checkNotNull(session);
            // scanSemaphore gets one permit, so scans on this context run one at a time, while
            // playbackSemaphore allows as many holders as the pool's maxConnections. lastUsed
            // starts at now and activeShareCount at 0, so isUsable accepts the context for 30 s
            // before anyone uses it.
            ConnectionContext connectionContext = new ConnectionContext(smbClient, connection, session, this.settings, SemaphoreKt.Semaphore(1, 0), SemaphoreKt.Semaphore(smbConnectionPool.maxConnections, 0), new AtomicLong(System.currentTimeMillis()), new AtomicInteger(0));
            return connectionContext;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from the SMB calls without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
