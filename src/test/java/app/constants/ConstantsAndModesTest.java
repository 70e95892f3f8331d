/*
 * Loads each class by name through reflection and reads one public static field from it, so a
 * class that fails to load, a missing field or a changed value fails with a message naming the
 * class and field.
 */
package app.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Every class of app.constants and app.modes loads and holds the numbers its code gives. */
public class ConstantsAndModesTest {

    private static Object value(String className, String field) throws Exception {
        // getField sees only public fields and get(null) reads a static one; a missing field
        // throws NoSuchFieldException and fails the test.
        return Class.forName(className).getField(field).get(null);
    }

    @Test
    public void everyClassLoadsWithItsValues() throws Exception {
        Object[][] expected = {
            {"app.constants.AnimIds", "ANIM_21", 2105230385},
            {"app.constants.BoolIds", "BOOL_1", 2103459911},
            {"app.constants.ColorIds", "COLOR_55", 2104443399},
            {"app.constants.DimenIds", "DIMEN_10", 2104377674},
            {"app.constants.DrawableIds", "DRAWABLE_1", 2105032821},
            {"app.constants.IdValues", "ID_VALUE_22", 2103590952},
            {"app.constants.LayoutIds", "LAYOUT_1", 2104115864},
            {"app.constants.StringIds", "STRING_45", 2103525755},
            {"app.constants.StyleIds", "STYLE_10", 2104247278},
            {"app.constants.ThemeAttrs", "THEME_ATTR_8", 2104180836},
            {"app.constants.ResourceIds", "styleIndexA0", 12},
            {"app.modes.ActionFlags", "FLAG_SIX", 2104180813},
            {"app.modes.StateFlags", "MODE_ONE", 2103525536},
        };
        for (Object[] row : expected) {
            // The expected values are boxed Integers compared by equals, so each field must be an
            // int holding that exact number.
            assertEquals(row[0] + "." + row[1], row[2], value((String) row[0], (String) row[1]));
        }
        // attrIdsP5 is an int array; only its first element is checked.
        assertEquals(16843161, ((int[]) value("app.constants.ResourceIds", "attrIdsP5"))[0]);
    }
}
