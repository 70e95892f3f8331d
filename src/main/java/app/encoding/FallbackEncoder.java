/*
 * Object encoder that EncoderConfig uses for types with no registered encoder. It delegates to
 * encodeFallback, which throws an EncodingException naming the object's canonical class.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder<Object> {

  /**
   * Always throws.
   */
  @Override
  public final void encode(Object obj, ObjectEncoderContext ctx) {
    EncoderConfig.encodeFallback(obj, ctx);
  }
}
