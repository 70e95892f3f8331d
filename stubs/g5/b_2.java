// Stand-in for an outside encoder library's interface: the unchecked exception thrown when a
// value cannot be encoded.
package g5;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
