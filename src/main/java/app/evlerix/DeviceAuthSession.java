/*
 * Immutable value for one device authorization session: device code, verification URL, user code,
 * expiresIn, interval and QR content. The four strings are null-checked on construction, and
 * equals, hashCode and toString cover all six fields, so two sessions with equal fields compare
 * equal and hash alike.
 */
package app.evlerix;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthSession {
    public final String deviceCode;
    public final String verificationUrl;
    public final String userCode;
    public final int expiresIn;
    public final int interval;
    public final String qrContent;

    /**
     * Parameter order differs from field order: expiresIn and interval come before userCode, so
     * callers must pass the ints third and fourth.
     */
    public DeviceAuthSession(String deviceCode, String verificationUrl, int expiresIn, int interval, String userCode, String qrContent) {
        // Throws on a null for any of the four string parameters; the two ints need no check.
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(verificationUrl, "verificationUrl");
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(qrContent, "qrContent");
        this.deviceCode = deviceCode;
        this.verificationUrl = verificationUrl;
        this.userCode = userCode;
        this.expiresIn = expiresIn;
        this.interval = interval;
        this.qrContent = qrContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeviceAuthSession)) {
            return false;
        }

        DeviceAuthSession session = (DeviceAuthSession) other;
        if (!Intrinsics.areEqual(deviceCode, session.deviceCode)) {
            return false;
        }

        if (!Intrinsics.areEqual(verificationUrl, session.verificationUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(userCode, session.userCode)) {
            return false;
        }

        if (expiresIn != session.expiresIn) {
            return false;
        }

        if (interval != session.interval) {
            return false;
        }

        return Intrinsics.areEqual(qrContent, session.qrContent);
    }

    /**
     * Fields are folded in the same order equals checks them, each followed by a multiply by 31,
     * except qrContent, which is added last without one; for example, if every field contributed
     * 1, the result would be ((((1·31+1)·31+1)·31+1)·31+1)·31+1.
     */
    @Override
    public final int hashCode() {
        int result = deviceCode.hashCode();
        result = (result * 31 + verificationUrl.hashCode()) * 31;
        result = (result + userCode.hashCode()) * 31;
        result = (result + expiresIn) * 31;
        result = (result + interval) * 31;
        return result + qrContent.hashCode();
    }

    /**
     * The string lists every field, codes included, in declaration order.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceAuthSession(deviceCode=").append(deviceCode).append(", verificationUrl=").append(verificationUrl).append(", userCode=");
        builder.append(userCode).append(", expiresIn=").append(expiresIn).append(", interval=");
        return builder.append(interval).append(", qrContent=").append(qrContent).append(")").toString();
    }
}
