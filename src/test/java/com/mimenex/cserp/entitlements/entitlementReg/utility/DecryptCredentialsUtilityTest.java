package com.mimenex.cserp.entitlements.entitlementReg.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Ciphertexts were made outside the class with openssl, from the class's passphrase, salt and IV.
 */
public class DecryptCredentialsUtilityTest {

	private final DecryptCredentialsUtility utility = new DecryptCredentialsUtility();

	@Test
	public void decryptsCiphertextMadeWithTheClassConstants() {
		assertEquals("S3cret!", utility.getDecryptedPassword("I2U1vgTTbG/YtAMx92jNIg=="));
		assertEquals("a-longer-password-over-one-block",
				utility.getDecryptedPassword("XofcdRLhI2CYZKcmbkvF4BKjH2n1Yh+PniPLBdevplH8cDTqfODGPUvOV97MtANx"));
	}

	@Test
	public void returnsEmptyOnNullInvalidBase64OrAnotherKey() {
		assertEquals("", utility.getDecryptedPassword(null));
		assertEquals("", utility.getDecryptedPassword("not base64!"));
		// made under the passphrase "other"
		assertEquals("", utility.getDecryptedPassword("bRwNooinz5ds8S9VJhYAqg=="));
	}
}
