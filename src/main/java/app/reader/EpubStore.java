/*
 * Keeps book files and an encrypted API key in one directory. saveEpub writes raw bytes to the
 * book id plus .epub and returns the absolute path. saveApiKey and loadApiKey seal and open the
 * key with an AES key held in the Android keystore, which loadOrCreateKey fetches or generates on
 * demand, while hasApiKey only checks for the file. loadApiKey returns null until saveApiKey has
 * written the api_key file.
 */
package app.reader;

import android.security.keystore.KeyGenParameterSpec;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class EpubStore {
    public final File directory;

    public EpubStore(File directory) {
        this.directory = directory;
    }

    /**
     * Returns the secret key under the alias reading_tutor_byok if one exists, else generates a
     * 256-bit AES key for GCM without padding under that alias; the epubStore argument is not
     * read. If the alias is lost, a new key is made and an api_key file sealed with the old one no
     * longer decrypts.
     */
    public static final SecretKey loadOrCreateKey(EpubStore epubStore) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded before getKey; this key has no password, hence the null.
        ks.load(null);
        Key existing = ks.getKey("reading_tutor_byok", null);
        Key key = existing instanceof SecretKey ? (SecretKey) existing : null;
        if (key != null) {
            return (SecretKey) key;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("reading_tutor_byok", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        keyGenerator.init(spec);
        SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
        return secretKeyGenerateKey;
    }

    public String saveEpub(String bookId, byte[] bytes) {
        // Creates the directory when needed; a file already saved for the same bookId is
        // overwritten.
        this.directory.mkdirs();
        File epubFile = new File(this.directory, bookId.concat(".epub"));
        FilesKt.writeBytes(epubFile, bytes);
        String absolutePath = epubFile.getAbsolutePath();
        return absolutePath;
    }

    /**
     * Encrypts the API key with the keystore key (AES/GCM) and writes it to "api_key" in the
     * directory: one byte with the IV length, the IV, then the sealed bytes. The plain key is never
     * written.
     */
    public final void saveApiKey(String apiKey) throws GeneralSecurityException, IOException {
        this.directory.mkdirs();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher picks a fresh one, which getIV reads back after sealing.
        cipher.init(Cipher.ENCRYPT_MODE, loadOrCreateKey(this));
        byte[] sealed = cipher.doFinal(apiKey.getBytes(StandardCharsets.UTF_8));
        byte[] iv = cipher.getIV();
        byte[] bytes = new byte[1 + iv.length + sealed.length];
        // The first byte records the IV length so loadApiKey can split the buffer back into IV and
        // ciphertext.
        bytes[0] = (byte) iv.length;
        System.arraycopy(iv, 0, bytes, 1, iv.length);
        System.arraycopy(sealed, 0, bytes, 1 + iv.length, sealed.length);
        FilesKt.writeBytes(new File(this.directory, "api_key"), bytes);
    }

    /**
     * Returns the stored API key decrypted, or null when none was saved.
     */
    public final String loadApiKey() throws GeneralSecurityException, IOException {
        File file = new File(this.directory, "api_key");
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = FilesKt.readBytes(file);
        // Example: with a 12-byte IV, bytes 1 to 12 are the IV and the rest is ciphertext plus the
        // 16-byte tag. An empty file throws ArrayIndexOutOfBoundsException here.
        int ivLength = bytes[0];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag is checked in doFinal, so an altered file or a regenerated keystore key
        // throws a GeneralSecurityException instead of returning a wrong string.
        cipher.init(Cipher.DECRYPT_MODE, loadOrCreateKey(this), new GCMParameterSpec(128, Arrays.copyOfRange(bytes, 1, 1 + ivLength)));
        return new String(cipher.doFinal(bytes, 1 + ivLength, bytes.length - 1 - ivLength), StandardCharsets.UTF_8);
    }

    /**
     * Checks only that the file exists, not that it still decrypts.
     */
    public final boolean hasApiKey() {
        return new File(this.directory, "api_key").exists();
    }
}
