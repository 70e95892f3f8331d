/*
 * Provides 23 int constants, DRAWABLE_1 through DRAWABLE_23, that other code reads by name. Each
 * is assigned during class initialization from the result of np.NPFog.d on its literal, so the
 * first access to any one of them triggers that initialization for all 23. Because they are not
 * constant expressions, they cannot be switch case labels.
 */
package app.constants;

/**
 * Has only static members and is abstract, so no instance of it is created here.
 */
public abstract class DrawableIds {

	public static final int DRAWABLE_1 = np.NPFog.d(2105032821);
	public static final int DRAWABLE_2 = np.NPFog.d(2105032827);
	public static final int DRAWABLE_3 = np.NPFog.d(2105032826);
	public static final int DRAWABLE_4 = np.NPFog.d(2105032709);
	public static final int DRAWABLE_5 = np.NPFog.d(2105032708);
	public static final int DRAWABLE_6 = np.NPFog.d(2105032752);
	public static final int DRAWABLE_7 = np.NPFog.d(2105032755);
	public static final int DRAWABLE_8 = np.NPFog.d(2105032832);
	public static final int DRAWABLE_9 = np.NPFog.d(2105032835);
	public static final int DRAWABLE_10 = np.NPFog.d(2105032834);
	public static final int DRAWABLE_11 = np.NPFog.d(2105032845);
	public static final int DRAWABLE_12 = np.NPFog.d(2105032848);
	public static final int DRAWABLE_13 = np.NPFog.d(2105032851);
	public static final int DRAWABLE_14 = np.NPFog.d(2105032862);
	public static final int DRAWABLE_15 = np.NPFog.d(2105032857);
	public static final int DRAWABLE_16 = np.NPFog.d(2105032865);
	public static final int DRAWABLE_17 = np.NPFog.d(2105032878);
	public static final int DRAWABLE_18 = np.NPFog.d(2105032873);
	public static final int DRAWABLE_19 = np.NPFog.d(2105032872);
	public static final int DRAWABLE_20 = np.NPFog.d(2105032875);
	public static final int DRAWABLE_21 = np.NPFog.d(2105032874);
	public static final int DRAWABLE_22 = np.NPFog.d(2105033033);
	public static final int DRAWABLE_23 = np.NPFog.d(2105033057);

}
