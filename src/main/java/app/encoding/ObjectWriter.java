package app.encoding;

import android.util.JsonWriter;

import g5.d_2;
import g5.e_2;
import g5.f_2;
import g5.g_2;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes one object as JSON and is the context its encoders write through. Encoders registered
 * for an object's exact class come first, so they win over the built-in handling of strings,
 * booleans and the rest. Lenient, so a lone string, number, boolean or null is valid output too.
 */
final class ObjectWriter implements e_2, g_2 {

  private final JsonWriter jsonWriter;
  private final Map objectEncoders;
  private final Map valueEncoders;
  private final d_2 fallbackEncoder;
  private final boolean ignoreNullValues;

  ObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, d_2 fallbackEncoder,
      boolean ignoreNullValues) {
    this.jsonWriter = new JsonWriter(writer);
    this.jsonWriter.setLenient(true);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Writes o. With inline true, an object encoder writes into the JSON object that is already
   * open instead of one begun for it; inline has no effect on other kinds of values. Nested
   * elements, entries and values are never inline. An unregistered type goes to the fallback
   * encoder, which throws g5.b_2.
   */
  ObjectWriter writeObject(Object o, boolean inline) throws IOException {
    if (o == null) {
      jsonWriter.nullValue();
      return this;
    }
    d_2 objectEncoder = (d_2) objectEncoders.get(o.getClass());
    if (objectEncoder != null) {
      return writeWithObjectEncoder(objectEncoder, o, inline);
    }
    f_2 valueEncoder = (f_2) valueEncoders.get(o.getClass());
    if (valueEncoder != null) {
      valueEncoder.a(o, this);
      return this;
    }
    if (o instanceof Number) {
      jsonWriter.value((Number) o);
      return this;
    }
    if (o instanceof Boolean) {
      jsonWriter.value(((Boolean) o).booleanValue());
      return this;
    }
    if (o instanceof String) {
      jsonWriter.value((String) o);
      return this;
    }
    if (o instanceof Collection) {
      jsonWriter.beginArray();
      Iterator iterator = ((Collection) o).iterator();
      while (iterator.hasNext()) {
        writeObject(iterator.next(), false);
      }
      jsonWriter.endArray();
      return this;
    }
    if (o instanceof Object[]) {
      jsonWriter.beginArray();
      for (Object element : (Object[]) o) {
        writeObject(element, false);
      }
      jsonWriter.endArray();
      return this;
    }
    if (o.getClass().isArray()) {
      return writePrimitiveArray(o);
    }
    if (o instanceof Map) {
      return writeMap((Map) o);
    }
    return writeWithObjectEncoder(fallbackEncoder, o, inline);
  }

  /**
   * Each char becomes a one-character string; other elements are boxed and written as values.
   */
  private ObjectWriter writePrimitiveArray(Object array) throws IOException {
    jsonWriter.beginArray();
    boolean chars = array instanceof char[];
    int length = Array.getLength(array);
    for (int i = 0; i < length; i++) {
      Object element = Array.get(array, i);
      if (chars) {
        jsonWriter.value(String.valueOf(element));
      } else {
        writeObject(element, false);
      }
    }
    jsonWriter.endArray();
    return this;
  }

  /**
   * Keys are written as String.valueOf(key). With ignoreNullValues, entries whose value is null
   * are left out.
   */
  private ObjectWriter writeMap(Map map) throws IOException {
    jsonWriter.beginObject();
    Iterator iterator = map.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object value = entry.getValue();
      if (value == null && ignoreNullValues) {
        continue;
      }
      jsonWriter.name(String.valueOf(entry.getKey()));
      writeObject(value, false);
    }
    jsonWriter.endObject();
    return this;
  }

  private ObjectWriter writeWithObjectEncoder(d_2 encoder, Object o, boolean inline)
      throws IOException {
    if (!inline) {
      jsonWriter.beginObject();
    }
    encoder.a(o, this);
    if (!inline) {
      jsonWriter.endObject();
    }
    return this;
  }

  @Override
  public g_2 b(String value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  @Override
  public g_2 c(boolean value) throws IOException {
    jsonWriter.value(value);
    return this;
  }

  void flush() throws IOException {
    jsonWriter.flush();
  }
}
