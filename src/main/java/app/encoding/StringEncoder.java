/*
 * Value encoder for String that delegates to EncoderConfig.encodeString, which adds the text to
 * the context as-is; EncoderConfig registers it for String.class.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder<String> {

  @Override
  public final void encode(String obj, ValueEncoderContext ctx) throws IOException {
    EncoderConfig.encodeString(obj, ctx);
  }
}
