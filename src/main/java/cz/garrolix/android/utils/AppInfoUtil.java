/*
 * Reports facts about the running app: whether it is still on its first installed version, its
 * package name, its process id, and its process name read from the kernel's per-process command
 * line. Version data comes from the injected PackageManager, looked up under the injected package
 * name. getPackageName asks the Context instead.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AppInfoUtil {

    private final Context mContext;
    private final PackageManager mPackageManager;
    private final String mPackageName;

    @Inject
    public AppInfoUtil(Context context, PackageManager packageManager, @Named("packageName") String packageName) {
        mContext = context;
        mPackageManager = packageManager;
        mPackageName = packageName;
    }

    /**
     * True when the first install time equals the last update time, meaning the app was never
     * updated. If the package lookup fails it returns null, not false, so callers must handle a
     * null Boolean.
     */
    public Boolean isFirstVersion() {
        try {
            return mPackageManager.getPackageInfo(mPackageName, 0).firstInstallTime == mPackageManager.getPackageInfo(mPackageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public int getPid() {
        return android.os.Process.myPid();
    }

    public String getProcessName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));

            int c;
            StringBuilder builder = new StringBuilder();
            // cmdline ends each argument with a zero byte, so reading stops at the first zero or
            // at end of stream (-1). ISO-8859-1 maps each byte to exactly one char.
            while ((c = reader.read()) > 0) {
                builder.append((char) c);
            }
            return builder.toString();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
