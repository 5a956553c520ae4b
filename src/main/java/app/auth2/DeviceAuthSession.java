/*
 * Immutable value for one authorization session. Equality, hashing and text form are all derived
 * from its six fields: device code, verification URL, user code, expiry, polling interval and QR
 * content.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Active authorization session: device code, verification URL, user code,
 * expiration, polling interval, QR content.
 */
public final class DeviceAuthSession {
    public final String deviceCode;
    public final String verificationUrl;
    public final String userCode;
    public final int expiresIn;
    public final int interval;
    public final String qrContent;

    /**
     * The parameter order differs from the field order: expiresIn and interval come before
     * userCode. Positional callers must follow (deviceCode, verificationUrl, expiresIn, interval,
     * userCode, qrContent).
     */
    public DeviceAuthSession(String deviceCode, String verificationUrl, int expiresIn, int interval, String userCode, String qrContent) {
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
        DeviceAuthSession deviceAuthSession = (DeviceAuthSession) other;
        if (!Intrinsics.areEqual(this.deviceCode, deviceAuthSession.deviceCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verificationUrl, deviceAuthSession.verificationUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCode, deviceAuthSession.userCode)) {
            return false;
        }
        if (this.expiresIn != deviceAuthSession.expiresIn) {
            return false;
        }
        if (this.interval != deviceAuthSession.interval) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrContent, deviceAuthSession.qrContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each string field's hashCode is called directly, so all four strings must be non-null
        // here. The int fields are mixed in as they are, with a multiplier of 31 per step.
        int result = this.deviceCode.hashCode() * 31;
        result = (result + this.verificationUrl.hashCode()) * 31;
        result = (result + this.userCode.hashCode()) * 31;
        result = (result + this.expiresIn) * 31;
        result = (result + this.interval) * 31;
        // qrContent's hash is added last without a further multiplication by 31.
        return this.qrContent.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text form names every field in the order of the class declaration.
        StringBuilder builder = new StringBuilder("DeviceAuthSession(deviceCode=");
        builder.append(this.deviceCode).append(", verificationUrl=").append(this.verificationUrl).append(", userCode=");
        builder.append(this.userCode).append(", expiresIn=").append(this.expiresIn).append(", interval=");
        builder.append(this.interval);
        builder.append(", qrContent=");
        builder.append(this.qrContent);
        builder.append(")");
        return builder.toString();
    }
}
