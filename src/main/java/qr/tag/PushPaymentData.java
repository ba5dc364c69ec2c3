/*
 * Holds the root payload's tags and turns them into the final string. Setters store values through
 * setTagValue, with amounts first reduced to plain decimal text by toText. validate runs the
 * inherited group checks and then the root's own rules. generatePushPaymentString writes every tag
 * except 63 in id order, then appends tag 63 with the CRC from CrcValidator. Call validate before
 * generating, because generation checks nothing; the getters read text back, and amounts come back
 * as Double.
 */
package qr.tag;

import com.sylatix.mpqr.pushpayment.exception.ConflictiveTagException;
import com.sylatix.mpqr.pushpayment.exception.FormatException;
import com.sylatix.mpqr.pushpayment.exception.InvalidTagValueException;
import com.sylatix.mpqr.pushpayment.exception.MissingTagException;

import qr.tagid.CrcTagIds;
import qr.util.CrcValidator;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The root of a merchant-presented payload. Its ids 65 to 79 are Reserved For Use.
 */
public class PushPaymentData extends TagContainer<CrcTagIds>
{
  /**
   * The lookahead caps the whole value at 1 to 13 characters, dot included: "12.50" and
   * "1234567890.12" pass, while ".5", "12." and the 14-character "12345678901.12" fail.
   */
  private static final String AMOUNT = "(?=.{1,13}$)[0-9]+(\\.[0-9]+)?";

  public PushPaymentData()
  {
    // Ids 65 to 79 are reserved here, and the null parent makes exceptions from this group carry
    // no parent id.
    super(CrcTagIds.class, "6[5-9]|7[0-9]", null);
  }

  /**
   * Besides the checks of every group: the mandatory tags are present, at least one merchant
   * account (ids 02 to 51) is given, the coded values have their format, and a convenience fee
   * comes with the indicator of tag 55 that asks for it. Tag 63 is not required, since
   * generatePushPaymentString writes it.
   */
  @Override
  public void validate() throws FormatException
  {
    // Runs first, so reserved ids and over-long values, nested ones too, are reported before any
    // missing tag.
    super.validate();
    requireTags(CrcTagIds.TAG_00_PAYLOAD_FORMAT_INDICATOR, CrcTagIds.TAG_52_MERCHANT_CATEGORY_CODE,
        CrcTagIds.TAG_53_TRANSACTION_CURRENCY_CODE, CrcTagIds.TAG_58_COUNTRY_CODE,
        CrcTagIds.TAG_59_MERCHANT_NAME, CrcTagIds.TAG_60_MERCHANT_CITY);
    // Any id from "02" to "51" satisfies this, yet the exception always names tag 04.
    if (!hasMerchantAccount())
    {
      throw new MissingTagException(CrcTagIds.TAG_04_MERCHANT_IDENTIFIER_MASTERCARD);
    }
    // checkValue lets absent tags pass, so the optional ones (01, 54 to 57, 63) are checked only
    // when set.
    checkValue(CrcTagIds.TAG_00_PAYLOAD_FORMAT_INDICATOR, "01");
    checkValue(CrcTagIds.TAG_01_POINT_OF_INITIATION_METHOD, "11|12");
    checkValue(CrcTagIds.TAG_52_MERCHANT_CATEGORY_CODE, "[0-9]{4}");
    checkValue(CrcTagIds.TAG_53_TRANSACTION_CURRENCY_CODE, "[0-9]{3}");
    checkValue(CrcTagIds.TAG_54_TRANSACTION_AMOUNT, AMOUNT);
    checkValue(CrcTagIds.TAG_55_TIP_OR_CONVENIENCE_INDICATOR, "0[1-3]");
    checkValue(CrcTagIds.TAG_56_VALUE_OF_CONVENIENCE_FEE_FIXED, AMOUNT);
    checkValue(CrcTagIds.TAG_57_VALUE_OF_CONVENIENCE_FEE_PERCENTAGE, AMOUNT);
    checkValue(CrcTagIds.TAG_58_COUNTRY_CODE, "[A-Z]{2}");
    checkValue(CrcTagIds.TAG_63_CRC, "[0-9A-Fa-f]{4}");
    // Null when tag 55 is absent; feeIndicator.equals(null) is then false, so checkFee forbids
    // both fee tags.
    String indicator = readString(CrcTagIds.TAG_55_TIP_OR_CONVENIENCE_INDICATOR.getTag());
    checkFee(indicator, "02", CrcTagIds.TAG_56_VALUE_OF_CONVENIENCE_FEE_FIXED);
    checkFee(indicator, "03", CrcTagIds.TAG_57_VALUE_OF_CONVENIENCE_FEE_PERCENTAGE);
  }

  private boolean hasMerchantAccount()
  {
    // Two-digit formatting turns 2 into "02" to match the stored ids.
    for (int id = 2; id <= 51; id++)
    {
      if (containsTag(String.format(Locale.ENGLISH, "%02d", id)))
      {
        return true;
      }
    }
    return false;
  }

  private void checkValue(CrcTagIds tag, String pattern) throws InvalidTagValueException
  {
    String value = readString(tag.getTag());
    if (value != null && !value.matches(pattern))
    {
      throw new InvalidTagValueException(tag, value);
    }
  }

  private void checkFee(String indicator, String feeIndicator, CrcTagIds feeTag) throws FormatException
  {
    boolean present = containsTag(feeTag.getTag());
    // Indicator "02" without tag 56 gives MissingTagException; indicator "01" with tag 56 set
    // gives ConflictiveTagException naming 56 and 55.
    if (feeIndicator.equals(indicator) && !present)
    {
      throw new MissingTagException(feeTag);
    }
    if (!feeIndicator.equals(indicator) && present)
    {
      throw new ConflictiveTagException(String.format("tag %1$s goes only with tag 55 as %2$s", feeTag, feeIndicator),
          feeTag, CrcTagIds.TAG_55_TIP_OR_CONVENIENCE_INDICATOR);
    }
  }

  /**
   * The payload with its tags in id order and tag 63 last, holding the CRC of all before it.
   */
  public String generatePushPaymentString()
  {
    // Skipping 63 keeps a stored CRC from being written twice. "6304" is the new tag's id and
    // fixed length, and it is part of the CRC input. Tag 64 sorts after 63 but is written before
    // it here.
    String payload = toTlv(CrcTagIds.TAG_63_CRC.getTag()) + CrcTagIds.TAG_63_CRC.getTag() + "04";
    return payload + CrcValidator.computeCrc(payload);
  }

  public TagMap getAdditionalData()
  {
    return (TagMap) getValue(CrcTagIds.TAG_62_ADDITIONAL_DATA.getTag());
  }

  public Double getTransactionAmount()
  {
    return readDouble(CrcTagIds.TAG_54_TRANSACTION_AMOUNT);
  }

  public Double getValueOfConvenienceFeeFixed()
  {
    return readDouble(CrcTagIds.TAG_56_VALUE_OF_CONVENIENCE_FEE_FIXED);
  }

  public Double getValueOfConvenienceFeePercentage()
  {
    return readDouble(CrcTagIds.TAG_57_VALUE_OF_CONVENIENCE_FEE_PERCENTAGE);
  }

  private Double readDouble(CrcTagIds tag)
  {
    String value = readString(tag.getTag());
    // Null when the tag is absent; non-numeric text makes Double.valueOf throw
    // NumberFormatException, and validate rejects such text earlier through AMOUNT.
    return value == null ? null : Double.valueOf(value);
  }

  public void setPayloadFormatIndicator(String value)
  {
    setTagValue(CrcTagIds.TAG_00_PAYLOAD_FORMAT_INDICATOR, value);
  }

  public void setMerchantIdentifierMastercard04(String value)
  {
    setTagValue(CrcTagIds.TAG_04_MERCHANT_IDENTIFIER_MASTERCARD, value);
  }

  public void setMerchantCategoryCode(String value)
  {
    setTagValue(CrcTagIds.TAG_52_MERCHANT_CATEGORY_CODE, value);
  }

  public void setTransactionCurrencyCode(String value)
  {
    setTagValue(CrcTagIds.TAG_53_TRANSACTION_CURRENCY_CODE, value);
  }

  public void setTransactionAmount(double value)
  {
    // Negative or huge values are still stored, as "-5" or a 21-digit string for 1e20, and fail
    // only later in validate.
    setTagValue(CrcTagIds.TAG_54_TRANSACTION_AMOUNT, toText(value));
  }

  public void setValueOfConvenienceFeeFixed(double value)
  {
    setTagValue(CrcTagIds.TAG_56_VALUE_OF_CONVENIENCE_FEE_FIXED, toText(value));
  }

  public void setValueOfConvenienceFeePercentage(double value)
  {
    setTagValue(CrcTagIds.TAG_57_VALUE_OF_CONVENIENCE_FEE_PERCENTAGE, toText(value));
  }

  /**
   * Plain decimal text without trailing zeros, for example 12.5 for 12.500 and 20 for 20.0.
   */
  private static String toText(double value)
  {
    // BigDecimal.valueOf goes through Double.toString, so 0.1 stays "0.1". Stripping turns 20.0
    // into 2E+1, which toPlainString writes as "20".
    return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
  }

  public void setCountryCode(String value)
  {
    setTagValue(CrcTagIds.TAG_58_COUNTRY_CODE, value);
  }

  public void setMerchantName(String value)
  {
    setTagValue(CrcTagIds.TAG_59_MERCHANT_NAME, value);
  }

  public void setMerchantCity(String value)
  {
    setTagValue(CrcTagIds.TAG_60_MERCHANT_CITY, value);
  }

  public void setPostalCode(String value)
  {
    setTagValue(CrcTagIds.TAG_61_POSTAL_CODE, value);
  }

  public void setAdditionalData(TagMap value)
  {
    setTagValue(CrcTagIds.TAG_62_ADDITIONAL_DATA, value);
  }

  public void setLanguageData(TagList value)
  {
    setTagValue(CrcTagIds.TAG_64_LANGUAGE_DATA, value);
  }
}
