/*
 * Carries one tag's id and value from QrParser.readTag to the parse loops.
 */
package qr.parser;

class RawTag
{
  private String tagId;
  private String value;

  RawTag(String tagId, int contentLength, String value)
  {
    this.tagId = tagId;
    this.value = value;
  }

  public String getTagId()
  {
    return this.tagId;
  }

  public String getValue()
  {
    return this.value;
  }
}
