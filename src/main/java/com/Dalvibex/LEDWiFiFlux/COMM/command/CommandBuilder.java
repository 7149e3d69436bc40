/*
 * Builds five-byte warm/cool frames with command 0x31 and a flag byte, and holds the checksum
 * helper that CctCommandBuilder shares.
 */
package com.Dalvibex.LEDWiFiFlux.COMM.command;

/**
 * Frames for device type 18.
 */
public final class CommandBuilder
{
	static final int WARM_COOL = 0x31;
	
	/**
	 * Command byte, warm and cool levels (0-255), the first-device flag, checksum.
	 */
	public static byte[] buildWarmCoolCommand(int warm, int cool, boolean firstDeviceOnly)
	{
		return withChecksum(WARM_COOL, warm, cool, firstDeviceOnly ? 1 : 0);
	}
	
	/**
	 * The values as bytes, closed by the low 8 bits of their sum.
	 */
	static byte[] withChecksum(int... values)
	{
		byte[] frame = new byte[values.length + 1];
		int sum = 0;
		for (int i = 0; i < values.length; i++){
			// The cast keeps only the low 8 bits, while the sum still adds the full int.
			frame[i] = (byte)values[i];
			sum += values[i];
		}
		// Example: 0x31 + 255 + 0 + 0 = 304, whose low byte 0x30 closes the frame.
		frame[values.length] = (byte)sum;
		return frame;
	}
}
