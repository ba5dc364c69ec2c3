/*
 * Tag 62 group; it requires no tags and accepts ids 00 to 09 and 50 to 99.
 */
package qr.tag;

import qr.tagid.TagRegistry;

/**
 * The additional data of tag 62. Its ids 10 to 49 are Reserved For Use, and the parser turns its
 * ids 50 to 99 into nested templates.
 */
public class TagMap extends TagContainer<TagRegistry>
{
  public TagMap()
  {
    super(TagRegistry.class, "[1-4][0-9]", "62");
  }
}
