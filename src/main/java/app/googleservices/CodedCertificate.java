/*
 * Certificate that carries an int code with its bytes and sets the inherited cache to
 * CertificateBase.defaultCache.
 */
package app.googleservices;

public final class CodedCertificate extends CertificateBase {
    public final int code;

    public CodedCertificate(byte[] certBytes, int errorCode) {
        super(certBytes);
        this.code = errorCode;
        this.cache = CertificateBase.defaultCache;
    }
}
