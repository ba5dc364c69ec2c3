/*
 * Nested-group ids. "00" appears twice, so getStringValue stops at the first constant and both
 * names read the same stored value.
 */
package qr.tagid;

import qrcode.sdk.core.lib.model.Tag;

/**
 * Ids inside the nested groups: templates and the language data of tag 64.
 */
public enum TagRegistry implements Tag
{
  TAG_00_GLOBALLY_UNIQUE_IDENTIFIER("00"),
  TAG_00_LANGUAGE_PREFERENCE("00"),
  TAG_01_ALTERNATE_MERCHANT_NAME("01"),
  TAG_02_ALTERNATE_MERCHANT_CITY("02");

  private final String tag;

  TagRegistry(String tag)
  {
    this.tag = tag;
  }

  @Override
  public String getTag()
  {
    return tag;
  }
}
