/*
 * Holds 21 int constants, ANIM_1 through ANIM_21, each set once when the class initializes from
 * the value np.NPFog.d returns for its literal. Because a method call produces them, they are not
 * compile-time constants: they cannot serve as switch case labels, and reading any one of them
 * runs the class initializer first.
 */
package app.constants;

/**
 * Abstract with no declared constructor and only static members, so nothing here needs an
 * instance.
 */
public abstract class AnimIds {

	public static final int ANIM_1 = np.NPFog.d(2105229665);
	public static final int ANIM_2 = np.NPFog.d(2105229795);
	public static final int ANIM_3 = np.NPFog.d(2105230145);
	public static final int ANIM_4 = np.NPFog.d(2105230080);
	public static final int ANIM_5 = np.NPFog.d(2105230082);
	public static final int ANIM_6 = np.NPFog.d(2105230092);
	public static final int ANIM_7 = np.NPFog.d(2105230091);
	public static final int ANIM_8 = np.NPFog.d(2105230090);
	public static final int ANIM_9 = np.NPFog.d(2105230293);
	public static final int ANIM_10 = np.NPFog.d(2105230232);
	public static final int ANIM_11 = np.NPFog.d(2105230413);
	public static final int ANIM_12 = np.NPFog.d(2105230421);
	public static final int ANIM_13 = np.NPFog.d(2105230425);
	public static final int ANIM_14 = np.NPFog.d(2105230427);
	public static final int ANIM_15 = np.NPFog.d(2105230445);
	public static final int ANIM_16 = np.NPFog.d(2105230444);
	public static final int ANIM_17 = np.NPFog.d(2105230441);
	public static final int ANIM_18 = np.NPFog.d(2105230453);
	public static final int ANIM_19 = np.NPFog.d(2105230452);
	public static final int ANIM_20 = np.NPFog.d(2105230377);
	public static final int ANIM_21 = np.NPFog.d(2105230385);

}
