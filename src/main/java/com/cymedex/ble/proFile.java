package com.cymedex.ble;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Whole-file reads for wFilt's demos; a file that cannot be read gives an empty array.
 */
public class proFile {
	public static byte[] readFileToByteArray(String path) {
		try {
			return Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			return new byte[0];
		}
	}
}
