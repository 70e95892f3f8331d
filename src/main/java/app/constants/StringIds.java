/*
 * Defines 45 int constants, STRING_1 through STRING_45, each set once from np.NPFog.d applied to
 * its literal when the class is first used. The results are run-time values, not compile-time
 * constants. Callers therefore read them from this class instead of inlining them, and the values
 * cannot appear as switch case labels or in annotations.
 */
package app.constants;

/**
 * Abstract with only static fields, so there is no instance to create or share.
 */
public abstract class StringIds {

	public static final int STRING_1 = np.NPFog.d(2103525636);
	public static final int STRING_2 = np.NPFog.d(2103525639);
	public static final int STRING_3 = np.NPFog.d(2103525638);
	public static final int STRING_4 = np.NPFog.d(2103525633);
	public static final int STRING_5 = np.NPFog.d(2103525645);
	public static final int STRING_6 = np.NPFog.d(2103525647);
	public static final int STRING_7 = np.NPFog.d(2103525643);
	/**
	 * Literal order breaks at STRING_8, whose literal is larger than those of STRING_9 and
	 * STRING_10, so adding a name does not imply a larger literal.
	 */
	public static final int STRING_8 = np.NPFog.d(2103525883);
	public static final int STRING_9 = np.NPFog.d(2103525772);
	public static final int STRING_10 = np.NPFog.d(2103525775);
	public static final int STRING_11 = np.NPFog.d(2103525957);
	public static final int STRING_12 = np.NPFog.d(2103525956);
	public static final int STRING_13 = np.NPFog.d(2103525958);
	public static final int STRING_14 = np.NPFog.d(2103525953);
	public static final int STRING_15 = np.NPFog.d(2103525952);
	public static final int STRING_16 = np.NPFog.d(2103525955);
	public static final int STRING_17 = np.NPFog.d(2103525954);
	public static final int STRING_18 = np.NPFog.d(2103525965);
	public static final int STRING_19 = np.NPFog.d(2103525976);
	/**
	 * STRING_20's literal is lower than every literal above it, another point where name order and
	 * literal size part ways.
	 */
	public static final int STRING_20 = np.NPFog.d(2103525430);
	public static final int STRING_21 = np.NPFog.d(2103525433);
	public static final int STRING_22 = np.NPFog.d(2103525435);
	public static final int STRING_23 = np.NPFog.d(2103525586);
	public static final int STRING_24 = np.NPFog.d(2103525610);
	public static final int STRING_25 = np.NPFog.d(2103525621);
	public static final int STRING_26 = np.NPFog.d(2103525539);
	public static final int STRING_27 = np.NPFog.d(2103525563);
	public static final int STRING_28 = np.NPFog.d(2103525724);
	public static final int STRING_29 = np.NPFog.d(2103525727);
	public static final int STRING_30 = np.NPFog.d(2103525726);
	public static final int STRING_31 = np.NPFog.d(2103525723);
	public static final int STRING_32 = np.NPFog.d(2103525733);
	public static final int STRING_33 = np.NPFog.d(2103525732);
	public static final int STRING_34 = np.NPFog.d(2103525734);
	public static final int STRING_35 = np.NPFog.d(2103525743);
	public static final int STRING_36 = np.NPFog.d(2103525751);
	public static final int STRING_37 = np.NPFog.d(2103525745);
	public static final int STRING_38 = np.NPFog.d(2103525744);
	public static final int STRING_39 = np.NPFog.d(2103525747);
	public static final int STRING_40 = np.NPFog.d(2103525746);
	public static final int STRING_41 = np.NPFog.d(2103525759);
	public static final int STRING_42 = np.NPFog.d(2103525758);
	public static final int STRING_43 = np.NPFog.d(2103525753);
	public static final int STRING_44 = np.NPFog.d(2103525752);
	public static final int STRING_45 = np.NPFog.d(2103525755);

}
