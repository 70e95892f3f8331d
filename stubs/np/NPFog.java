package np;

/**
 * Stand-in for the outside NPFog helper that no registry serves. The screens pass resource ids
 * through d(); here each number is the resource id itself, pinned by src/main/stable-ids.txt, so
 * d() hands it back unchanged and decodes nothing.
 */
public final class NPFog {

    private NPFog() {
    }

    public static int d(int id) {
        return id;
    }
}
