// Stand-in for an outside encoder library's interface: an object encoder, given the object and
// its object encoder context (an e_2).
package g5;

import java.io.IOException;

public interface d_2 {
    void a(Object obj, Object ctx) throws IOException;
}
