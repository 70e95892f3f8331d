/*
 * Collects Firebase encoders keyed by class and builds DataEncoder instances that pass these maps
 * to ObjectWriter. Each type sits in at most one of the object-encoder and value-encoder maps,
 * because registering one kind removes the other. String, Boolean and Date value encoders are
 * registered at construction. Any type without an encoder goes to FallbackEncoder, which throws
 * EncodingException. Setters return this, so configuration can be chained before createEncoder is
 * called.
 */
package app.encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.Configurator;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderConfig
    implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig> {

  /**
   * Formats dates as ISO 8601 with milliseconds. The 'Z' in the pattern is a literal, so it is the
   * UTC zone set in the static block that makes the output correct whatever the device's time
   * zone.
   */
  private static final class DateEncoder implements ValueEncoder<Date> {

    /// yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
    private static final DateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date o, ValueEncoderContext actx) throws IOException {
      encodeDate(o, actx);
    }

    public void encodeDate(Date date, ValueEncoderContext actx) throws IOException {
      actx.add(dateFormat.format(date));
    }
  }

  private static final ObjectEncoder<Object> unknownTypeEncoder = new FallbackEncoder();
  private static final ValueEncoder<String> stringEncoder = new StringEncoder();
  private static final ValueEncoder<Boolean> booleanEncoder = new BooleanEncoder();
  private static final DateEncoder dateEncoder = new DateEncoder();

  /**
   * The maps are declared below, but Java runs field initializers before the constructor body, so
   * objectEncoders and valueEncoders already exist when these registrations run.
   */
  public EncoderConfig() {

    registerEncoder (String.class, stringEncoder);
    registerEncoder (Boolean.class, booleanEncoder);
    registerEncoder (Date.class, dateEncoder);
  }

  private final Map objectEncoders = new HashMap();
  private final Map valueEncoders = new HashMap();

  /**
   * Used for types with no registered encoder; encoding such an object throws an EncodingException
   * naming its class.
   */
  private ObjectEncoder<Object> fallbackEncoder = unknownTypeEncoder;

  /**
   * Passed unchanged to each ObjectWriter that createEncoder builds.
   */
  private boolean ignoreNullValues = false;

  /** Encodes a fallback type by failing to encode it. */
  public static void encodeFallback(Object obj, ObjectEncoderContext actx) {
    throwUnencodable(obj, actx);
  }

  /** Encodes a string. */
  public static void encodeString(String obj, ValueEncoderContext actx) throws IOException {
    writeString(obj, actx);
  }

  /** Encodes a boolean. */
  public static void encodeBoolean(Boolean obj, ValueEncoderContext actx) throws IOException {
    writeBoolean(obj, actx);
  }

  private static void throwUnencodable(Object obj, ObjectEncoderContext actx) {
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }

  private static void writeString(String obj, ValueEncoderContext actx) throws IOException {
    actx.add(obj);
  }

  private static void writeBoolean(Boolean obj, ValueEncoderContext actx) throws IOException {
    actx.add(obj);
  }

  /** Returns a new instance of the encoder */
  public DataEncoder createEncoder() {
    // Each encode call builds a fresh ObjectWriter from this config's current maps, fallback
    // encoder and null setting, writes the object, then flushes.
    return new DataEncoder() {
      @Override
      public void encode(Object o, Writer writer) throws IOException {
        ObjectWriter objectWriter =
                new ObjectWriter(
                        writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
        objectWriter.writeObject(o, false);
        objectWriter.flush();
      }

      @Override
      public String encode(Object o) {
        StringWriter writer = new StringWriter();
        try {
          encode(o, writer);
        } catch (IOException e) {
          // A StringWriter does not throw.
        }
        return writer.toString();
      }
    };
  }

  /**
   * Lets a Configurator register its encoders on this instance and returns this for chaining.
   */
  public EncoderConfig configure(Configurator configurator) {
    configurator.configure(this);
    return this;
  }


  public EncoderConfig setIgnoreNullValues(boolean ignoreNullValues) {
    this.ignoreNullValues = ignoreNullValues;

    return this;
  }

  @Override
  public <U> EncoderConfig registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
    // Removing any value encoder keeps each type in one map only; registering the same class again
    // replaces the earlier encoder.
    objectEncoders.put(type, encoder);
    valueEncoders.remove(type);
    return this;
  }

  /**
   * Mirror of the object encoder's registration: a value encoder drops any object encoder for the
   * same type.
   */
  @Override
  public <U> EncoderConfig registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
    valueEncoders.put(type, encoder);
    objectEncoders.remove(type);
    return this;
  }
}
