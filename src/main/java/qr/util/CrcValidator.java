/*
 * Computes the CRC over the UTF-8 bytes of the text, and checks the closing tag 63 of a finished
 * payload against it.
 */
package qr.util;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * CRC-16/CCITT-FALSE (polynomial 0x1021, initial value 0xFFFF) over the payload up to and with
 * the "6304" header of tag 63, written as four upper-case hex digits.
 */
public final class CrcValidator
{
  private CrcValidator()
  {
  }

  /**
   * True when the payload ends with tag 63 ("6304" and four hex digits) and those digits are the
   * CRC of everything before them.
   */
  public static boolean hasValidCrc(String payload)
  {
    if (payload == null || payload.length() < 8)
    {
      return false;
    }
    int crcStart = payload.length() - 4;
    // Example: a 20-character payload has its CRC at positions 16 to 19 and needs "6304" at 12 to
    // 15; 8 is the shortest length that holds both.
    if (!payload.startsWith("6304", crcStart - 4))
    {
      return false;
    }
    return computeCrc(payload.substring(0, crcStart)).equalsIgnoreCase(payload.substring(crcStart));
  }

  public static String computeCrc(String data)
  {
    int crc = 0xFFFF;
    for (byte b : data.getBytes(StandardCharsets.UTF_8))
    {
      crc ^= (b & 0xFF) << 8;
      for (int i = 0; i < 8; i++)
      {
        // Bits above 15 pile up in the int but never flow into the low 16, and the final mask
        // drops them.
        crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
      }
    }
    return String.format(Locale.ENGLISH, "%04X", crc & 0xFFFF);
  }
}
