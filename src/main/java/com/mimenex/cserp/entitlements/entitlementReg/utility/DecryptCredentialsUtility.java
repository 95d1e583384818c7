/*
 * Decrypts a Base64 string with AES in CBC mode, using a 256-bit key derived by PBKDF2-HMAC-SHA256
 * from a fixed passphrase and salt. The public getDecryptedPassword delegates to the private
 * decryptPassword, which rebuilds the key and cipher on every call. Any failure is logged and
 * yields an empty string rather than an exception.
 */
package com.mimenex.cserp.entitlements.entitlementReg.utility;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class DecryptCredentialsUtility {

	private static final Logger logger = Logger.getLogger(DecryptCredentialsUtility.class);
	private static final String secretKey = "<SECRET_KEY>";
	private static final String salt = "<SALT>";
	private static final int iterationCount = 65536;
	/**
	 * Given in bits, so PBKDF2 yields 32 bytes and the cipher runs as AES-256.
	 */
	private static final int keyLength = 256;
	private static final String algorithm = "AES";
	private static final String algorithm_Mode_Padding = "AES/CBC/PKCS5Padding";
	/**
	 * The same 16-byte IV, one AES block, is used for every decryption, so the data must have been
	 * encrypted with this exact IV.
	 */
	private static byte[] initializationVector = { 0x2B, 0x78, (byte) 0xDE, 0xA, 0xE, (byte) 0xAB, (byte) 0x99,
			(byte) 0x80, 0x40, (byte) 0x83, 0x79, 0x02, 0x5F, 0x5D, 0x3E, (byte) 0xD4 };

	private String decryptPassword(String encryptedPassword) {
		String decryptedPassword = "";

		try {
			IvParameterSpec ivspec = new IvParameterSpec(initializationVector);

			// AES key is derived from the passphrase and salt with PBKDF2
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");

			char[] secret_Key = secretKey.toCharArray();
			byte[] saltInBytes = salt.getBytes();

			KeySpec key = new PBEKeySpec(secret_Key, saltInBytes, iterationCount, keyLength);

			SecretKey secretObject = factory.generateSecret(key);

			byte[] encodedSecretObject = secretObject.getEncoded();

			// This local shadows the passphrase field of the same name for the rest of the method.
			SecretKeySpec secretKey = new SecretKeySpec(encodedSecretObject, algorithm);

			Cipher cipher = Cipher.getInstance(algorithm_Mode_Padding);
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivspec);

			// Malformed Base64 throws IllegalArgumentException, which the catch below turns into
			// an empty result.
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedPassword);
			// doFinal removes the PKCS5 padding; a wrong key or damaged ciphertext usually fails
			// here with BadPaddingException.
			byte[] decryptedPasswordInBytes = cipher.doFinal(decodedBytes);

			decryptedPassword = new String(decryptedPasswordInBytes);

		} catch (Exception ex) {
			logger.error("In the method decryptPassword. Exception occured is:" + ex.getMessage());
		}

		return decryptedPassword;
	}

	public String getDecryptedPassword(String encryptedPassword) {
		String decryptedPassword = "";

		try {
			// decryptPassword handles its own exceptions, so a failed decryption reaches here as
			// an empty string.
			decryptedPassword = decryptPassword(encryptedPassword);
		} catch (Exception ex) {
			logger.error("In the method getDecryptedPassword. Exception occured while decrypting the password is:"
					+ ex.getMessage());
		}

		return decryptedPassword;
	}
}
