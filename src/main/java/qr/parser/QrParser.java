/*
 * Decodes a push-payment QR payload, a flat run of id-length-value tags, into a PushPaymentData.
 * parse walks the string with readTag and sends each value by its id: 62 to a TagMap, 64 to a
 * TagList, 26 to 51 to a PrefixedTagMap, 80 to 99 to a SimpleTagTemplate, and any other id as a
 * plain string. fillTags repeats that walk for nested content, and addUnique stores every entry
 * while rejecting a repeated id.
 */
package qr.parser;

import qr.tag.PrefixedTagMap;
import qr.tag.PushPaymentData;
import qr.tag.SimpleTagTemplate;
import qr.tag.TagContainer;
import qr.tag.TagList;
import qr.tag.TagMap;
import qr.tagid.CrcTagIds;
import qr.util.CrcValidator;
import qr.util.StringChecks;

import com.sylatix.mpqr.pushpayment.exception.DuplicateTagException;
import com.sylatix.mpqr.pushpayment.exception.FormatException;
import com.sylatix.mpqr.pushpayment.exception.InvalidTagValueException;

import java.io.Serializable;

public class QrParser
{
  private QrParser()
  {
  }
  
  private static TagMap parseTagMap(String source)
  	  throws FormatException
  {
	TagMap result = fillTags(source, new TagMap());
	return result;
  }
  
  private static TagList parseTagList(String source)
  	  throws FormatException
  {
	TagList result = fillTags(source, new TagList());
	return result;
  }

  /**
   * Rejects the payload when CrcValidator fails it; otherwise the whole string is parsed
   * unchanged.
   */
  public static PushPaymentData parseWithCrc(String sourceWithCrc) throws FormatException
  {
    StringChecks.requireNonNull(sourceWithCrc);

    if (!CrcValidator.hasValidCrc(sourceWithCrc))
    {
      // The last four characters are reported as the offending CRC value, or null when the string
      // has four characters or fewer.
      String crcString = sourceWithCrc.length() > 4 ? sourceWithCrc.substring(sourceWithCrc.length() - 4) : null;
      throw new InvalidTagValueException(CrcTagIds.TAG_63_CRC, crcString);
    }

    // the CRC tag itself is parsed along with the rest of the payload
    PushPaymentData result = parse(sourceWithCrc);
    return result;
  }

  public static PushPaymentData parse(String qrCodePayload)
  	throws FormatException
  {
    StringChecks.requireNonNull(qrCodePayload);
    PushPaymentData result = new PushPaymentData();
    int startIndex = 0;

    // Each pass consumes one whole tag, and a payload that ends partway through a tag makes
    // readSpan throw FormatException.
    while (startIndex < qrCodePayload.length())
    {
      RawTag rawTag = readTag(qrCodePayload, startIndex);
      String tagId = rawTag.getTagId();
      int numericTagId = Integer.parseInt(tagId);
      if (tagId.equals("62"))
      {
    	  TagMap nestedTag = parseTagMap(rawTag.getValue());
    	  addUnique(result, tagId, nestedTag);
      }
      else
      if(tagId.equals("64"))
      {
    	  TagList nestedTagList = parseTagList(rawTag.getValue());
    	  addUnique(result, tagId, nestedTagList);
      }
      else
      if(numericTagId > 25 && numericTagId < 52)
      {
    	  PrefixedTagMap prefixedTagMap = parsePrefixedTagMap(tagId, rawTag.getValue());
    	  addUnique(result, tagId, prefixedTagMap);
      }
      else
      if(numericTagId > 79 && numericTagId < 100)
      {
    	  SimpleTagTemplate closedTagMap = parseTagGroup(tagId, rawTag.getValue());
    	  addUnique(result, tagId, closedTagMap);
      }
      else
      {
        addUnique(result, tagId, rawTag.getValue());
      }
      // Skips the two-character id, the two-digit length and the value, so 5802CN at index 0 moves
      // the index to 6.
      startIndex = startIndex + 4 + rawTag.getValue().length();
    }
    return result;
  }

  private static PrefixedTagMap parsePrefixedTagMap(String tagId, String rawValue)
		  throws FormatException
  {
	 PrefixedTagMap nestedTagList = new PrefixedTagMap(tagId);
	 fillTags(rawValue, nestedTagList);
	 return nestedTagList;
  }
  
  private static SimpleTagTemplate parseTagGroup(String tagId, String rawValue)
	throws FormatException
  {
	 SimpleTagTemplate unreserved = new SimpleTagTemplate(tagId); 
	 return fillTags(rawValue, unreserved);
  }

  /**
   * Returns the same container it was given, so callers keep its concrete type, and an empty
   * string adds nothing.
   */
  private static <A extends TagContainer<?>> A fillTags(String mapContent, A tagContainer) 
		  throws FormatException
  {
	int startIndex = 0;
	  
	while (startIndex < mapContent.length())
	{
		RawTag rawTag2 = readTag(mapContent, startIndex);
		String nestedTagId = rawTag2.getTagId();
		int numericTagId = Integer.parseInt(nestedTagId);
		// Sub-ids 50 to 99 are unpacked one level further only inside a TagMap, which parse uses
		// for tag 62, and stay plain strings in every other container.
		if(tagContainer instanceof TagMap && numericTagId > 49 && numericTagId < 100)
		{
			// The template's name is the sub-id with a suffix marking it as nested in tag 62.
			SimpleTagTemplate closedTagMap = parseTagGroup(nestedTagId + "(in main TAG_62_ADDITIONAL_DATA)", rawTag2.getValue());
		    addUnique(tagContainer, nestedTagId, closedTagMap);
		}
		else
		{
		  addUnique(tagContainer, nestedTagId, rawTag2.getValue());
		}
	
	    startIndex = startIndex + 4 + rawTag2.getValue().length();
	}

	return tagContainer;
  }

  // a tag is a 2-character id, a 2-digit length and then the value
  private static RawTag readTag(String qrCodePayload, int startIndex)
  	  throws FormatException
  {
    String idValue = readSpan(qrCodePayload, startIndex, startIndex + 2);
    StringChecks.checkTagId(idValue);
    startIndex = startIndex + 2;
    String lengthValue = readSpan(qrCodePayload, startIndex, startIndex + 2);
    if (!StringChecks.isNumeric(lengthValue))
    {
      throw new FormatException("Length field is not numeric start index: " + startIndex);
    }
    int lengthValueNumeric = Integer.parseInt(lengthValue);
    startIndex = startIndex + 2;
    // The value is exactly lengthValueNumeric characters long, which the callers rely on when they
    // advance.
    String contentValue = readSpan(qrCodePayload, startIndex, startIndex + lengthValueNumeric);

    RawTag result = new RawTag(idValue, lengthValueNumeric, contentValue);

    return result;
  }

  private static String readSpan(String content, int startIndex, int endIndex) 
		  throws FormatException
  {
    // Throws when a tag runs past the end of the string, before substring could fail.
    if (content.length() < endIndex)
    {
      throw new FormatException("can not read enough characters");
    }

    return content.substring(startIndex, endIndex);
  }

  private static <A extends TagContainer<?>> A addUnique
             (A map, String key, Serializable value) 
  		  	 throws DuplicateTagException
  {
    // A repeated id is an error rather than an overwrite, and the exception carries both the new
    // and the stored value.
    if (map.containsTag(key))
    {
      if(map.getParentTagId() != null)
      {
        throw new DuplicateTagException(map.getParentTagId(), key, value, map.getValue(key));
      }
      else
      {
        throw new DuplicateTagException(key, value, map.getValue(key));
      }
    }

    map.setValue(key, value);
    return map;
  }
}
