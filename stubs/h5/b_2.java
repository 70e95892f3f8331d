// Stand-in for an outside encoder library's interface: an encoder registry that takes an object
// encoder for a type and returns itself.
package h5;

public interface b_2 {
    b_2 a(Class type, g5.d_2 encoder);
}
