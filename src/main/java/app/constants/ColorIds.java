/*
 * Supplies 55 int constants, COLOR_1 through COLOR_55, that other code reads statically. Each
 * value is fixed when the class initializes, by passing its literal to np.NPFog.d and storing the
 * result, and nothing here changes it afterwards. The values come from a method call rather than a
 * constant expression, so they are not compile-time constants. Callers cannot use them as switch
 * case labels or annotation values, and javac does not inline them into callers.
 */
package app.constants;

/**
 * Declared abstract and holding no instance state, so it is not instantiated directly.
 */
public abstract class ColorIds {

	public static final int COLOR_1 = np.NPFog.d(2104443398);
	public static final int COLOR_2 = np.NPFog.d(2104443393);
	public static final int COLOR_3 = np.NPFog.d(2104443392);
	public static final int COLOR_4 = np.NPFog.d(2104443395);
	public static final int COLOR_5 = np.NPFog.d(2104443394);
	public static final int COLOR_6 = np.NPFog.d(2104443405);
	public static final int COLOR_7 = np.NPFog.d(2104443401);
	public static final int COLOR_8 = np.NPFog.d(2104443400);
	public static final int COLOR_9 = np.NPFog.d(2104443448);
	public static final int COLOR_10 = np.NPFog.d(2104443451);
	public static final int COLOR_11 = np.NPFog.d(2104443589);
	public static final int COLOR_12 = np.NPFog.d(2104443585);
	public static final int COLOR_13 = np.NPFog.d(2104443584);
	public static final int COLOR_14 = np.NPFog.d(2104443587);
	public static final int COLOR_15 = np.NPFog.d(2104443607);
	public static final int COLOR_16 = np.NPFog.d(2104443606);
	public static final int COLOR_17 = np.NPFog.d(2104443601);
	public static final int COLOR_18 = np.NPFog.d(2104443600);
	public static final int COLOR_19 = np.NPFog.d(2104443603);
	public static final int COLOR_20 = np.NPFog.d(2104443625);
	public static final int COLOR_21 = np.NPFog.d(2104443627);
	public static final int COLOR_22 = np.NPFog.d(2104443525);
	public static final int COLOR_23 = np.NPFog.d(2104443534);
	public static final int COLOR_24 = np.NPFog.d(2104443560);
	public static final int COLOR_25 = np.NPFog.d(2104443583);
	public static final int COLOR_26 = np.NPFog.d(2104443714);
	/**
	 * Literal order breaks from here on: COLOR_27 gets a smaller literal than COLOR_26, and the
	 * odd and even names alternate between two ranges, so the number in a name says nothing about
	 * the size of its literal.
	 */
	public static final int COLOR_27 = np.NPFog.d(2104442915);
	public static final int COLOR_28 = np.NPFog.d(2104443725);
	public static final int COLOR_29 = np.NPFog.d(2104442928);
	public static final int COLOR_30 = np.NPFog.d(2104443724);
	public static final int COLOR_31 = np.NPFog.d(2104442940);
	public static final int COLOR_32 = np.NPFog.d(2104443727);
	public static final int COLOR_33 = np.NPFog.d(2104442943);
	public static final int COLOR_34 = np.NPFog.d(2104442938);
	public static final int COLOR_35 = np.NPFog.d(2104443083);
	public static final int COLOR_36 = np.NPFog.d(2104443082);
	public static final int COLOR_37 = np.NPFog.d(2104443088);
	public static final int COLOR_38 = np.NPFog.d(2104443121);
	public static final int COLOR_39 = np.NPFog.d(2104443120);
	public static final int COLOR_40 = np.NPFog.d(2104443133);
	public static final int COLOR_41 = np.NPFog.d(2104443132);
	public static final int COLOR_42 = np.NPFog.d(2104443135);
	public static final int COLOR_43 = np.NPFog.d(2104443056);
	public static final int COLOR_44 = np.NPFog.d(2104443058);
	public static final int COLOR_45 = np.NPFog.d(2104443068);
	public static final int COLOR_46 = np.NPFog.d(2104443071);
	public static final int COLOR_47 = np.NPFog.d(2104443152);
	public static final int COLOR_48 = np.NPFog.d(2104443498);
	public static final int COLOR_49 = np.NPFog.d(2104443509);
	public static final int COLOR_50 = np.NPFog.d(2104443508);
	public static final int COLOR_51 = np.NPFog.d(2104443506);
	public static final int COLOR_52 = np.NPFog.d(2104443514);
	/**
	 * The literals of COLOR_53 to COLOR_55 fall among those of COLOR_1 to COLOR_5 rather than
	 * after COLOR_52's, so the names follow declaration order only.
	 */
	public static final int COLOR_53 = np.NPFog.d(2104443397);
	public static final int COLOR_54 = np.NPFog.d(2104443396);
	public static final int COLOR_55 = np.NPFog.d(2104443399);

}
