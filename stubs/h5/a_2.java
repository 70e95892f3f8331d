// Stand-in for an outside encoder library's interface: a configurator that registers encoders on
// an encoder registry.
package h5;

public interface a_2 {
    void a(b_2 config);
}
