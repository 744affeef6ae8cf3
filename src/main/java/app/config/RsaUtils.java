/*
 * Static shared state for the launcher's pages, storage-permission flow, badges and app lock, plus
 * decrypt, which turns base64 RSA ciphertext into printable ASCII using an embedded public key.
 */
package app.config;

import android.Manifest;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.crypto.Cipher;

import app.musicui.MusicSong;

public abstract class RsaUtils 
{
    /**
     * The read and write external storage permissions, as one array.
     */
    public static final String[] storagePermissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // The pager's page layouts (music, notes, quotes).
    public static PageLayouts pageLayouts;
    // The songs of the music page.
    public static ArrayList<MusicSong> songs;
    public static ArrayList notes;
    // The quotes of the quotes page.
    public static ArrayList quotes;
    public static boolean storageChecked;
    public static boolean askedOnce = false;
    public static boolean rationaleShown = false;
    public static boolean grantedFlag = false;
    public static boolean requestInFlight = false;
    public static HashMap badgeCounts;
    // Locked apps as "activity##package" keys.
    public static HashSet lockedAppKeys;
    public static boolean skipHiddenAppAuth;

    /**
     * Decodes the base64 key as an X.509 public key, decrypts the base64 input with it and filters
     * the text. Any failure, such as invalid base64 or a block the key cannot decrypt, returns an
     * empty string, so callers cannot tell a failure from empty plaintext.
     */
    public static String decrypt(String ciphertext) {
        try {
            String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB";
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(
                    Base64.decode(key, Base64.DEFAULT));
            PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE, pubKey);
            // new String uses the platform default charset, which is UTF-8 on Android.
            String plaintext = new String(cipher.doFinal(
                    Base64.decode(ciphertext, Base64.DEFAULT)));
            // The first pass drops non-ASCII characters; the second keeps only 0x20 to 0x7E, so
            // tabs and newlines go too, e.g. "a\nb" becomes "ab".
            plaintext = plaintext.replaceAll("[^\\x00-\\x7F]", "");
            plaintext = plaintext.replaceAll("[^\\x20-\\x7E]", "");
            return plaintext;
        } catch (Exception e) {
            return "";
        }
    }
}
