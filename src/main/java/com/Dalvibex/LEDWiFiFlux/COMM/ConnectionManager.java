/*
 * Queues each send on one background thread, so frames reach the devices in the order sendCommand
 * was called.
 */
package com.Dalvibex.LEDWiFiFlux.COMM;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends command frames to the LED devices over TCP, in order, off the UI thread.
 */
public class ConnectionManager
{
	/** The devices' command port; runs and tests point it at a stand-in. */
	public static int port = 5577;
	
	private static final ConnectionManager instance = new ConnectionManager();
	/**
	 * With a single thread, a slow or unreachable device delays every frame queued after it.
	 */
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	
	public static ConnectionManager getInstance()
	{
		return instance;
	}
	
	/**
	 * Writes the frame to each device in turn. A device that can't be reached is only logged.
	 */
	public void sendCommand(final String[] devices, final byte[] data)
	{
		sender.execute(() -> {
			for (String device : devices){
				// Opens a fresh connection for each device and frame, and the try block closes it
				// right after the write.
				try (Socket socket = new Socket(device, port)){
					socket.getOutputStream().write(data);
				} catch (IOException e){
					// A failure skips only that device; the rest of the array still gets the
					// frame.
					e.printStackTrace();
				}
			}
		});
	}
}
