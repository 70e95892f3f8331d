package app.encoding;

import g5.d_2;
import g5.e_2;

public final class FallbackEncoder implements d_2 {

  /**
   * Always throws; ctx must be an e_2 or the cast fails first.
   */
  @Override
  public final void a(Object obj, Object ctx) {
    EncoderConfig.encodeFallback(obj, (e_2) ctx);
  }
}
