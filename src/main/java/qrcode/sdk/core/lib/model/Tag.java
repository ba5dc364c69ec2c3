/*
 * Lets either id enum reach requireTags and the exceptions through its two-digit text.
 */
package qrcode.sdk.core.lib.model;

/**
 * A named tag id of the payload, such as "63" for the CRC.
 */
public interface Tag
{
  String getTag();
}
