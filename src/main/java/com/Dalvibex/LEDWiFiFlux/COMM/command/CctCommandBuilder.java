/*
 * Builds a four-byte frame of 0x35, warm, cool and the low byte of their sum as checksum.
 */
package com.Dalvibex.LEDWiFiFlux.COMM.command;

/**
 * Frames for device type 3.
 */
public final class CctCommandBuilder
{
	static final int WARM_COOL = 0x35;
	
	/**
	 * Command byte, warm and cool levels (0-255), checksum.
	 */
	public static byte[] buildWarmCoolCommand(int warm, int cool)
	{
		return CommandBuilder.withChecksum(WARM_COOL, warm, cool);
	}
}
