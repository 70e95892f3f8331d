// Stand-in for an outside encoder library's interface: a value encoder, given the value and its
// value encoder context (a g_2).
package g5;

import java.io.IOException;

public interface f_2 {
    void a(Object obj, Object ctx) throws IOException;
}
