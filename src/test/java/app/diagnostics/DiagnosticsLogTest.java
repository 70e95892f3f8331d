/*
 * Checks that messages and errors logged through the app's diagnostic logger reach the file that
 * DiagnosticsLog writes into the cache directory. Each test resets the singletons first, so no
 * entries carry over from an earlier test. The writtenLog helper writes the default log and reads
 * the file back as UTF-8. The asserts match substrings only, because each entry line starts with
 * text the test doesn't pin down before " : ".
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import my.renvevio.app.MyRenveVioApp;
import my.renvevio.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DiagnosticLogger's messages and errors through DiagnosticsLog into the written log file. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsLogTest {

    private Context context;
    private DiagnosticLogger logger;

    @Before
    public void setUp() throws Exception {
        // Resetting before fetching the logger gives each test an empty log. Without it, an
        // earlier test's "one" entry could raise the count checked in the replace test.
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        logger = MyRenveVioApp.getDiagnosticLogger();
    }

    private String writtenLog() throws IOException {
        // The file is then read from the cache directory under a fixed name, so this helper only
        // works while writeDefaultLog keeps writing there under that name.
        DiagnosticsLog.getInstance().writeDefaultLog(context, false);
        return new String(Files.readAllBytes(new File(context.getCacheDir(), "fann-diag.log").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void loggedMessagesAndErrorsAreWrittenToTheLogFile() throws IOException {
        logger.logMessage(context, "flash started", true);
        logger.logError(context, "flash failed", true, new IllegalStateException("no camera"));

        String log = writtenLog();

        // The trailing newline shows the message ends the entry.
        assertTrue(log.contains(" : flash started\n"));
        // An error entry puts the exception's toString after the message, with a colon between
        // them.
        assertTrue(log.contains(" : flash failed:java.lang.IllegalStateException: no camera"));
        // The exception was created inside this test method, so a stack frame naming this class
        // shows that the trace was written too.
        assertTrue(log.contains("\tat " + getClass().getName()));
        assertTrue(log.contains("exit 0\n"));
    }

    @Test
    public void eachWriteReplacesTheFileWithAllEntriesSoFar() throws IOException {
        logger.logMessage(context, "one", true);
        writtenLog();
        logger.logMessage(context, "two", true);

        String log = writtenLog();

        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // occurrences. For example, "a : one\nb : two\n" splits into 2 pieces, which is 1
        // occurrence. Exactly one shows that the second write replaced the file rather than adding
        // to it.
        assertEquals(1, log.split(" : one\n", -1).length - 1);
        assertTrue(log.contains(" : two\n"));
    }

    @Test
    public void loggingAndWritingFailuresAreSwallowed() throws IOException {
        logger.logError(context, "no exception", true, null);
        // The target's parent directory does not exist, so the write fails. The test passes only
        // if no exception escapes.
        DiagnosticsLog.getInstance().writeLog(context, "missing-dir/fann-diag.log", false);

        assertFalse(new File(context.getCacheDir(), "missing-dir").exists());
        // An error logged with a null throwable leaves nothing in the log, and it does not throw.
        assertFalse(writtenLog().contains("no exception"));
    }
}
