/*
 * Holds three int mode constants, each produced by NPFog.d when the class loads.
 */
package app.modes;

import np.NPFog;

public abstract class StateFlags {
    public static final int MODE_ONE = NPFog.d(2103525536);
    public static final int MODE_TWO = NPFog.d(2103525781);
    public static final int MODE_THREE = NPFog.d(2103525997);
}
