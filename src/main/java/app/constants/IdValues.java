/*
 * Declares 22 int constants, ID_VALUE_1 through ID_VALUE_22, each holding what np.NPFog.d returns
 * for its literal when the class initializes. They are static finals but not constant expressions,
 * so they cannot label switch cases, and callers read them from the class at run time rather than
 * having them copied in at compile time.
 */
package app.constants;

/**
 * No instance members exist, and being abstract, the class itself cannot be instantiated.
 */
public abstract class IdValues {

	public static final int ID_VALUE_1 = np.NPFog.d(2103591024);
	public static final int ID_VALUE_2 = np.NPFog.d(2103591027);
	public static final int ID_VALUE_3 = np.NPFog.d(2103591034);
	public static final int ID_VALUE_4 = np.NPFog.d(2103590917);
	public static final int ID_VALUE_5 = np.NPFog.d(2103590916);
	public static final int ID_VALUE_6 = np.NPFog.d(2103590923);
	public static final int ID_VALUE_7 = np.NPFog.d(2103590922);
	public static final int ID_VALUE_8 = np.NPFog.d(2103590933);
	public static final int ID_VALUE_9 = np.NPFog.d(2103590935);
	public static final int ID_VALUE_10 = np.NPFog.d(2103590934);
	public static final int ID_VALUE_11 = np.NPFog.d(2103590929);
	public static final int ID_VALUE_12 = np.NPFog.d(2103590936);
	public static final int ID_VALUE_13 = np.NPFog.d(2103590939);
	public static final int ID_VALUE_14 = np.NPFog.d(2103590938);
	public static final int ID_VALUE_15 = np.NPFog.d(2103590948);
	public static final int ID_VALUE_16 = np.NPFog.d(2103590950);
	public static final int ID_VALUE_17 = np.NPFog.d(2103590947);
	public static final int ID_VALUE_18 = np.NPFog.d(2103590946);
	public static final int ID_VALUE_19 = np.NPFog.d(2103590957);
	public static final int ID_VALUE_20 = np.NPFog.d(2103590956);
	public static final int ID_VALUE_21 = np.NPFog.d(2103590953);
	public static final int ID_VALUE_22 = np.NPFog.d(2103590952);

}
