/*
 * Holds 58 int constants, LAYOUT_1 through LAYOUT_58, gathered in one class so callers refer to
 * them by name. Every value is produced during class initialization by handing its literal to
 * np.NPFog.d, and because the fields are final, each value is fixed from then on. A method result
 * is not a constant expression, so these fields are not inlined into callers and cannot be switch
 * case labels. Touching any one of them first runs the initializer that computes all of them.
 */
package app.constants;

/**
 * Abstract and without instance fields or methods, so it serves only as a static holder.
 */
public abstract class LayoutIds {

	public static final int LAYOUT_1 = np.NPFog.d(2104115864);
	public static final int LAYOUT_2 = np.NPFog.d(2104116039);
	public static final int LAYOUT_3 = np.NPFog.d(2104116032);
	public static final int LAYOUT_4 = np.NPFog.d(2104116035);
	public static final int LAYOUT_5 = np.NPFog.d(2104116045);
	public static final int LAYOUT_6 = np.NPFog.d(2104116044);
	public static final int LAYOUT_7 = np.NPFog.d(2104116047);
	public static final int LAYOUT_8 = np.NPFog.d(2104116046);
	public static final int LAYOUT_9 = np.NPFog.d(2104116041);
	public static final int LAYOUT_10 = np.NPFog.d(2104116053);
	public static final int LAYOUT_11 = np.NPFog.d(2104116052);
	public static final int LAYOUT_12 = np.NPFog.d(2104116055);
	public static final int LAYOUT_13 = np.NPFog.d(2104116049);
	public static final int LAYOUT_14 = np.NPFog.d(2104116050);
	public static final int LAYOUT_15 = np.NPFog.d(2104116061);
	public static final int LAYOUT_16 = np.NPFog.d(2104116078);
	public static final int LAYOUT_17 = np.NPFog.d(2104116007);
	public static final int LAYOUT_18 = np.NPFog.d(2104116196);
	public static final int LAYOUT_19 = np.NPFog.d(2104116199);
	public static final int LAYOUT_20 = np.NPFog.d(2104116198);
	public static final int LAYOUT_21 = np.NPFog.d(2104116209);
	public static final int LAYOUT_22 = np.NPFog.d(2104116208);
	public static final int LAYOUT_23 = np.NPFog.d(2104116211);
	public static final int LAYOUT_24 = np.NPFog.d(2104116210);
	public static final int LAYOUT_25 = np.NPFog.d(2104116221);
	public static final int LAYOUT_26 = np.NPFog.d(2104116220);
	/**
	 * From here the literals no longer rise with the names: LAYOUT_27, LAYOUT_29, LAYOUT_31 and
	 * others take literals below those of their neighbours, so name order and literal order
	 * differ.
	 */
	public static final int LAYOUT_27 = np.NPFog.d(2104115315);
	public static final int LAYOUT_28 = np.NPFog.d(2104116223);
	public static final int LAYOUT_29 = np.NPFog.d(2104115320);
	public static final int LAYOUT_30 = np.NPFog.d(2104116222);
	public static final int LAYOUT_31 = np.NPFog.d(2104115260);
	public static final int LAYOUT_32 = np.NPFog.d(2104116296);
	public static final int LAYOUT_33 = np.NPFog.d(2104115424);
	public static final int LAYOUT_34 = np.NPFog.d(2104116320);
	public static final int LAYOUT_35 = np.NPFog.d(2104115334);
	public static final int LAYOUT_36 = np.NPFog.d(2104116333);
	public static final int LAYOUT_37 = np.NPFog.d(2104115360);
	public static final int LAYOUT_38 = np.NPFog.d(2104116242);
	public static final int LAYOUT_39 = np.NPFog.d(2104115363);
	public static final int LAYOUT_40 = np.NPFog.d(2104115373);
	public static final int LAYOUT_41 = np.NPFog.d(2104115389);
	public static final int LAYOUT_42 = np.NPFog.d(2104115524);
	public static final int LAYOUT_43 = np.NPFog.d(2104115533);
	public static final int LAYOUT_44 = np.NPFog.d(2104115530);
	public static final int LAYOUT_45 = np.NPFog.d(2104115650);
	public static final int LAYOUT_46 = np.NPFog.d(2104115660);
	public static final int LAYOUT_47 = np.NPFog.d(2104115663);
	public static final int LAYOUT_48 = np.NPFog.d(2104115662);
	public static final int LAYOUT_49 = np.NPFog.d(2104115703);
	public static final int LAYOUT_50 = np.NPFog.d(2104115604);
	public static final int LAYOUT_51 = np.NPFog.d(2104115821);
	public static final int LAYOUT_52 = np.NPFog.d(2104115820);
	public static final int LAYOUT_53 = np.NPFog.d(2104115964);
	public static final int LAYOUT_54 = np.NPFog.d(2104115967);
	public static final int LAYOUT_55 = np.NPFog.d(2104115842);
	public static final int LAYOUT_56 = np.NPFog.d(2104115848);
	public static final int LAYOUT_57 = np.NPFog.d(2104115850);
	/**
	 * LAYOUT_58's literal is one above LAYOUT_1's, and LAYOUT_42 to LAYOUT_52 all have literals
	 * below LAYOUT_1's, so a constant's place in the list says nothing about the size of its
	 * literal.
	 */
	public static final int LAYOUT_58 = np.NPFog.d(2104115865);

}
