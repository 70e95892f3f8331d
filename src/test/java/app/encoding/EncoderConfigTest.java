/*
 * Checks the JSON DataEncoder built by EncoderConfig, with the encode helper writing each value
 * into a StringWriter. The encoder stays tied to its config. setIgnoreNullValues and
 * registerEncoder, called after createEncoder, still change what that same encoder writes, and the
 * last two tests depend on this.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EncoderConfig's JSON encoder: built-in types, registrations, unknown types and null entries. */
@RunWith(RobolectricTestRunner.class)
public class EncoderConfigTest {

    /**
     * This type has no encoder of its own. It serves both as the unknown type and as the target of
     * later registrations.
     */
    private static final class Point {
    }

    private static String encode(DataEncoder encoder, Object value) throws IOException {
        StringWriter out = new StringWriter();
        encoder.encode(value, out);
        return out.toString();
    }

    @Test
    public void encodesStringsBooleansDatesNumbersListsAndMaps() throws IOException {
        // LinkedHashMap keeps insertion order, so the expected string can list the keys in the
        // order they were put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "text");
        map.put("b", true);
        // Date(0) is the epoch. It is written as an ISO-8601 UTC string with milliseconds.
        map.put("d", new Date(0));
        // The integer 42 comes out with no decimal point, and the double 1.5 keeps its fraction.
        map.put("n", 42);
        map.put("x", 1.5);
        // A null element inside a list is written as a JSON null.
        map.put("l", Arrays.asList(1L, "two", null));

        assertEquals("{\"s\":\"text\",\"b\":true,\"d\":\"1970-01-01T00:00:00.000Z\",\"n\":42,\"x\":1.5,"
                + "\"l\":[1,\"two\",null]}", encode(new EncoderConfig().createEncoder(), map));
    }

    @Test
    public void unregisteredTypeThrowsEncoderException() {
        // A type with nothing registered makes the encoder throw EncodingException instead of
        // writing output.
        assertThrows(EncodingException.class,
                () -> encode(new EncoderConfig().createEncoder(), new Point()));
    }

    @Test
    public void nullMapEntriesAreLeftOutOnlyWhenIgnored() throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", null);
        map.put("b", 1);
        EncoderConfig config = new EncoderConfig();
        DataEncoder encoder = config.createEncoder();

        assertEquals("{\"a\":null,\"b\":1}", encode(encoder, map));
        // The flag is set on the config after the encoder exists, yet the same encoder now leaves
        // out "a".
        config.setIgnoreNullValues(true);
        assertEquals("{\"b\":1}", encode(encoder, map));
    }

    @Test
    public void laterRegistrationReachesEncoderAndReplacesEarlierOne() throws IOException {
        EncoderConfig config = new EncoderConfig();
        DataEncoder encoder = config.createEncoder();

        // An ObjectEncoder that adds no fields produces an empty JSON object.
        config.registerEncoder(Point.class, (ObjectEncoder<Point>) (obj, ctx) -> { });
        assertEquals("{}", encode(encoder, new Point()));
        // Registering again for the same class replaces the earlier encoder. A ValueEncoder writes
        // a bare value instead of an object.
        config.registerEncoder(Point.class, (ValueEncoder<Point>) (obj, ctx) -> ctx.add("point"));
        assertEquals("\"point\"", encode(encoder, new Point()));
    }
}
