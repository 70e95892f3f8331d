/*
 * Ten int constants, STYLE_1 to STYLE_10, set at class initialization from np.NPFog.d on each
 * literal. STYLE_1's literal is lower than those of STYLE_2 through STYLE_5, so name order does
 * not follow literal order.
 */
package app.constants;

public abstract class StyleIds {

	public static final int STYLE_1 = np.NPFog.d(2104246515);
	public static final int STYLE_2 = np.NPFog.d(2104246527);
	public static final int STYLE_3 = np.NPFog.d(2104246526);
	public static final int STYLE_4 = np.NPFog.d(2104246521);
	public static final int STYLE_5 = np.NPFog.d(2104246520);
	public static final int STYLE_6 = np.NPFog.d(2104247094);
	public static final int STYLE_7 = np.NPFog.d(2104247241);
	public static final int STYLE_8 = np.NPFog.d(2104247266);
	public static final int STYLE_9 = np.NPFog.d(2104247277);
	public static final int STYLE_10 = np.NPFog.d(2104247278);

}
