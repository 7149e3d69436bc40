/*
 * Stand-in for an LED WiFi device, a host this machine lacks. It listens for TCP connections on a
 * loopback address, reads the one command frame that each connection carries, checks its closing
 * checksum (the low 8 bits of the sum of the bytes before it) and keeps the frames it accepts for
 * runs and tests to read: 5 bytes for device type 18, 4 bytes for device type 3.
 */
package standin;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class LedDeviceStandIn implements Closeable {

    private final ServerSocket server;
    private final List<byte[]> frames = new ArrayList<>();

    /** Port 0 takes a free port. */
    public LedDeviceStandIn(String address, int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName(address));
        Thread thread = new Thread(this::serve, "LED device " + address);
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                byte[] frame = socket.getInputStream().readAllBytes();
                if (isValid(frame)) {
                    synchronized (frames) {
                        frames.add(frame);
                        frames.notifyAll();
                    }
                }
            } catch (IOException e) {
                // closed, or the sender went away
            }
        }
    }

    static boolean isValid(byte[] frame) {
        if (frame.length != 4 && frame.length != 5) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        return (byte) sum == frame[frame.length - 1];
    }

    /** The frames received so far, after waiting up to timeoutMillis for at least count of them. */
    public List<byte[]> awaitFrames(int count, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (frames) {
            while (frames.size() < count && System.currentTimeMillis() < deadline) {
                frames.wait(Math.max(1, deadline - System.currentTimeMillis()));
            }
            return new ArrayList<>(frames);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
