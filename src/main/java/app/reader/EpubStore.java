package app.reader;

import android.security.keystore.KeyGenParameterSpec;

import app.reader.util.ReaderHelpers;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class EpubStore {
    public final File directory;

    public EpubStore(File directory) {
        this.directory = directory;
    }

    /**
     * Returns the AES key stored in the Android Keystore under the alias "reading_tutor_byok", and
     * generates it on the first call.
     */
    public static final SecretKey loadOrCreateKey(EpubStore epubStore) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before any lookup, and it takes no input stream.
        ks.load(null);
        Key existing = ks.getKey("reading_tutor_byok", null);
        // An entry under this alias that is not a SecretKey is treated as missing, and a new key
        // is generated.
        Key key = existing instanceof SecretKey ? (SecretKey) existing : null;
        if (key != null) {
            return (SecretKey) key;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // A purpose of 3 is encrypt plus decrypt. The key is limited to 256-bit AES in GCM mode
        // with no padding.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("reading_tutor_byok", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        keyGenerator.init(spec);
        SecretKey secretKeyGenerateKey = keyGenerator.generateKey();
        return secretKeyGenerateKey;
    }

    /**
     * Writes the bytes to "<bookId>.epub" in the directory, creating the directory first, and
     * returns the file's absolute path.
     */
    public String saveEpub(String bookId, byte[] bytes) {
        this.directory.mkdirs();
        File epubFile = new File(this.directory, bookId.concat(".epub"));
        ReaderHelpers.writeBytes(epubFile, bytes);
        String absolutePath = epubFile.getAbsolutePath();
        return absolutePath;
    }
}
