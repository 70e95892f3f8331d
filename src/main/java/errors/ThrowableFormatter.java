package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into the text printStackTrace would print, causes included.
 */
public class ThrowableFormatter {

    public String format(Throwable throwable) {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        throwable.printStackTrace(writer);
        writer.flush();
        return text.toString();
    }
}
