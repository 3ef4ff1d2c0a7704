package cz.garrolix.android.host;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's memory figures, as Android's ActivityManager gives them: the machine's own memory
 * (/proc/meminfo) and a process's own (/proc/PID/smaps_rollup, PID being the JVM's, see AppHost).
 */
@Implements(ActivityManager.class)
public class AppActivityManagerShadow extends ShadowActivityManager {

    @Implementation
    @Override
    protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) {
        Map<String, Long> kb = read("/proc/meminfo");
        outInfo.totalMem = kb.getOrDefault("MemTotal", 0L) * 1024;
        outInfo.availMem = kb.getOrDefault("MemAvailable", 0L) * 1024;
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            // The kernel does not tell the Java heap from the rest: the whole process counts as "other".
            Map<String, Long> kb = read("/proc/" + pids[i] + "/smaps_rollup");
            infos[i] = new Debug.MemoryInfo();
            infos[i].otherPss = kb.getOrDefault("Pss", 0L).intValue();
            infos[i].otherPrivateDirty = kb.getOrDefault("Private_Dirty", 0L).intValue();
            infos[i].otherSharedDirty = kb.getOrDefault("Shared_Dirty", 0L).intValue();
        }
        return infos;
    }

    /** "Name:   123 kB" lines as name to kB; none for a file that cannot be read (a process gone). */
    private static Map<String, Long> read(String file) {
        Map<String, Long> kb = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] words = line.split("[:\\s]+");
                if (words.length == 3 && "kB".equals(words[2])) kb.put(words[0], Long.parseLong(words[1]));
            }
        } catch (IOException e) {
            // nothing to read
        }
        return kb;
    }
}
