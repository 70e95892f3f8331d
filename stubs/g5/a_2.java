// Stand-in for an outside encoder library's interface: a data encoder that writes an object to a
// Writer.
package g5;

import java.io.IOException;
import java.io.Writer;

public interface a_2 {
    void a(Object o, Writer writer) throws IOException;
}
