/*
 * Exposes a KeyBlob through the java.security PublicKey interface. Equality and hashing both use
 * the blob's encoded bytes as returned by AppUtils.cloneBytes, and getEncoded wraps the blob in an
 * X.509 SubjectPublicKeyInfo using Bouncy Castle.
 */
package keys;

import app.crypto.bike.BikeParameters;
import app.crypto.bike.KeyBlob;
import app.util2.AppUtils;
import keys.base.KeyHolder;
import scan.ScanProgress;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey, KeyHolder {
	/**
	 * Transient, so default serialization skips it; every method except getFormat dereferences it.
	 */
	public transient KeyBlob keyInfo;

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof PublicKeyWrapper)) return false;

		byte[] arr1 = AppUtils.cloneBytes(this.keyInfo.encoded);
		byte[] arr2 = AppUtils.cloneBytes(((PublicKeyWrapper)obj).keyInfo.encoded);

		// Content comparison: two wrappers match when their encoded arrays hold the same bytes.
		return Arrays.equals(arr1, arr2);
	}

	@Override
	public final String getAlgorithm() {
		return ScanProgress.lookupName(((BikeParameters)keyInfo.params).name);
	}

	@Override
	public final byte[] getEncoded() {
		try {
			return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyInfo).getEncoded();
		} catch (IOException ignored) {
			// Returns null when encoding throws IOException instead of propagating it.
			return null;
		}
	}

	@Override
	public final String getFormat() {
		return "X.509";
	}

	@Override
	public final int hashCode() {
		byte[] arr1 = AppUtils.cloneBytes(this.keyInfo.encoded);
		return AppUtils.hashBytes(arr1);
	}
}
