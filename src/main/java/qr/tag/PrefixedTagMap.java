/*
 * Passes the template's own tag id up to TagTemplate and adds nothing else.
 */
package qr.tag;

/**
 * A merchant account information template, tags 26 to 51, named by its own tag id.
 */
public class PrefixedTagMap extends TagTemplate
{
  public PrefixedTagMap(String tagId)
  {
    super(tagId);
  }
}
