/*
 * Language template of tag 64: ids 03 to 99 are reserved and exceptions carry parent "64".
 * validate runs the shared checks first, then requires the language preference (00) and the
 * alternate name (01). The alternate city (02) stays optional.
 */
package qr.tag;

import com.sylatix.mpqr.pushpayment.exception.FormatException;

import qr.tagid.TagRegistry;

/**
 * The merchant information in another language, tag 64. Its ids 03 to 99 are Reserved For Use.
 */
public class TagList extends TagContainer<TagRegistry>
{
  public TagList()
  {
    super(TagRegistry.class, "0[3-9]|[1-9][0-9]", "64");
  }

  public void setLanguagePreference(String value)
  {
    setTagValue(TagRegistry.TAG_00_LANGUAGE_PREFERENCE, value);
  }

  public void setAlternateMerchantName(String value)
  {
    setTagValue(TagRegistry.TAG_01_ALTERNATE_MERCHANT_NAME, value);
  }

  public void setAlternateMerchantCity(String value)
  {
    setTagValue(TagRegistry.TAG_02_ALTERNATE_MERCHANT_CITY, value);
  }

  @Override
  public void validate() throws FormatException
  {
    super.validate();
    requireTags(TagRegistry.TAG_00_LANGUAGE_PREFERENCE, TagRegistry.TAG_01_ALTERNATE_MERCHANT_NAME);
  }
}
