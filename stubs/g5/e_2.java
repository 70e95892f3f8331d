// Stand-in for an outside encoder library's interface: the context an object encoder writes
// through.
package g5;

public interface e_2 {
}
