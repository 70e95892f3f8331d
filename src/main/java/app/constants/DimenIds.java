/*
 * Ten int constants, DIMEN_1 to DIMEN_10, each computed once at class initialization by np.NPFog.d
 * from its literal; as method results they cannot be used where Java requires a constant
 * expression.
 */
package app.constants;

public abstract class DimenIds {

	public static final int DIMEN_1 = np.NPFog.d(2104377575);
	public static final int DIMEN_2 = np.NPFog.d(2104377508);
	public static final int DIMEN_3 = np.NPFog.d(2104377510);
	public static final int DIMEN_4 = np.NPFog.d(2104377518);
	public static final int DIMEN_5 = np.NPFog.d(2104377513);
	public static final int DIMEN_6 = np.NPFog.d(2104377512);
	public static final int DIMEN_7 = np.NPFog.d(2104377523);
	public static final int DIMEN_8 = np.NPFog.d(2104377522);
	public static final int DIMEN_9 = np.NPFog.d(2104377532);
	public static final int DIMEN_10 = np.NPFog.d(2104377674);

}
