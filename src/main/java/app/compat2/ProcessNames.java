/*
 * Finds the current process name and caches it in a static field. On API 28 and up it comes from
 * Application.getProcessName(), otherwise from the first line of /proc/<pid>/cmdline. The pid used
 * for that path is cached separately.
 */
package app.compat2;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessNames {
    public static int cachedPid;

    @Nullable public static String processName;

    public static String getProcessName() {
        // Only a non-null name sticks; a failed read leaves processName null, so the lookup is
        // retried on the next call.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int pid = cachedPid;
                // 0 marks the pid as not yet read.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    cachedPid = pid;
                }
                String name = null;
                if (pid > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String cmdlinePath = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed on this thread only while the reader is opened;
                        // the finally block restores the previous policy even if opening throws.
                        StrictMode.ThreadPolicy savedPolicy =
                                StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(cmdlinePath));
                        } finally {
                            StrictMode.setThreadPolicy(savedPolicy);
                        }
                        String line = bufferedReader.readLine();
                        v3.Preconditions.checkNotNull(line);
                        // trim() strips leading and trailing chars at or below U+0020, NUL
                        // included.
                        name = line.trim();
                    } catch (IOException unused) {
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException unused2) {
                            }
                        }
                    }
                }
                processName = name;
            }
        }
        return processName;
    }
}
