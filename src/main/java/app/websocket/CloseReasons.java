/*
 * Builds one shared Ktor CloseReason for client failure, with code INTERNAL_ERROR, in the static
 * initialiser. It also treats a close reason as abnormal when its code is unknown or
 * CLOSED_ABNORMALLY.
 */
package app.websocket;

import io.ktor.websocket.CloseReason;

public abstract class CloseReasons {
  private static final CloseReason clientFailureReason;

  public static final CloseReason getClientFailureReason() {
    return clientFailureReason;
  }

  public static final boolean isClosedAbnormally(CloseReason reason) {
    return CloseReasons.isUnknownOrClosedAbnormally(reason);
  }

  private static final boolean isUnknownOrClosedAbnormally(CloseReason reason) {
    // byCode returns null for an unrecognised code, so such codes also count as abnormal.
    CloseReason.Codes code = CloseReason.Codes.Companion.byCode(reason.getCode());
    return code == null || code == CloseReason.Codes.CLOSED_ABNORMALLY;
  }

  static {
    CloseReason reason = new CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure");
    clientFailureReason = reason;
  }
}
