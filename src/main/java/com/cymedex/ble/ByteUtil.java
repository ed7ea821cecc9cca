package com.cymedex.ble;

/**
 * Hex text to bytes and back (upper-case, two digits a byte, no separators).
 */
public class ByteUtil {
	public static byte[] parseHexStr2Byte(String hexStr) {
		String s = hexStr.replace(" ", "");
		byte[] result = new byte[s.length() / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return result;
	}

	public static String byte2HexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b & 0xFF));
		}
		return sb.toString();
	}
}
