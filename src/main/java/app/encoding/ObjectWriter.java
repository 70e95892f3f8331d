package app.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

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
final class ObjectWriter implements ObjectEncoderContext, ValueEncoderContext {

  private final JsonWriter jsonWriter;
  private final Map objectEncoders;
  private final Map valueEncoders;
  private final ObjectEncoder fallbackEncoder;
  private final boolean ignoreNullValues;
  /** The context that nested() returned last and that is still open, else null. */
  private ObjectWriter nestedContext;

  ObjectWriter(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    this(new JsonWriter(writer), objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
    this.jsonWriter.setLenient(true);
  }

  private ObjectWriter(JsonWriter jsonWriter, Map objectEncoders, Map valueEncoders,
      ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
    this.jsonWriter = jsonWriter;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Writes o. With inline true, an object encoder writes into the JSON object that is already
   * open instead of one begun for it; inline has no effect on other kinds of values. Nested
   * elements, entries and values are never inline. An unregistered type goes to the fallback
   * encoder, which throws EncodingException.
   */
  ObjectWriter writeObject(Object o, boolean inline) throws IOException {
    closeNested();
    if (o == null) {
      jsonWriter.nullValue();
      return this;
    }
    ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(o.getClass());
    if (objectEncoder != null) {
      return writeWithObjectEncoder(objectEncoder, o, inline);
    }
    ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(o.getClass());
    if (valueEncoder != null) {
      valueEncoder.encode(o, this);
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

  private ObjectWriter writeWithObjectEncoder(ObjectEncoder encoder, Object o, boolean inline)
      throws IOException {
    if (!inline) {
      jsonWriter.beginObject();
    }
    encoder.encode(o, this);
    closeNested();
    if (!inline) {
      jsonWriter.endObject();
    }
    return this;
  }

  @Override
  public ObjectWriter add(String value) throws IOException {
    closeNested();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public ObjectWriter add(boolean value) throws IOException {
    closeNested();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public ObjectWriter add(float value) throws IOException {
    return add((double) value);
  }

  @Override
  public ObjectWriter add(double value) throws IOException {
    closeNested();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public ObjectWriter add(int value) throws IOException {
    return add((long) value);
  }

  @Override
  public ObjectWriter add(long value) throws IOException {
    closeNested();
    jsonWriter.value(value);
    return this;
  }

  /** Bytes are written as one Base64 string. */
  @Override
  public ObjectWriter add(byte[] bytes) throws IOException {
    return bytes == null
        ? writeObject(null, false)
        : add(Base64.encodeToString(bytes, Base64.NO_WRAP));
  }

  /** Names a field of the open object; with ignoreNullValues, a null field is left out. */
  private ObjectWriter fieldName(String name, Object value) throws IOException {
    closeNested();
    if (value != null || !ignoreNullValues) {
      jsonWriter.name(name);
    }
    return this;
  }

  @Override
  public ObjectWriter add(String name, Object obj) throws IOException {
    fieldName(name, obj);
    return obj == null && ignoreNullValues ? this : writeObject(obj, false);
  }

  @Override
  public ObjectWriter add(String name, double value) throws IOException {
    return fieldName(name, value).add(value);
  }

  @Override
  public ObjectWriter add(String name, int value) throws IOException {
    return fieldName(name, value).add(value);
  }

  @Override
  public ObjectWriter add(String name, long value) throws IOException {
    return fieldName(name, value).add(value);
  }

  @Override
  public ObjectWriter add(String name, boolean value) throws IOException {
    return fieldName(name, value).add(value);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, Object obj) throws IOException {
    return add(field.getName(), obj);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, float value) throws IOException {
    return add(field.getName(), (double) value);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, double value) throws IOException {
    return add(field.getName(), value);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, int value) throws IOException {
    return add(field.getName(), value);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, long value) throws IOException {
    return add(field.getName(), value);
  }

  @Override
  public ObjectWriter add(FieldDescriptor field, boolean value) throws IOException {
    return add(field.getName(), value);
  }

  @Override
  public ObjectWriter inline(Object value) throws IOException {
    return writeObject(value, true);
  }

  /**
   * Opens an object under name and returns its context. The object is closed when this context
   * writes again or its own object ends.
   */
  @Override
  public ObjectWriter nested(String name) throws IOException {
    closeNested();
    jsonWriter.name(name);
    jsonWriter.beginObject();
    nestedContext = new ObjectWriter(
        jsonWriter, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
    return nestedContext;
  }

  @Override
  public ObjectWriter nested(FieldDescriptor field) throws IOException {
    return nested(field.getName());
  }

  private void closeNested() throws IOException {
    if (nestedContext != null) {
      nestedContext.closeNested();
      jsonWriter.endObject();
      nestedContext = null;
    }
  }

  void flush() throws IOException {
    jsonWriter.flush();
  }
}
