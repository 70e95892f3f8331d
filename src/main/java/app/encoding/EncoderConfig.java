package app.encoding;

import g5.d_2;
import g5.e_2;
import g5.f_2;
import g5.g_2;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderConfig implements h5.b_2 {

  /**
   * Writes dates as UTC text with milliseconds, so Date(0) becomes 1970-01-01T00:00:00.000Z.
   */
  private static final class DateEncoder implements f_2 {

    /// yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
    private static final DateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // Without UTC, the literal Z would label local time as UTC.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Object o, Object actx) throws IOException {
      encodeDate((Date) o, (g_2) actx);
    }

    public void encodeDate(Date date, g_2 actx) throws IOException {
      actx.b(dateFormat.format(date));
    }
  }

  private static final d_2 unknownTypeEncoder = new FallbackEncoder();
  private static final f_2 stringEncoder = new StringEncoder();
  private static final f_2 booleanEncoder = new BooleanEncoder();
  private static final DateEncoder dateEncoder = new DateEncoder();

  /**
   * Field initializers run before this body, so both maps already exist when these registrations
   * run.
   */
  public EncoderConfig() {

    registerValueEncoder (String.class, stringEncoder);
    registerValueEncoder (Boolean.class, booleanEncoder);
    registerValueEncoder (Date.class, dateEncoder);
  }

  private final Map objectEncoders = new HashMap();
  private final Map valueEncoders = new HashMap();

  private d_2 fallbackEncoder = unknownTypeEncoder;

  private boolean ignoreNullValues = false;

  /** Encodes a fallback type by failing to encode it. */
  public static void encodeFallback(Object obj, e_2 actx) {
    throwUnencodable(obj, actx);
  }

  /** Encodes a string. */
  public static void encodeString(String obj, g_2 actx) throws IOException {
    writeString(obj, actx);
  }

  /** Encodes a boolean. */
  public static void encodeBoolean(Boolean obj, g_2 actx) throws IOException {
    writeBoolean(obj, actx);
  }

  /**
   * Always throws. A null obj gives a NullPointerException from getClass instead.
   */
  private static void throwUnencodable(Object obj, e_2 actx) {
    throw new g5.b_2(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }

  private static void writeString(String obj, g_2 actx) throws IOException {
    actx.b(obj);
  }

  private static void writeBoolean(Boolean obj, g_2 actx) throws IOException {
    actx.c(obj);
  }

  /** Returns a new instance of the encoder */
  public g5.a_2 createEncoder() {
    return new g5.a_2() {
      @Override
      public void a(Object o, Writer writer) throws IOException {
        // The fields are read on each call rather than at creation, so later registrations and
        // setIgnoreNullValues changes reach encoders already returned.
        ObjectWriter objectWriter =
                new ObjectWriter(
                        writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        objectWriter.writeObject(o, false);
        objectWriter.flush();
      }
    };
  }

  /**
   * Lets the configurator register encoders on this instance, and returns this for chaining.
   */
  public EncoderConfig configure(h5.a_2 configurator) {
    configurator.a(this);
    return this;
  }


  public EncoderConfig setIgnoreNullValues(boolean ignoreNullValues) {
    this.ignoreNullValues = ignoreNullValues;

    return this;
  }

  /**
   * The last registration wins: an object encoder for a type drops any value encoder for it.
   */
  @Override
  public EncoderConfig a(Class type, d_2 encoder) {
    objectEncoders.put(type, encoder);
    valueEncoders.remove(type);
    return this;
  }

  /**
   * Mirror of a(): a value encoder drops any object encoder for the same type.
   */
  public EncoderConfig registerValueEncoder(Class type, f_2 encoder) {
    valueEncoders.put(type, encoder);
    objectEncoders.remove(type);
    return this;
  }
}
