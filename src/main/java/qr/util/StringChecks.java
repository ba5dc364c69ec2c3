/*
 * Static guards: requireNonNull and checkTagId throw on bad input, while isNumeric returns a
 * boolean and serves checkTagId.
 */
package qr.util;

import com.sylatix.mpqr.pushpayment.exception.FormatException;
import com.sylatix.mpqr.pushpayment.exception.UnknownTagException;

/**
 * Checks on the strings of a payload.
 */
public final class StringChecks
{
  private StringChecks()
  {
  }

  public static void requireNonNull(String value) throws FormatException
  {
    if (value == null)
    {
      throw new FormatException("payload is null");
    }
  }

  /**
   * A tag id is two digits, "00" to "99".
   */
  public static void checkTagId(String tagId) throws UnknownTagException
  {
    // Rejects "5", "123" and "5A"; a null id is reported as an UnknownTagException carrying null.
    if (tagId == null || tagId.length() != 2 || !isNumeric(tagId))
    {
      throw new UnknownTagException(tagId);
    }
  }

  /**
   * True for a non-empty string of the digits 0 to 9 only.
   */
  public static boolean isNumeric(String value)
  {
    if (value == null || value.isEmpty())
    {
      return false;
    }
    for (int i = 0; i < value.length(); i++)
    {
      // Only ASCII '0' to '9' count, so digits from other scripts fail.
      if (value.charAt(i) < '0' || value.charAt(i) > '9')
      {
        return false;
      }
    }
    return true;
  }
}
