/*
 * Formats Android Debug.MemoryInfo and CpuUsageInfo readings as one-line or multi-line text.
 * Memory is shown either as two totals converted from KiB to MiB or as raw KiB per memory region.
 * Both the MiB totals and the CPU percentages go through one two-decimal DecimalFormat.
 */
package cz.garrolix.android.util;

import android.os.Debug;
import android.support.annotation.NonNull;

import cz.garrolix.android.resourceinfo.CpuUsageInfo;

import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HwResourcesInfoFormatter {

    @Inject
    HwResourcesInfoFormatter() {}

    @NonNull
    public String formatMemoryInfo(@NonNull Debug.MemoryInfo info, boolean detailed) {
        return detailed ? formatMemoryInfoDetailed(info) : formatMemoryInfoShort(info);
    }

    @NonNull
    private String formatMemoryInfoShort(@NonNull Debug.MemoryInfo memoryInfo) {
        final String totalPrivateDirtyStr;
        final String totalPssStr;
        {
            int totalPrivateMemoryKb = memoryInfo.getTotalPrivateDirty();

            // Casting to double before dividing keeps the fraction: 1536 KiB gives 1.50, whereas
            // integer division would give 1. DecimalFormat rounds half-even and uses the default
            // locale's decimal separator.
            totalPrivateDirtyStr = df.format(((double) totalPrivateMemoryKb) / KIBIBYTES_PER_MEBIBYTE);
            totalPssStr = df.format(((double) memoryInfo.getTotalPss()) / KIBIBYTES_PER_MEBIBYTE);
        }

        return "Memory - private / total: " + totalPrivateDirtyStr + " MiB / " + totalPssStr + " MiB";
    }

    @NonNull
    private String formatMemoryInfoDetailed(@NonNull Debug.MemoryInfo memoryInfo) {
        // Field and getter values are printed unconverted, in KiB, exactly as Debug.MemoryInfo
        // reports them.
        return "Memory info (KB):\n" +
                "dalvik private: " + memoryInfo.dalvikPrivateDirty + ", dalvik shared: " + memoryInfo.dalvikSharedDirty + ", dalvik pss: " + memoryInfo.dalvikPss +
                "\nnative private: " + memoryInfo.nativePrivateDirty + ", native shared: " + memoryInfo.nativeSharedDirty + ", native pss: " + memoryInfo.nativePss +
                "\nother private: " + memoryInfo.otherPrivateDirty + ", other shared: " + memoryInfo.otherSharedDirty + ", other pss: " + memoryInfo.otherPss +
                "\ntotal private dirty memory (KB): " + memoryInfo.getTotalPrivateDirty() + ", total shared (KB): " + memoryInfo.getTotalSharedDirty() + ", total pss: " + memoryInfo.getTotalPss();
     }

    @NonNull
    public String formatCpuInfo(CpuUsageInfo cpuInfo) {
        // Percentages are formatted as given, so 7.5 prints as "7.50"; nothing here scales a
        // fraction up to a percentage.
        return "CPU - app / total: " + df.format(cpuInfo.getAppCpuPercentage()) + " % / " + df.format(cpuInfo.getTotalCpuPercentage()) + " %";
    }

    private static final long KIBIBYTES_PER_MEBIBYTE = 1024;
    private final DecimalFormat df = new DecimalFormat("0.00");

}
