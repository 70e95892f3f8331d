package app.encoding;

import g5.f_2;
import g5.g_2;

import java.io.IOException;

public final class BooleanEncoder implements f_2 {

  /**
   * obj must be a Boolean and ctx a g_2, or the casts throw.
   */
  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    EncoderConfig.encodeBoolean((Boolean) obj, (g_2) ctx);
  }
}
