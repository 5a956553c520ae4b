/*
 * Checks a downloaded APK file against an AppUpdateInfo, and in its other role forwards size,
 * position and lifecycle calls to a Magnifier. verifyApk runs its checks in a fixed order: file
 * size, a streamed SHA-256 of the contents, archive parsing, package name, version code, then
 * signers. It throws at the first failed check and returns normally only when all of them pass.
 * getSignatures turns each side's signers into a set of Signature.toCharsString strings so that
 * the installed app and the archive can be compared as sets.
 */
package app.update;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.widget.Magnifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util3.UiDataHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * The delegate is either a Magnifier or an Application, depending on the constructor. packedSize,
 * update, show and dismiss cast it to Magnifier, and verifyApk casts it to Context, so each
 * instance serves only one of the two roles.
 */
public class UpdateApkVerifier {
    public final Object delegate;

    public UpdateApkVerifier(Magnifier magnifier) {
        this.delegate = magnifier;
    }

    /**
     * On API 28 and later, includeHistory false or an APK with several signers yields the current
     * signers; otherwise the single signer's full certificate history is used. A missing
     * signingInfo or signatures array gives an empty set, and duplicate signers collapse to one
     * entry.
     */
    public static Set getSignatures(PackageInfo packageInfo, boolean includeHistory) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            signatures = signingInfo != null ? (!includeHistory || signingInfo.hasMultipleSigners()) ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory() : null;
        } else {
            signatures = packageInfo.signatures;
        }
        if (signatures == null) {
            signatures = new Signature[0];
        }
        ArrayList arrayList = new ArrayList(signatures.length);
        for (Signature signature : signatures) {
            arrayList.add(signature.toCharsString());
        }
        return CollectionsKt.toSet(arrayList);
    }

    // Width in the upper 32 bits, height in the lower 32 bits.

    public long packedSize() {
        int width = ((Magnifier) this.delegate).getWidth();
        // Height is masked to 32 bits so a negative value cannot spill into the width half; for
        // example, width 2 and height 3 pack to 8589934595, which is 2 shifted left by 32, plus 3.
        return ((Magnifier) this.delegate).getHeight() & 4294967295L | ((long) width) << 32;
    }


    public void update() {
        ((Magnifier) this.delegate).update();
    }

    // Only the first packed position (x in the upper, y in the lower bits) is shown.

    public void show(long position, long ignored) {
        ((Magnifier) this.delegate).show(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)));
    }


    public void dismiss() {
        ((Magnifier) this.delegate).dismiss();
    }

    public UpdateApkVerifier(Application application) {
        // Throws for a null application, reporting the parameter as "context".
        Intrinsics.checkNotNullParameter(application, "context");
        this.delegate = application;
    }

    public void verifyApk(File file, AppUpdateInfo appUpdateInfo, Function0 onAbort) throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        Context context = (Context) this.delegate;
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "info");
        Integer expectedVersionCode = appUpdateInfo.versionCode;
        String expectedSha256 = appUpdateInfo.sha256;
        UiDataHelpers.validateUpdateInfo(appUpdateInfo);
        // The size check runs first and needs a non-null expected fileSize. A missing file, a
        // directory or any length difference goes straight to the size-mismatch exception at the
        // end without reading the file.
        if (file.isFile() && appUpdateInfo.fileSize != null && file.length() == appUpdateInfo.fileSize.longValue()) {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    // The callback runs before every 64 KiB read, so a callback that throws, such
                    // as one calling JobKt.ensureActive on a cancelled job, stops hashing between
                    // chunks while the stream is still closed.
                    onAbort.invoke();
                    int read = fileInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    instance.update(buffer, 0, read);
                }
            } catch (Throwable error) {
                // On failure, the stream and the error go to CloseableKt.closeFinally before the error is
                // rethrown. The normal path closes the stream after the loop.
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, error);
                }
            }
            fileInputStream.close();
            byte[] digest = instance.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Each digest byte is mapped by DispatchFunction(13) and joined with no separator,
            // prefix or length limit, then compared to the expected hash ignoring letter case.
            if (!StringsKt.equals(ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new app.mapping.DispatchFunction(13)), expectedSha256, true)) {
                throw new IllegalArgumentException("更新包 SHA-256 不符，请重新下载");
            }
            PackageManager packageManager = context.getPackageManager();
            int sdkInt = Build.VERSION.SDK_INT;
            // GET_SIGNING_CERTIFICATES from API 28 on, GET_SIGNATURES before
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), sdkInt >= 28 ? 134217728 : 64);
            // The archive is parsed only after the hash matches, so a file with the wrong contents
            // is rejected before the package manager reads it.
            if (packageArchiveInfo == null) {
                throw new IllegalStateException("下载文件不是有效 APK，请重新下载");
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), sdkInt >= 28 ? 134217728 : 64);
            long longVersionCode = sdkInt >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
            Timber.Forest logger = Timber.Forest;
            logger.i("[AppUpdate] APK inspect package=%s version=%s code=%d expectedCode=%s bytes=%d", packageArchiveInfo.packageName, packageArchiveInfo.versionName, Long.valueOf(longVersionCode), expectedVersionCode, Long.valueOf(file.length()));
            if (!Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                throw new IllegalArgumentException("更新包不是 Garretec TV 安装包");
            }
            // The archive's code must equal the expected code and be greater than 12. For example,
            // expected 15 with archive 15 passes, while a null expected code, an archive at 14
            // against 15, or both at 12 all fail.
            if (expectedVersionCode == null || longVersionCode != expectedVersionCode.intValue() || longVersionCode <= 12) {
                throw new IllegalArgumentException("更新包版本不符或不是新版本");
            }
            Intrinsics.checkNotNull(packageInfo);
            Set currentSignatures = getSignatures(packageInfo, false);
            Set archiveSignatures = getSignatures(packageArchiveInfo, true);
            boolean signaturesMatch = false;
            if (!currentSignatures.isEmpty()) {
                // Fails when the installed app reports no signers. With several current signers,
                // the archive's current signer set must match exactly. With one signer, the
                // archive set including history only has to contain it, so current {A} against
                // archive history {A, B} passes.
                if (currentSignatures.size() > 1 ? currentSignatures.equals(getSignatures(packageArchiveInfo, false)) : archiveSignatures.containsAll(currentSignatures)) {
                    signaturesMatch = true;
                }
            }
            if (!signaturesMatch) {
                throw new IllegalArgumentException("更新包签名与当前应用不兼容");
            }
            // Reached only when every check has passed; logs the expected hash and how many
            // signers the installed app has.
            logger.i("[AppUpdate] APK verified sha256=%s signerCount=%d", expectedSha256, Integer.valueOf(currentSignatures.size()));
        } else {
            throw new IllegalArgumentException("更新包大小不符，请重新下载");
        }
    }
}
