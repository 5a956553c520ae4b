/*
 * Sets up the app process in two phases. attachBaseContext records the process start time, writes
 * default-off telemetry preferences, and configures ACRA with JSON reports, a themed dialog and a
 * mail sender. onCreate first resolves the current process name and returns early unless it is the
 * main process. In the main process it plants file logging, installs a crash handler and registers
 * lifecycle callbacks, then launches independent startup jobs on a shared IO scope and logs the
 * time onCreate took.
 */
package com.garretec.tv

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.content.edit
import app.media5.CrashReporter
import app.diagnostics2.FileLogTree
import app.diagnostics2.PerfLifecycleTracker
import app.font.FontLifecycleCallbacks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.encoding.LauncherResourceStartup
import app.compose.pipeline.ChannelUpdateScheduler
import androidx.work.WorkManager
import org.acra.config.dialog
import org.acra.config.mailSender
import org.acra.data.StringFormat
import org.acra.ktx.initAcra
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import app.auth.RuntimeKeysStore
import app.auth.RuntimeKeysRefreshJob
import app.coroutines3.CoroutineTask
import timber.log.Timber
import app.media.sync.ViewSource
import app.progress.ProgressSyncManager

open class GarretecApplication : Application() {

    /**
     * Shared by every startup job launched in onCreate. Because of the SupervisorJob, a failing
     * child does not cancel its siblings or the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is taken in attachBaseContext, the earliest callback here, so the start mark comes
        // before ACRA setup and onCreate.
        PerfLifecycleTracker.processStartMs = SystemClock.uptimeMillis()
        // 在 ACRA 初始化前写入默认关闭值
        runCatching {
            val prefs = getSharedPreferences("telemetry", Context.MODE_PRIVATE)
            prefs.edit {
                if (!prefs.contains("acra.enable")) {
                    putBoolean("acra.enable", false)
                }
                if (!prefs.contains("acra.syslog.enable")) {
                    putBoolean("acra.syslog.enable", false)
                }
            }
        }
        initAcra {
            buildConfigClass = BuildConfig::class.java

            reportFormat = StringFormat.JSON

            dialog {
                // required
                text = "An unexpected bug occurred :("
                // optional, enables the dialog
                title = "Dialog title"
                // defaults to android.R.string.ok
                positiveButtonText = "OK"
                negativeButtonText = "Sync"


                commentPrompt = "Enter a comment."
                resTheme = R.style.Theme_Garretec_Oled
            }

            mailSender {
                mailTo = "crash@reports.example"
                // The report goes out as an attached file named by reportFileName rather than as
                // the mail body.
                reportAsFile = true
                reportFileName = "log.json"
                subject = "App Crash"
            }
        }
    }

    override fun onCreate() {
        // This is read before super.onCreate so that the logged timing includes the whole method.
        val t0 = SystemClock.uptimeMillis()
        super.onCreate()
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            // 低版本：用 ActivityManager 兜底
            val pid = Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // If no running process matches the pid, the name becomes "". That never equals
            // packageName, so onCreate then skips all further setup.
            manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
        }
        // Secondary processes return here, so only ACRA, configured in attachBaseContext, runs in
        // them.
        if (processName != packageName) return
        // --- 日志初始化（仅主进程）---
        Timber.plant(FileLogTree(this, scope))
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(this))
        // --- 日志文件清理 ---
        scope.launch(block = CoroutineTask(this@GarretecApplication, null, 10) as suspend CoroutineScope.() -> Unit)
        // The path is only built for the log message. This line does not create the directory.
        Timber.i("[DiagnosticLog] FileLogTree planted dir=%s", File(applicationContext.filesDir, "logs").absolutePath)
        registerActivityLifecycleCallbacks(FontLifecycleCallbacks())
        registerActivityLifecycleCallbacks(PerfLifecycleTracker.INSTANCE)
        Timber.i("[PagePerf][Text] direct glyph rendering enabled; mask layers remain caller-owned")
        // --- 主进程初始化 ---
        scope.launch(block = LauncherResourceStartup(this@GarretecApplication, null, 0) as suspend CoroutineScope.() -> Unit)

        // Both launches run concurrently on IO. Nothing here orders them against each other or
        // against the later jobs.
        scope.launch(block = LauncherResourceStartup(this@GarretecApplication, null, 1) as suspend CoroutineScope.() -> Unit)
        // The home-screen channels: LeanbackChannelWorker runs hourly through WorkManager.
        scope.launch { ChannelUpdateScheduler(5, inject<WorkManager>()).invoke(null) }
        // The watch-progress sync: loads the signed-in account, then pushes pending progress and pulls the cloud's.
        scope.launch { inject<ProgressSyncManager>().value.start() }
        // This is resolved synchronously on the calling thread, so a missing definition throws
        // from onCreate itself. The inject calls, by contrast, resolve lazily inside their
        // coroutines.
        val runtimeKeysStore = GlobalContext.get().get<RuntimeKeysStore>()
        scope.launch { RuntimeKeysRefreshJob(runtimeKeysStore).refreshLoop() }

        // --- 诊断与启动自检 ---
        scope.launch {
            DependencyValidator.validate()
        }
        scope.launch {
            SimulationRun.runNoCrash("boot", visibleHint = true)
        }
        scope.launch {
            TvReadinessCheck.check()
        }
        // Unlike the other jobs, this runs in GlobalScope on Dispatchers.Default, outside the
        // shared scope and its SupervisorJob.
        GlobalScope.launch {
            VpnLifecycleStats.record()
        }
        scope.launch { DiagnosticLog.start() }
        try {
            // inject is lazy, and reading .value forces the lookup here. A resolution failure is
            // therefore caught below and onCreate continues.
            inject<ViewSource>().value.reset()
        } catch (e: Exception) {
            Timber.tag("GarretecApplication")
            Timber.log(Log.ERROR, e, "Dependency injection failed in onCreate")
        }
        // The jobs launched above may still be running, so their work is not part of this timing.
        PerfLifecycleTracker.logTiming(t0, "application_create", "")
    }
}
