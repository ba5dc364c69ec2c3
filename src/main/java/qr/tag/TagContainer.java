/*
 * Stores a group's tags in a TreeMap keyed by id, so iteration, validation and toTlv all follow id
 * order; for two-digit ids string order equals numeric order ("09" before "10"). A value is either
 * text or a nested group, and readString reads a nested group back as its own TLV text, which
 * makes toTlv, validate and getStringValue recurse. Subclasses fix the named ids, the reserved
 * pattern and the parent id, and add their requireTags calls in their own validate.
 */
package qr.tag;

import com.sylatix.mpqr.pushpayment.exception.FormatException;
import com.sylatix.mpqr.pushpayment.exception.InvalidTagValueException;
import com.sylatix.mpqr.pushpayment.exception.MissingTagException;
import com.sylatix.mpqr.pushpayment.exception.RFUTagException;
import com.sylatix.mpqr.pushpayment.exception.UnknownTagException;

import qrcode.sdk.core.lib.model.Tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A group of tags: the id-length-value payload or one of its nested groups. A value is a String or
 * a nested TagContainer, and the tags are kept, and written, in the order of their ids.
 */
public abstract class TagContainer<T extends Enum<T> & Tag> implements Serializable
{
  private final Class<T> tagIds;
  private final String rfuIds;
  private final String parentTagId;
  private final TreeMap<String, Serializable> values = new TreeMap<>();

  /**
   * @param tagIds the named ids of this group, the ones getStringValue knows
   * @param rfuIds pattern of the ids Reserved For Use in this group, "" for none
   * @param parentTagId the id (or name) of the tag holding this group, null for the root payload
   */
  protected TagContainer(Class<T> tagIds, String rfuIds, String parentTagId)
  {
    this.tagIds = tagIds;
    this.rfuIds = rfuIds;
    this.parentTagId = parentTagId;
  }

  public boolean containsTag(String tagId)
  {
    return values.containsKey(tagId);
  }

  public String getParentTagId()
  {
    return parentTagId;
  }

  public Serializable getValue(String tagId)
  {
    return values.get(tagId);
  }

  /**
   * The value as text, a nested group giving its content; null when the tag is absent. Only the
   * named ids of this group can be read.
   */
  public String getStringValue(String tagId) throws UnknownTagException
  {
    // Scans the enum linearly; an id outside it throws UnknownTagException even when a value is
    // stored, whereas getValue has no such check.
    for (T tag : tagIds.getEnumConstants())
    {
      if (tag.getTag().equals(tagId))
      {
        return readString(tagId);
      }
    }
    throw new UnknownTagException(tagId);
  }

  /**
   * A null or empty value removes the tag.
   */
  public void setValue(String tagId, Serializable value)
  {
    // Only an empty String counts as empty; an empty nested group is kept and is written with
    // length 00, for example "6200" for tag 62.
    if (value == null || "".equals(value))
    {
      values.remove(tagId);
    }
    else
    {
      values.put(tagId, value);
    }
  }

  protected void setTagValue(T tag, Serializable value)
  {
    setValue(tag.getTag(), value);
  }

  protected String readString(String tagId)
  {
    Serializable value = values.get(tagId);
    // Recurses with toTlv(null), so nothing inside a nested group is skipped.
    if (value instanceof TagContainer)
    {
      return ((TagContainer<?>) value).toTlv(null);
    }
    return (String) value;
  }

  /**
   * Checks every tag of the group and of the nested groups: no Reserved For Use id holds a value,
   * and no value is longer than the 99 characters that two length digits can give.
   */
  public void validate() throws FormatException
  {
    for (Map.Entry<String, Serializable> entry : values.entrySet())
    {
      String tagId = entry.getKey();
      // With the pattern "", only an empty id could match, so no two-digit id counts as reserved.
      if (tagId.matches(rfuIds))
      {
        throw parentTagId == null ? new RFUTagException(tagId) : new RFUTagException(tagId, parentTagId);
      }
      // Nested groups are checked before this group's own length test, so errors inside them are
      // reported first.
      if (entry.getValue() instanceof TagContainer)
      {
        ((TagContainer<?>) entry.getValue()).validate();
      }
      String text = readString(tagId);
      // The limit comes from the two-digit length in toTlv: a text of 100 characters would need
      // "100" and break the format.
      if (text.length() > 99)
      {
        throw new InvalidTagValueException("longer than 99 characters", tagId, text);
      }
    }
  }

  protected void requireTags(Tag... tags) throws MissingTagException
  {
    // Gathers every absent tag so one exception names them all, in the order of the arguments.
    List<Tag> missing = new ArrayList<>();
    for (Tag tag : tags)
    {
      if (!containsTag(tag.getTag()))
      {
        missing.add(tag);
      }
    }
    if (!missing.isEmpty())
    {
      Tag[] missingTags = missing.toArray(new Tag[0]);
      throw parentTagId == null ? new MissingTagException(missingTags) : new MissingTagException(parentTagId, missingTags);
    }
  }

  /**
   * The tags as id, two-digit length and value, leaving out skippedTagId.
   */
  String toTlv(String skippedTagId)
  {
    StringBuilder result = new StringBuilder();
    for (String tagId : values.keySet())
    {
      if (!tagId.equals(skippedTagId))
      {
        String text = readString(tagId);
        // Example: id "59" with "Shop" gives "5904Shop"; the length counts UTF-16 chars, not
        // bytes.
        result.append(tagId).append(String.format(Locale.ENGLISH, "%02d", text.length())).append(text);
      }
    }
    return result.toString();
  }
}
