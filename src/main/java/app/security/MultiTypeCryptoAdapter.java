/*
 * Groups several unrelated roles, with mode choosing the behavior in the two key methods. As a
 * KeyParser it turns a serialized Tink AES-CMAC key (mode 3) or HMAC key (any other mode) into a
 * key object, checking type URL, version and parameters. As a PrimitiveFactory it wraps an
 * AES-CMAC key (mode 2) or HMAC key (any other mode) in a MacPrimitive, after a check whose
 * failure is reported as FIPS-mode. The rest are small helpers: typed casts, an Editable length
 * counter, an Analytics factory and a redacting log writer tagged OkHttp.
 */
package app.security;

import android.graphics.ColorSpace;
import android.text.Editable;
import android.view.autofill.AutofillValue;

import app.analytics.Analytics;
import app.analytics.AnalyticsDefaults;
import app.analytics.AnalyticsFactory;
import app.builder.TripleBuilder;
import app.checks.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.common.SharedCallback;
import app.diagnostics2.LogHelper;
import app.diagnostics2.LogRedactor2;
import app.format.Messages;
import app.keys.DanmakuSidePanel;
import app.keys.KeyParser;
import app.keys.PrimitiveFactory;
import app.logging.MessageLogger;
import app.mac.AesCmacKey;
import app.mac.AesCmacParameters;
import app.mac.AesCmacVariants;
import app.mac.HmacConversions;
import app.mac.HmacKey;
import app.mac.HmacParameters;
import app.mac.MacConstants;
import app.mapping.SaveableState;
import app.primitives.MacPrimitive;
import app.proto.AesCmacKeyProto;
import app.proto.HmacKeyProto;
import app.proto.VariantKind;
import app.ui.dispatch.ActionDispatcher;
import app.util.Bytes;

import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.d_2;
import com.google.crypto.tink.shaded.protobuf.k0_2;
import com.google.crypto.tink.shaded.protobuf.q1_2;
import com.google.crypto.tink.shaded.protobuf.q_2;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.security.GeneralSecurityException;

public final class MultiTypeCryptoAdapter implements PrimitiveFactory, KeyParser, AnalyticsFactory, MessageLogger, SharedCallback, TextInputLayout.c_2 {
    /**
     * parseKey takes the AES-CMAC branch only for 3, and createPrimitive only for 2; every other
     * value, 0 included, takes the HMAC branch in each.
     */
    public final int mode;

    public MultiTypeCryptoAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Each cast helper throws ClassCastException for an object of another type, and passes null
     * through as null.
     */
    public static ColorSpace asColorSpace(Object o) {
        return (ColorSpace) o;
    }

    public static AutofillValue asAutofillValue(Object o) {
        return (AutofillValue) o;
    }

    public static FileVisitResult continueVisit() {
        return FileVisitResult.CONTINUE;
    }

    public static Path asPath(Object o) {
        return (Path) o;
    }

    public static WatchKey asWatchKey(Object o) {
        return (WatchKey) o;
    }

    public static WatchService asWatchService(Object o) {
        return (WatchService) o;
    }

    @Override
    public d_2 parseKey(DanmakuSidePanel serialized) throws GeneralSecurityException {
        switch (this.mode) {
            case 3:
                // The URL check runs before the try, so a mismatch leaves as an
                // IllegalArgumentException rather than being turned into a
                // GeneralSecurityException.
                if (!((String) serialized.primary).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom((q_2) serialized.view, k0_2.a());
                    // Version and tag-size failures throw GeneralSecurityException, which the
                    // catch does not match, so their specific messages reach the caller.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    TripleBuilder parametersBuilder = new TripleBuilder(26, false);
                    parametersBuilder.first = null;
                    parametersBuilder.second = null;
                    // This default variant is replaced below by the one derived from
                    // serialized.adapter.
                    parametersBuilder.third = MacConstants.AES_CMAC_DEFAULT;
                    // The key size given to the builder is the byte length of the stored key
                    // value.
                    parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                    int tagSize = keyProto.getParams().getTagSize();
                    // Accepted tag sizes are 10 to 16 inclusive: 9 or 17 is rejected with the size
                    // in the message, and 16 is kept.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(Messages.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    parametersBuilder.second = tagSize;
                    parametersBuilder.third = AesCmacVariants.fromPrefix((VariantKind) serialized.adapter);
                    AesCmacParameters parameters = parametersBuilder.buildAesCmacParameters();
                    // The key is assembled from the parameters just built, the key bytes given to
                    // Bytes.copyFrom, and the ID requirement from serialized.extra, which may be
                    // null because it is only cast to Integer.
                    TripleBuilder keyBuilder = new TripleBuilder(25, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyBytes = keyProto.getKeyValue().i();
                    keyBuilder.second = new com.google.android.material.internal.c_2(18, Bytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) serialized.extra;
                    return keyBuilder.buildAesCmacKey();
                } catch (q1_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                // Mirrors the AES-CMAC branch with the HMAC type URL, and is reached for every
                // mode except 3.
                if (!((String) serialized.primary).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom((q_2) serialized.view, k0_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    ActionDispatcher parametersBuilder = new ActionDispatcher(15, false);
                    parametersBuilder.first = null;
                    parametersBuilder.second = null;
                    parametersBuilder.third = null;
                    parametersBuilder.fourth = MacConstants.HMAC_DEFAULT;
                    parametersBuilder.first = keyProto.getKeyValue().size();
                    // Unlike the AES-CMAC branch, this code does not range-check the tag size; key
                    // size, tag size, hash type and variant go straight to the builder.
                    parametersBuilder.second = keyProto.getParams().getTagSize();
                    parametersBuilder.third = HmacConversions.toHashType(keyProto.getParams().getHash());
                    parametersBuilder.fourth = HmacConversions.toVariant((VariantKind) serialized.adapter);
                    HmacParameters parameters = parametersBuilder.buildHmacParameters();
                    TripleBuilder keyBuilder = new TripleBuilder(27, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyBytes = keyProto.getKeyValue().i();
                    keyBuilder.second = new com.google.android.material.internal.c_2(18, Bytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) serialized.extra;
                    return keyBuilder.buildHmacKey();
                } catch (q1_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    @Override
    public int b(Editable editable) {
        int[][] states = TextInputLayout.Z0;
        // A null Editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public Object createPrimitive(d_2 key) throws GeneralSecurityException {
        switch (this.mode) {
            case 2: {
                // The key is cast without a check, so a key that is not an AesCmacKey throws
                // ClassCastException before any FIPS test.
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                MacPrimitive primitive = new MacPrimitive(aesCmacKey);
                // The primitive is built before the check; if HashCombiner.isCompatible(1) is
                // false, it is discarded and a GeneralSecurityException is thrown.
                if (!HashCombiner.isCompatible(1)) {
                    throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
                }
                return primitive;
            }
            default: {
                HmacKey hmacKey = (HmacKey) key;
                MacPrimitive primitive = new MacPrimitive(hmacKey);
                // For HMAC the gate is HashCombiner.isSupported(2) rather than isCompatible; when
                // it fails, the primitive already built is discarded.
                if (!HashCombiner.isSupported(2)) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return primitive;
            }
        }
    }

    @Override
    public Analytics create(SaveableState state) {
        // Every state is paired with the same AnalyticsDefaults.DEFAULT.
        return new Analytics(state, AnalyticsDefaults.DEFAULT);
    }

    @Override
    public void log(String s) {
        // A null message fails the non-null check before anything is written; otherwise the
        // message passes through LogRedactor2.redact and is written under the OkHttp tag.
        Intrinsics.checkNotNullParameter(s, "message");
        LogHelper.write("OkHttp", LogRedactor2.redact(s));
    }
}
