/*
 * Checks that a purchase payload was signed with the private key matching the embedded RSA public
 * key. verifyPurchase rejects empty input, builds a PublicKey from the Base64 text through
 * generatePublicKey, then passes it to verify, which Base64-decodes the signature and checks it
 * with SHA1withRSA over the payload bytes. Bad data, bad keys and failed checks are logged and
 * reported as false, while a missing algorithm is rethrown as an unchecked exception.
 */
package com.elbenia.quicktuneh5.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

class Security {
    private static final String TAG = "IABUtil/Security";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Base64 text of an X.509-encoded public key, decoded again by generatePublicKey on every
     * verifyPurchase call.
     */
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6p07BnY" +
            "dh5yhQB1Tml3gzkwbvxar/xUf4vafrbsUruiKETPF0r/f1igg7mfM" +
            "WchZvXTX0xl8LE3jbsAxWWIEsQ0UkNsdWORjPHoHfdj/llUB8/xc/" +
            "DDiTA5/giRprppwCc8ySOQUz9/U1s/cZh1bmwGJE8KqG9299jOE9b" +
            "+GwZU/q3R8pij3OTzKmUXkgYzjkYNzNDTvi4h7brYA/bNAA6c+cc3" +
            "8GNijvMisq7/qshClqR6v2yRE+D3x1NyDLgofdbt1xJxho40/f5B0" +
            "Jbn7KvQVeM5XKl3Qf8hOME2ftgWRIM3OPwSJUdPsJrcT+a/UfeX+k" +
            "LkkdV/UfS2bi3lMbQIDAQAB";

    /**
     * Returns true only when all three strings are non-empty, the key parses and the signature
     * matches; a key-spec failure arrives here as an IOException and becomes false.
     */
    public static boolean verifyPurchase(String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }

        try {
            PublicKey key = generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY);
            return verify(key, signedData, signature);
        } catch (IOException e) {
            Log.e(TAG, "Error generating PublicKey from encoded key: " + e.getMessage());
            return false;
        }
    }

    /**
     * InvalidKeySpecException is turned into IOException so verifyPurchase can catch it, while
     * NoSuchAlgorithmException becomes a RuntimeException that escapes verifyPurchase.
     */
    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Log.w(TAG, msg);
            throw new IOException(msg);
        }
    }

    /**
     * Returns a boxed Boolean that every path sets to true or false, so the unboxing in
     * verifyPurchase cannot hit null.
     */
    private static Boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // getBytes uses the platform default charset, so these bytes must equal the exact
            // bytes that were signed.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed...");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key specification.");
            return false;
        } catch (SignatureException e) {
            Log.e(TAG, "Signature exception.");
            return false;
        }
    }
}
