/*
 * Three int constants, BOOL_1 to BOOL_3, each taken from np.NPFog.d when the class initializes.
 */
package app.constants;

public abstract class BoolIds {

	public static final int BOOL_1 = np.NPFog.d(2103459911);
	public static final int BOOL_2 = np.NPFog.d(2103459938);
	public static final int BOOL_3 = np.NPFog.d(2103459958);

}
