/*
 * Eight int constants, THEME_ATTR_1 to THEME_ATTR_8, each fixed when the class initializes from
 * np.NPFog.d on its literal, and not usable where a constant expression is required.
 */
package app.constants;

public abstract class ThemeAttrs {

	public static final int THEME_ATTR_1 = np.NPFog.d(2104180828);
	public static final int THEME_ATTR_2 = np.NPFog.d(2104180831);
	public static final int THEME_ATTR_3 = np.NPFog.d(2104180830);
	public static final int THEME_ATTR_4 = np.NPFog.d(2104180825);
	public static final int THEME_ATTR_5 = np.NPFog.d(2104180827);
	public static final int THEME_ATTR_6 = np.NPFog.d(2104180826);
	public static final int THEME_ATTR_7 = np.NPFog.d(2104180837);
	public static final int THEME_ATTR_8 = np.NPFog.d(2104180836);
}
