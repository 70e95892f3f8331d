// Stand-in for an outside encoder library's interface: the context a value encoder writes one
// value through. Each call returns the context for chaining.
package g5;

import java.io.IOException;

public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}
