package qr.tag;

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
}
