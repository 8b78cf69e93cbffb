package com.peltetix.security;

import com.ralrarex.logging.Logger;
import com.peltetix.GeneralProperties;
import com.peltetix.XCException;
import com.peltetix.security.encryption.RSAEncrypt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Loads license files.  A license file holds two lines: the license data string (see
 * LoadedLicense) and the vendor's SHA1withRSA signature of it in hex digits.  The signature is
 * checked with the vendor's public key; that key is not part of this product, so every license
 * is refused here.
 */
public class LicenseLoader {

	private static final Logger logger = Logger.getLogger(LicenseLoader.class.getName());

	/**
	 * The vendor's public key (X.509 encoded, hex digits).  The vendor did not supply it with
	 * this source, so it is not held here.
	 */
	private static final String VENDOR_PUBLIC_KEY = null;

	/**
	 * Loads the first of the named license files found in the license directory
	 * (general.properties licenseDirectory) or else on the classpath.
	 * 
	 * @throws FileNotFoundException if none of the files exists
	 */
	public static License loadLicenseFromResource(String[] names) throws FileNotFoundException, LicenseException {
		// Read before either search, so general properties that cannot be read stop the whole load
		// instead of falling back to the classpath.
		String licenseDirectory = null;
		try {
			licenseDirectory = GeneralProperties.getProperties().getLicenseDirectory();
		} catch (XCException e) {
			throw new LicenseException("The general properties could not be read.", e);
		}
		// Every name is tried in the directory before any name on the classpath, so a directory
		// copy of a later name wins over a classpath copy of an earlier one.
		for (int x = 0; x < names.length; x++) {
			// Without a license directory this first pass finds nothing.
			if (licenseDirectory != null) {
				File licenseFile = new File(licenseDirectory, names[x]);
				if (licenseFile.isFile()) {
					return loadLicense(licenseFile);
				}
			}
		}
		for (int x = 0; x < names.length; x++) {
			URL resource = LicenseLoader.class.getClassLoader().getResource(names[x]);
			// Only plain files count; a resource inside a jar has another protocol and is passed
			// over.
			if (resource != null && resource.getProtocol().equals("file")) {
				try {
					return loadLicense(new File(resource.toURI()));
				} catch (java.net.URISyntaxException e) {
					throw new LicenseException("Could not read the license: " + resource, e);
				}
			}
		}
		// An empty names array also ends here, with an empty list in the message.
		throw new FileNotFoundException("No license file was found: " + String.join(", ", names));
	}

	/**
	 * Reads the license file and checks its vendor signature.
	 */
	public static License loadLicense(File licenseFile) throws FileNotFoundException, LicenseException {
		if (!licenseFile.isFile()) {
			throw new FileNotFoundException("The license file does not exist: " + licenseFile.getPath());
		}
		List lines = null;
		try {
			// ISO-8859-1 maps each byte to one char, and the signature check turns the data back
			// into bytes with the same charset, so the signed bytes are unchanged.
			lines = Files.readAllLines(licenseFile.toPath(), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			throw new LicenseException("Could not read the license file: " + licenseFile.getPath(), e);
		}
		// Lines after the second are ignored.
		if (lines.size() < 2) {
			throw new LicenseException("The license file " + licenseFile.getPath() + " is not a signed license.");
		}
		String data = ((String) lines.get(0)).trim();
		String signature = ((String) lines.get(1)).trim();
		// The check runs after the format check, so every readable two line file ends here while
		// the key is absent.
		if (VENDOR_PUBLIC_KEY == null) {
			logger.error("The license " + licenseFile.getPath() + " cannot be verified: the vendor's public key is not present.");
			throw new LicenseException("The license file " + licenseFile.getPath()
					+ " cannot be verified because the vendor's public key is not present.");
		}
		try {
			PublicKey vendorKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(RSAEncrypt.toByteArray(VENDOR_PUBLIC_KEY)));
			if (!new RSAEncrypt().verifyFromHexString(signature, data, vendorKey)) {
				throw new LicenseException("The signature of the license file " + licenseFile.getPath() + " is not valid.");
			}
		} catch (LicenseException e) {
			// Passed on as is, so an invalid signature keeps its own message instead of being
			// wrapped as a verification failure below.
			throw e;
		} catch (Exception e) {
			// Covers a key that cannot be decoded, signature digits that are odd in count or not
			// hex, and a missing RSA algorithm.
			throw new LicenseException("The license file " + licenseFile.getPath() + " could not be verified.", e);
		}
		// The data is kept trimmed, the same string the signature was checked against.
		return new LoadedLicense(data, licenseFile);
	}
}
