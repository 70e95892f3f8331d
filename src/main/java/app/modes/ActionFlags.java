/*
 * Holds six int flag constants, each computed when the class loads by passing a fixed number to
 * NPFog.d.
 */
package app.modes;

import np.NPFog;

public abstract class ActionFlags {
    public static final int FLAG_ONE = NPFog.d(2104180806);
    public static final int FLAG_TWO = NPFog.d(2104180801);
    public static final int FLAG_THREE = NPFog.d(2104180800);
    public static final int FLAG_FOUR = NPFog.d(2104180803);
    public static final int FLAG_FIVE = NPFog.d(2104180802);
    public static final int FLAG_SIX = NPFog.d(2104180813);
}
