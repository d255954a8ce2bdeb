/*
 * Encrypts a string with RSA under the embedded public key and Base64-encodes the result, or
 * Base64-decodes input and runs the cipher the other way. Each call re-parses publicKeyString
 * through loadPublicKey into the static publicKey before building an RSA/ECB/PKCS1Padding cipher.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

	private static String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC78PkdM5ww1t+1AF40SKcXWVpjbfJ5Ont0Gp4umgNyRtvls0m+cbmtLAWUv/M9kJXYaAhblJak1kdC0fdMvnVZtaL5LSSnUEmfQ3fWEi35YX5lM0AQ+IltiTpZXQ3OSuG962l74zQvM4gu7USOUhoBfft74nHYz9Y1sTAhrFz1mQIDAQAB";

	private static RSAPublicKey publicKey;

	/**
	 * Parse errors are only printed, which leaves publicKey as it was (null if no parse has
	 * succeeded), and the callers check for that.
	 */
	public static void loadPublicKey(String publicKeyStr) {
		try {
			byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
			publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * PKCS#1 v1.5 padding limits the UTF-8 input to the key's modulus size in bytes minus 11, and
	 * longer text makes doFinal throw. Base64.DEFAULT adds line breaks to the output.
	 */
	public static String encryptWithRSA(String originstr) throws Exception {
		String dst = null;
		loadPublicKey(publicKeyString);
		if (publicKey == null) {
			throw new NullPointerException("encrypt PublicKey is null !");
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] publicInput = originstr.getBytes("utf-8");
		byte[] input = cipher.doFinal(publicInput);
		byte[] encodeToString = Base64.encode(input, Base64.DEFAULT);
		dst = new String(encodeToString);
		return dst;
	}

	/**
	 * Empty input comes back unchanged, null throws at length(), and the result is built with the
	 * platform default charset.
	 */
	public static String decryptWithRSA(String encryedDataStr) throws Exception {
		if (encryedDataStr.length() == 0) {
			return encryedDataStr;
		}
		String dst = null;
		loadPublicKey(publicKeyString);
		if (publicKey == null) {
			throw new NullPointerException("decrypt PublicKey is null !");
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		byte[] publicInput = Base64.decode(encryedDataStr, Base64.DEFAULT);
		byte[] input = cipher.doFinal(publicInput);
		dst = new String(input);
		return dst;
	}

}
