package qr.tag;

import com.sylatix.mpqr.pushpayment.exception.FormatException;

import qr.tagid.TagRegistry;

public abstract class TagTemplate extends TagContainer<TagRegistry>
{
  public TagTemplate(String name)
  {
    super(TagRegistry.class, "", name);
  }

  /**
   * Returns this so the setter can be chained while a template is built.
   */
  public TagTemplate withGloballyUniqueId(String value)
  {
    setTagValue(TagRegistry.TAG_00_GLOBALLY_UNIQUE_IDENTIFIER, value);
    return this;
  }

  /**
   * Sub-ids of a template are free, so any of them is read and nothing is thrown.
   */
  @Override
  public String getStringValue(String tagId)
  {
    return readString(tagId);
  }

  /**
   * A template names its globally unique identifier in sub-tag 00.
   */
  @Override
  public void validate() throws FormatException
  {
    super.validate();
    requireTags(TagRegistry.TAG_00_GLOBALLY_UNIQUE_IDENTIFIER);
  }
}
