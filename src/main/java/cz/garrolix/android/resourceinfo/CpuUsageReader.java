/*
 * Reads cumulative CPU time counters from the Linux proc filesystem, both for the whole system and
 * for a single process. getCpuInfo parses the first line of /proc/stat into busy and total time.
 * getAppWork parses /proc/<pid>/stat into the CPU time used by that process. I/O failures are
 * wrapped in CpuInfoUnavailableException, and readers are closed in finally blocks.
 */
package cz.garrolix.android.resourceinfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CpuUsageReader {

    @Inject
    public CpuUsageReader() { }

    private CpuWorkInfo parseCpuInfo(String cpuInfoLine) {
        // For example, "cpu  100 20 30 800 10 5 5 0" gives work 100+20+30 = 150 and total
        // 150+800+10+5+5 = 970. The steal column is read but not added, and the "[ ]+" regex
        // absorbs the double space after "cpu".
        String[] toks = cpuInfoLine.split("[ ]+", 9);
        // columns are: cpu  user nice system idle iowait irq softirq steal
        long work = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3]); // user, nice, system
        // A NumberFormatException from a malformed column is not caught here and reaches the
        // caller unwrapped.
        long total = work + Long.parseLong(toks[4]) + Long.parseLong(toks[5]) + Long.parseLong(toks[6]) + Long.parseLong(toks[7]); // work, ...idle, iowait, irq, softirq

        return new CpuWorkInfo(work, total);
    }

    public CpuWorkInfo getCpuInfo() throws CpuInfoUnavailableException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/stat"));
            String cpuInfoLine = reader.readLine();
            return parseCpuInfo(cpuInfoLine);
        } catch (IOException e) {
            throw new CpuInfoUnavailableException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }
    }

    private long parseAppCpuInfo(String appCpuInfoLine) {
        // With a limit of 18, tokens 13 to 16 hold the process's own and its waited-for children's
        // user and system times.
        String[] toks = appCpuInfoLine.split("[ ]+", 18);
        return Long.parseLong(toks[13]) + Long.parseLong(toks[14]) + Long.parseLong(toks[15]) + Long.parseLong(toks[16]); // (13) utime + (14) stime + (15) cutime + (16) cstime
    }

    public long getAppWork(int pid) throws CpuInfoUnavailableException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/stat"));
            String appCpuInfoLine = reader.readLine();
            return parseAppCpuInfo(appCpuInfoLine);
        } catch (IOException e) {
            throw new CpuInfoUnavailableException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Immutable snapshot of cumulative counters since boot; usage comes from differences between
     * two snapshots, not from one.
     */
    public static class CpuWorkInfo {

        private final long mWork;
        private final long mTotal;

        public CpuWorkInfo(long work, long total) {
            mWork = work;
            mTotal = total;
        }

        public long getWork() {
            return mWork;
        }

        public long getTotal() {
            return mTotal;
        }
    }
}
