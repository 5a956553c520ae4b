/*
 * Returns a String for indexes 18 to 24 and Boolean.FALSE for any other index, so the result type
 * depends on the index and callers must cast to match. Each string branch Base64-decodes a stored
 * constant, XORs every byte with 0x5A and builds a UTF-8 String from the result. Nothing is
 * cached, so every call decodes again and allocates a new String.
 */
package app.api.requests;

import android.util.Base64;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.button.SectionLocals;


import kotlin.text.Charsets;



/**
 * The class implements Kotlin's Function0 rather than Producer, so it acts as a no-argument
 * function returning Object.
 */
public final class ServiceDefaultsSupplier implements Function0 {
    /**
     * Only values 18 through 24 reach a decoding branch; 0 to 17 land in the default like any
     * other unmatched value.
     */
    public final int index;

    public ServiceDefaultsSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The seven string branches run the same steps and differ only in the stored constant and
        // therefore in the length of the output.
        switch (this.index) {
            case 18:
                // Flag 2 is Base64.NO_WRAP. A malformed constant makes Base64.decode throw
                // IllegalArgumentException, but only when this branch actually runs.
                byte[] decode = Base64.decode("aWNvP21iam0/O2M8PjtjOGM7OTxtOzg4bW04bztpaGM=", 2);
                int length = decode.length;
                byte[] bArr = new byte[length];
                // XOR with a fixed key is its own inverse, so to store a new value you XOR its
                // UTF-8 bytes with 0x5A and then Base64-encode them. For example, a decoded byte
                // 0x7F becomes 0x25.
                for (int i = 0; i < length; i++) {
                    bArr[i] = (byte) (decode[i] ^ 0x5A);
                }
                // The String constructor swaps any bytes that are not valid UTF-8 for replacement
                // characters instead of throwing.
                return new String(bArr, Charsets.UTF_8);
            case 19:
                byte[] decode2 = Base64.decode("bG1uOW08O2JjbDhibGlraWxrbmg8OD85bDs7amhjP2k=", 2);
                int length2 = decode2.length;
                byte[] bArr2 = new byte[length2];
                for (int i2 = 0; i2 < length2; i2++) {
                    bArr2[i2] = (byte) (decode2[i2] ^ 0x5A);
                }
                return new String(bArr2, Charsets.UTF_8);
            case 20:
                byte[] decode3 = Base64.decode("KTF3IzItNCkrMzQqPzIyLjk7NjcpOSkqLCAvNCw0PC00IDAwLzk/KCAwPTY2OSI5Miwp", 2);
                int length3 = decode3.length;
                byte[] bArr3 = new byte[length3];
                for (int i3 = 0; i3 < length3; i3++) {
                    bArr3[i3] = (byte) (decode3[i3] ^ 0x5A);
                }
                return new String(bArr3, Charsets.UTF_8);
            case 21:
                byte[] decode4 = Base64.decode("Ej44FGgWChc3YzYrNy9pCTU3AigzbDAWKSsNEQ4pYio=", 2);
                int length4 = decode4.length;
                byte[] bArr4 = new byte[length4];
                for (int i4 = 0; i4 < length4; i4++) {
                    bArr4[i4] = (byte) (decode4[i4] ^ 0x5A);
                }
                return new String(bArr4, Charsets.UTF_8);
            case 22:
                byte[] decode5 = Base64.decode("OGpsPm9iPDk=", 2);
                int length5 = decode5.length;
                byte[] bArr5 = new byte[length5];
                for (int i5 = 0; i5 < length5; i5++) {
                    bArr5[i5] = (byte) (decode5[i5] ^ 0x5A);
                }
                return new String(bArr5, Charsets.UTF_8);
            case 23:
                byte[] decode6 = Base64.decode("amtjb2loPG9jbzxqbm9oOWNvbjtpbD5vam85bz45Pmh0Gy4uFB84KigfDWtvLi4sKg==", 2);
                int length6 = decode6.length;
                byte[] bArr6 = new byte[length6];
                for (int i6 = 0; i6 < length6; i6++) {
                    bArr6[i6] = (byte) (decode6[i6] ^ 0x5A);
                }
                return new String(bArr6, Charsets.UTF_8);
            case 24:
                byte[] decode7 = Base64.decode("KTF3NxAdMW8VLygrLDk7MQIYLxYtYm1ubRY5EWkNNi1tCTViOwkqIm0eKhEJagltHy02", 2);
                int length7 = decode7.length;
                byte[] bArr7 = new byte[length7];
                for (int i7 = 0; i7 < length7; i7++) {
                    bArr7[i7] = (byte) (decode7[i7] ^ 0x5A);
                }
                return new String(bArr7, Charsets.UTF_8);
            // Every index outside 18 to 24 comes here, including 0 to 17.
            default: {
                // Only touches the field so its holder class gets initialised.
                ProvidableCompositionLocal compactLocal = SectionLocals.compactLocal;
                // Boolean.FALSE is the shared boxed constant, so this branch allocates nothing.
                return Boolean.FALSE;
            }
        }
    }
}
