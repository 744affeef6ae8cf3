/*
 * Abstract certificate value whose identity is the hash of the 25-byte array given to the
 * constructor, and whose full bytes come from getEncodedCertificate. equals rejects on a hash
 * mismatch first and only then compares the full encodings, passing the other side's bytes through
 * a ByteWrapper and back out. hashCode returns the stored hash.
 */
package app.googleservices;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.u_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrapper.ByteWrapper;

public abstract class GoogleCertificate extends h0_2 {
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        super("com.google.android.gms.common.internal.ICertData");
        // Any length other than exactly 25 throws, so subclasses must pass a 25-byte array here.
        if (bytes.length != 25) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] toIsoBytes(String s) {
        try {
            // ISO-8859-1 maps each char up to U+00FF to one byte, and every Java platform must
            // support it, so the catch is not expected to run.
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getEncodedCertificate();

    @Override
    public final boolean equals(Object obj) {
        ByteWrapper byteWrapper;
        if (obj == null || !(obj instanceof u_2)) {
            return false;
        }
        try {
            // Never taken; lets the RemoteException handler below compile.
            if (false) {
                throw (RemoteException) null;
            }
            if (!(obj instanceof GoogleCertificate)) {
                return false;
            }
            u_2 other = (u_2) obj;
            // Comparing the stored hashes is a cheap reject before the full byte comparison below.
            if (((GoogleCertificate) other).hash != this.hash) {
                return false;
            }
            GoogleCertificate otherCertificate = (GoogleCertificate) other;
            byteWrapper = new ByteWrapper(otherCertificate.getEncodedCertificate());
            byte[] otherBytes = (byte[]) ByteWrapper.unwrap(byteWrapper);
            return Arrays.equals(getEncodedCertificate(), otherBytes);
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
