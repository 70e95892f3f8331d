/*
 * Keeps timestamped log lines in memory in a lazily created singleton and writes them on request
 * to a file in the app's cache directory. On API 30 and later the file ends with a report of the
 * app's recorded process exits. That report is built through the ExitInfo* wrappers, which keep
 * the API 30 calls out of code that runs on older versions.
 */
package app.diagnostics;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import compat.ExitInfoAccessor;
import compat.ExitInfoQuery;
import compat.ExitInfoReason;
import errors.ThrowableFormatter;

public class DiagnosticsLog {

    private static DiagnosticsLog instance;
    SimpleDateFormat dateFormat;
    /**
     * Entries accumulate for the life of the process; writeLog copies them to disk without
     * removing them.
     */
    private List<String> entries = new LinkedList<>();
    private ThrowableFormatter throwableFormatter = new ThrowableFormatter();

    public static DiagnosticsLog getInstance() {
        if (instance == null) {
            instance = new DiagnosticsLog();
        }
        return instance;
    }

    /**
     * Created on first use with the default locale; entries read "MM-dd HH:mm:ss:SSS : text", with
     * no year.
     */
    private SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.getDefault());
        }
        return dateFormat;
    }

    @TargetApi(30)
    public String exitReport(Context context, boolean includeTrace) {
        // Asks ExitInfoQuery for up to 1000 records, passing a null package name and pid 0.
        List<ApplicationExitInfo> infos = ExitInfoQuery.getHistoricalExitInfos((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE), null, 0, 1000);
        StringBuilder res = new StringBuilder();
        res.append("exit " + infos.size());
        res.append("\n");
        // Each record gives one line: timestamp, then PSS and RSS in whole megabytes, then reason
        // and description, optionally followed by trace lines. The megabyte values are the
        // kilobyte values divided by 1024 and truncated, so 153600 becomes 150. An exception drops
        // only the rest of that record and keeps the text already appended.
        for (Object oinfo : infos) {
            ApplicationExitInfo info = ExitInfoAccessor.asExitInfo(oinfo);
            try {
                res.append(getDateFormat().format(new Date(ExitInfoTimestamp.getTimestamp(info))));
                res.append(" : ");
                res.append(ExitInfoPss.getPss(info)/1024);
                res.append("mb:");
                res.append(ExitInfoRss.getRss(info)/1024);
                res.append("mb:");
                res.append(ExitInfoReason.getReason(info));
                res.append(":");
                res.append(ExitInfoDescription.getDescription(info));
                res.append(":");
                res.append("\n");
                if (includeTrace){
                    InputStream trace = ExitInfoTrace.getTraceInputStream(info);
                    if (trace != null){
                        // The try-with-resources closes the reader and, through it, the trace
                        // stream.
                        InputStreamReader isr = new InputStreamReader(trace, "UTF-8");
                        try (BufferedReader traceReader = new BufferedReader(isr)) {
                            String line;
                            while((line = traceReader.readLine()) != null){
                                res.append(line);
                                res.append("\n");
                            }
                        }
                    }
                }

            } catch (Exception eInner) {
            }
        }

        return res.toString();
    }

    public void log(String entry) {
        entries.add(getDateFormat().format( new Date()) + " : " + entry);
    }

    public void logError(String text, Throwable e) {
        log(text + ":" + throwableFormatter.format(e) );
    }

    /**
     * Replaces any existing file of that name instead of appending. It writes every entry on its
     * own line and then, on API 30 and later, the exit report; any failure is swallowed and may
     * leave the file partly written.
     */
    public synchronized void writeLog(Context context, String name, boolean includeTrace) {
        try {
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String logFileString = cacheDir + "/" + name;
            File logFile = new File(logFileString);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            Writer logWriter = new FileWriter(logFile, false);
            for (String s : entries) {
                logWriter.write(s);
                logWriter.write("\n");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                logWriter.write(this.exitReport(context, includeTrace));
            }
            logWriter.close();

        } catch (Exception ex) {
        }
    }

    public void writeDefaultLog(Context context, boolean includeTrace) {
        // The file name is fixed, so each call overwrites the previous default log in the cache
        // directory.
        writeLog(context, "fann-diag.log", includeTrace);
    }

}
