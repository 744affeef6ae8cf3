/*
 * Certificate that keeps its full encoded bytes and takes its identity hash over the first 25.
 * Arrays.copyOfRange pads shorter input with zeros.
 */
package app.googleservices;

import java.util.Arrays;

public final class ByteCertificate extends GoogleCertificate {

    public final byte[] certificate;

    public ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certificate = bytes;
    }

    @Override
    public final byte[] getEncodedCertificate() {
        return this.certificate;
    }
}
