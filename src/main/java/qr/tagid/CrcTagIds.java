/*
 * Root ids, each enum constant carrying its two-digit text. PushPaymentData passes them to
 * setTagValue, checkValue and requireTags. getStringValue on the root reads only these ids, so
 * merchant account ids other than 04 can be set through setValue but not read through it.
 */
package qr.tagid;

import qrcode.sdk.core.lib.model.Tag;

/**
 * Ids of the root payload, the tags that the CRC in tag 63 closes.
 */
public enum CrcTagIds implements Tag
{
  TAG_00_PAYLOAD_FORMAT_INDICATOR("00"),
  TAG_01_POINT_OF_INITIATION_METHOD("01"),
  TAG_04_MERCHANT_IDENTIFIER_MASTERCARD("04"),
  TAG_52_MERCHANT_CATEGORY_CODE("52"),
  TAG_53_TRANSACTION_CURRENCY_CODE("53"),
  TAG_54_TRANSACTION_AMOUNT("54"),
  TAG_55_TIP_OR_CONVENIENCE_INDICATOR("55"),
  TAG_56_VALUE_OF_CONVENIENCE_FEE_FIXED("56"),
  TAG_57_VALUE_OF_CONVENIENCE_FEE_PERCENTAGE("57"),
  TAG_58_COUNTRY_CODE("58"),
  TAG_59_MERCHANT_NAME("59"),
  TAG_60_MERCHANT_CITY("60"),
  TAG_61_POSTAL_CODE("61"),
  TAG_62_ADDITIONAL_DATA("62"),
  TAG_63_CRC("63"),
  TAG_64_LANGUAGE_DATA("64");

  private final String tag;

  CrcTagIds(String tag)
  {
    this.tag = tag;
  }

  @Override
  public String getTag()
  {
    return tag;
  }
}
