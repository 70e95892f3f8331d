/*
 * Value encoder for Boolean that delegates to EncoderConfig.encodeBoolean, which adds the value to
 * the context unchanged; EncoderConfig registers it for Boolean.class.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder<Boolean> {

  @Override
  public final void encode(Boolean obj, ValueEncoderContext ctx) throws IOException {
    EncoderConfig.encodeBoolean(obj, ctx);
  }
}
