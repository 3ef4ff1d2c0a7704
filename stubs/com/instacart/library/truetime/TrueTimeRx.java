// Stands in for TrueTime-Rx's TrueTimeRx.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import rx.Observable;

// One SNTP query (RFC 4330, UDP port 123) to the host it is given; after a reply, now() is that
// server's time carried on by SystemClock.elapsedRealtime().
public class TrueTimeRx {

    private static final long NTP_EPOCH_OFFSET_MS = 2208988800000L; // 1900-01-01 to 1970-01-01
    private static final int TIMEOUT_MS = 5000;

    private static long sNtpTimeMs;
    private static long sElapsedAtNtpTimeMs;
    private static boolean sInitialized;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /** Emits the server's time, or the IOException of a failed query. */
    public Observable<Date> initializeRx(String ntpHost) {
        // This makes one query to one address, with no retries or caching. TrueTime-Rx repeats its
        // queries and keeps a median result.
        return Observable.fromCallable(() -> {
            long ntpTime = requestTime(ntpHost);
            synchronized (TrueTimeRx.class) {
                sNtpTimeMs = ntpTime;
                sElapsedAtNtpTimeMs = SystemClock.elapsedRealtime();
                sInitialized = true;
            }
            return now();
        });
    }

    public static synchronized boolean isInitialized() {
        return sInitialized;
    }

    public static synchronized Date now() {
        if (!sInitialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(sNtpTimeMs + SystemClock.elapsedRealtime() - sElapsedAtNtpTimeMs);
    }

    private static long requestTime(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // no leap warning, version 3, mode 3 (client)
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long responseTime = System.currentTimeMillis();
            byte[] r = reply.getData();
            // Only the length, server mode, a nonzero stratum and the transmit time are checked.
            // TrueTime also rejects replies with high root delay or dispersion.
            if (reply.getLength() < 48 || (r[0] & 0x7) != 4 || r[1] == 0 || readTimestamp(r, 40) == -NTP_EPOCH_OFFSET_MS) {
                throw new IOException("Invalid NTP reply from " + host);
            }
            long offset = ((readTimestamp(r, 32) - requestTime) + (readTimestamp(r, 40) - responseTime)) / 2;
            return responseTime + offset;
        }
    }

    private static long readTimestamp(byte[] b, int offset) {
        long seconds = read32(b, offset);
        long fraction = read32(b, offset + 4);
        return seconds * 1000 + fraction * 1000 / 0x100000000L - NTP_EPOCH_OFFSET_MS;
    }

    private static long read32(byte[] b, int offset) {
        return ((b[offset] & 0xFFL) << 24) | ((b[offset + 1] & 0xFFL) << 16) | ((b[offset + 2] & 0xFFL) << 8) | (b[offset + 3] & 0xFFL);
    }

    private static void writeTimestamp(byte[] b, int offset, long timeMs) {
        long ms = timeMs + NTP_EPOCH_OFFSET_MS;
        long seconds = ms / 1000;
        long fraction = (ms % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (seconds >> (24 - 8 * i));
            b[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
