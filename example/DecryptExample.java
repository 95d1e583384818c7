import org.apache.log4j.BasicConfigurator;

import com.mimenex.cserp.entitlements.entitlementReg.utility.DecryptCredentialsUtility;

/**
 * Prints the decrypted password of each Base64 ciphertext given on the command line.
 */
public class DecryptExample {

	public static void main(String[] args) {
		BasicConfigurator.configure();
		DecryptCredentialsUtility utility = new DecryptCredentialsUtility();
		for (String encryptedPassword : args) {
			System.out.println(encryptedPassword + " -> \"" + utility.getDecryptedPassword(encryptedPassword) + "\"");
		}
	}
}
