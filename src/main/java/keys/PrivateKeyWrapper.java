/*
 * Exposes an EncodedKeys value through the java.security PrivateKey interface. Equality and
 * hashing both work on the byte array that AppUtils.concatThreeBytes builds from publicKey,
 * secretKey and ciphertext, so two wrappers match when those arrays give the same combined bytes.
 * getEncoded passes keyInfo and params to Factories.encodePrivateKey and reports the format as
 * PKCS#8.
 */
package keys;

import app.crypto.bike.BikeParameters;
import app.crypto.bike.EncodedKeys;
import app.keys.Factories;
import app.util2.AppUtils;
import encoding.asn1.FolderPageState;
import keys.base.KeyHolder;
import scan.ScanProgress;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, KeyHolder {
	/**
	 * Transient, so default serialization leaves it out; every method here except getFormat
	 * dereferences it, so it must be set before use.
	 */
	public transient EncodedKeys keyInfo;
	public transient FolderPageState params;

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof PrivateKeyWrapper)) return false;

		byte[] arr1 = this.keyInfo.publicKey;
		byte[] arr2 = this.keyInfo.secretKey;
		byte[] arr3 = this.keyInfo.ciphertext;
		byte[] arr4 = AppUtils.concatThreeBytes(arr1, arr2, arr3);

		arr1 = ((PrivateKeyWrapper)obj).keyInfo.publicKey;
		arr2 = ((PrivateKeyWrapper)obj).keyInfo.secretKey;
		arr3 = ((PrivateKeyWrapper)obj).keyInfo.ciphertext;
		// Built for each side and compared by content with Arrays.equals, so distinct array
		// instances holding the same bytes count as equal.
		byte[] arr5 = AppUtils.concatThreeBytes(arr1, arr2, arr3);

		return Arrays.equals(arr4, arr5);
	}

	@Override
	public final String getAlgorithm() {
		// Casts params to BikeParameters, so any other parameter type throws ClassCastException.
		return ScanProgress.lookupName(((BikeParameters)this.keyInfo.params).name);
	}

	@Override
	public final byte[] getEncoded() {
		try {
			return Factories.encodePrivateKey(this.keyInfo, this.params).getEncoded();
		} catch (IOException e) {
			// An encoding IOException yields null rather than propagating to the caller.
			return null;
		}
	}

	@Override
	public final String getFormat() {
		return "PKCS#8";
	}

	@Override
	public final int hashCode() {
		byte[] arr1 = this.keyInfo.publicKey;
		byte[] arr2 = this.keyInfo.secretKey;
		byte[] arr3 = this.keyInfo.ciphertext;
		return AppUtils.hashBytes(AppUtils.concatThreeBytes(arr1, arr2, arr3));
	}
}
