package app.encoding;

import g5.f_2;
import g5.g_2;

import java.io.IOException;

public final class StringEncoder implements f_2 {

  /**
   * obj must be a String and ctx a g_2, or the casts throw.
   */
  @Override
  public final void a(Object obj, Object ctx) throws IOException {
    EncoderConfig.encodeString((String) obj, (g_2) ctx);
  }
}
