/*
 * Concrete TagTemplate that QrParser fills with a tag group's sub-tags.
 */
package qr.tag;

public class SimpleTagTemplate
  extends TagTemplate
{
  public SimpleTagTemplate(String name)
  {
    super(name);
  }
}
