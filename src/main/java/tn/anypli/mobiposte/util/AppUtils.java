/*
 * Provides static helpers used across the app: network and device checks, conversion and display
 * of amounts between dinar text and millimes, keyboard and view helpers, contact lookups, bitmap
 * download and QR generation, QR payment parsing and building, and a nested cipher class that
 * produces tokens. Most helpers are independent and keep no state. Several reach the application
 * singleton MobiPostApplication for a context instead of taking one as a parameter. The nested
 * DesTokenCipher builds its seed phrase once, through buildPassphrase and charTable, when that
 * class is first initialized, and each of its encrypt or decrypt calls overwrites the shared
 * cipher field.
 */
package tn.anypli.mobiposte.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.sylatix.mpqr.pushpayment.exception.FormatException;
import com.sun.org.apache.xml.internal.security.utils.Base64;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.data.TitledList;
import tn.anypli.mobiposte.response.account.AccountSummary;
import tn.mobipost.R;

public class AppUtils {

    /**
     * Tag passed to Logger by several helpers here; nothing in this class reassigns it, so those
     * log entries all share it.
     */
    private static String logTag = "";
    //table of tokens for character construction
    private static  String[][] charTable = {{"", " ", "", ":", "100", "Journ\u00e9e ", "", "", " Pays", "gratuit"},
            {"9", "+", " octobre", "janvier", "", "", "", "", "Universal ", "Septembre"},
            {"Africa", "*", "bonjour ", "", "lumi\u00e8re", "Juin", "ann\u00e9e", "", "nuit", "octobre"},
            {"mondiale ", "poste", "hello", "Azerty", "", "Android", "", "dans ", "F\u00e9vrier", "avril"},
            {"liste ", " ", "=", "+", "89", "Journ\u00e9e ", " 09", "Date", " Pays", "gratuit"},
            {"Date  ", "azerty", "", "%", "80", "romanes ", "", "des", " locuteurs", ""}};
    
    /**
     * The list order is fixed, minute first and then ordinary; both labels come from string
     * resources, so they follow the current locale.
     */
    public static List<String> getMandateTypes(Context context) {
        ArrayList<String> types = new ArrayList<>();
        types.add(context.getResources().getString(R.string.mandate_minute));
        types.add(context.getResources().getString(R.string.mandate_ordinary));
        return types;
    }

    /**
     * A null context or a missing active network gives false; otherwise the result is the active
     * network's connected flag.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context != null ) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isConnected = true;
            }
        }
        return isConnected;
    }
    
    /**
     * TextUtils.isEmpty covers both null and "", so either case falls back to the device id held
     * by the session manager.
     */
    public static String getAndroidId(){
        String androidId = Settings.Secure.getString(MobiPostApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? MobiPostApplication.getInstance().getSessionManager().getDeviceId() : androidId;
    }

    /**
     * Null and "0" both give "0,000" without formatting; any other input goes to String.format,
     * whole when it has at most three characters, otherwise split before its last three.
     */
    public static String formatAmount(String amountParam) {
        String result;
        if (amountParam != null) {
            if (amountParam.equals("0")) {
                result = "0,000";
            } else if (amountParam.length() <= 3) {
                result = String.format("", amountParam);

            } else {
                // The last three characters are the millime part and the rest is the head; for
                // "12500" these are "500" and "12".
                String milimes = amountParam.substring(amountParam.length() - 3);
                String anycode = amountParam.substring(0, amountParam.length() - 3);
                result = String.format("", anycode, milimes);
            }
        } else {
            result = "0,000";
        }

        return result;
    }

    /**
     * Turns decimal dinar text into whole millimes by keeping the integer digits and exactly three
     * fraction digits, padding or cutting as needed. Worked cases: "12.5" gives 12500, "7" gives
     * 7000, and "3,14159" gives 3141, because extra digits are dropped, not rounded. The amount
     * must be non-null. Text that leaves anything non-numeric after the separator is removed, such
     * as "1.2.3" or letters, makes Long.parseLong throw NumberFormatException.
     */
    public static long parseDinarsToMillimes(String amount) {
        String buffer;

        // A dot is searched first, so a comma only counts as the separator when there is no dot;
        // in "1,234.5" the comma stays in the integer part and parsing fails.
        int code = amount.indexOf('.');
        if (code == -1) {
            code = amount.indexOf(',');
        }
        // With no separator, code becomes the length, so buffer is empty and the whole string is
        // the integer part.
        if (code == -1) {
            code = amount.length();
        }
        // The buffer keeps the separator at index 0, so three fraction digits need a buffer length
        // of four.
        buffer = amount.substring(code);

        String temp;

        if (buffer.length() >= 4)
            temp = buffer.substring(1, 4);
        else {
            // Short buffers are filled with zeros up to length four before the three digits are
            // taken; ".5" becomes ".500", and an empty buffer becomes "0000".
            int length = buffer.length();
            for (int i = length; i < 4; i++)
                buffer += "0";
            temp = buffer.substring(1, 4);
        }

        temp = amount.substring(0, code) + temp;

        // An empty amount ends up as "000" here and returns 0 instead of throwing.
        return Long.parseLong(temp);
    }

    public static String getSdkVersion() {
        String apisVersion;
        apisVersion = String.valueOf(Build.VERSION.SDK_INT);
        return apisVersion;
    }

    /**
     * Determine whether or not the device has a camera flash
     *
     * @return true if the device has a camera flash
     */
    public static boolean hasCameraFlash() {

        // Uses the application's package manager, so callers need no context.
        return MobiPostApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
    public static boolean isDeviceCompromised() {

        // The short-circuit || runs the checks in this order and stops at the first true one, so
        // isSuInPath starts its process only when the two file-based checks fail.
        return hasTestKeys() || hasSuperuserBinary() || isSuInPath();
    }
    public static boolean isEmulator() {
        // && binds tighter than ||, so brand and device must both start with "generic", while each
        // later clause is enough on its own.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");

    }
    private static boolean hasSuperuserBinary() {
        // Any one existing path is enough; the loop returns at the first match. File.exists also
        // gives false for a path the app cannot access.
        final String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
        for (final String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
    private static boolean hasTestKeys() {
        // Build.TAGS can be null, hence the guard before contains.
        final String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }


    public static int dpToPx(float dp, Context context) {
        // DENSITY_DEFAULT is 160, so the factor is densityDpi / 160; 250 dp at 480 dpi gives 750
        // px. The cast truncates, so 10 dp at 213 dpi gives 13.3125 and then 13.
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }

    /**
     * Builds three titled groups with two, three and three entries, all titles and entries taken
     * from string resources in a fixed order.
     */
    public static List<TitledList> getFaqGroups(Context context) {

        ArrayList<TitledList> faqLists = new ArrayList<>();
        ArrayList<String> group1 = new ArrayList<>();
        group1.add(context.getString(R.string.item_1_1));
        group1.add(context.getString(R.string.item_1_2));
        faqLists.add(new TitledList(context.getString(R.string.item_1), group1));

        ArrayList<String> group2 = new ArrayList<>();
        group2.add(context.getString(R.string.item_2_1));
        group2.add(context.getString(R.string.item_2_2));
        group2.add(context.getString(R.string.item_2_3));
        faqLists.add(new TitledList(context.getString(R.string.item_2), group2));

        ArrayList<String> group3 = new ArrayList<>();
        group3.add(context.getString(R.string.item_3_1));
        group3.add(context.getString(R.string.item_3_2));
        group3.add(context.getString(R.string.item_3_3));
        faqLists.add(new TitledList(context.getString(R.string.item_3), group3));

        return faqLists;

    }
    // Builds the phrase that buildAuthToken encrypts, from tokens picked out of charTable
    private static String buildPassphrase() {
        // Taken only so the elapsed milliseconds can be logged at the end.
        long before = System.currentTimeMillis();
        ArrayList<String> tok = new ArrayList<>();
        try
        {
         // Each source sits in its own try, so a failure adds an empty token and the next sources
         // still run.
         tok.add(DesTokenCipher.generateFallbackString(112,8,109));
        }catch (Exception e){
            Logger.info(logTag,e.toString());
            tok.add("");
        }
      
        try
        {
        tok.add(DesTokenCipher.verifySeries(10));
        }catch (Exception e){
            Logger.info(logTag,e.toString());
            tok.add("");
        }
        try{

            // The string is split on the character with code 15, and piece i gives its character
            // at index i, lower-cased. A piece shorter than i+1 throws, and the catch adds one
            // empty token while keeping the tokens added before it.
            String[] num = DesTokenCipher.intToCharString(0).split(""+((char)15)+"");
            for(int i=0; i < num.length; i++) {
                tok.add(((num[i]+"").charAt(i)+"").toLowerCase());
            }
        }catch (Exception e){
            Logger.info(logTag,e.toString());
            tok.add("");
        }
        try {

            // uMax lies in 1..10 and is only used as the argument to computeChecksum.
            int uMax = 1+new Random().nextInt(10);
            StringBuilder builder = new StringBuilder();
            for(int i=0; i < tok.size(); i++ ){
                // computeChecksum returns 0 for any argument, so nbr depends only on the character
                // code, the token count and i. Example with four tokens, i of 0 and a first
                // character of code 90: 45 - 0 - 0 = 45, then 45 / 4 = 11, and 11 - 4 = 7.
                int nbr = ((tok.get(i)).charAt(0)/2) - ((tok.size() * i)) - DesTokenCipher.computeChecksum(uMax)  ;

                nbr = (nbr / tok.size()) - tok.size();

                // j alternates 0 and 1. The first lookup needs nbr in 0..9 as a column and the
                // second needs nbr - 2 in 0..5 as a row, so only nbr from 2 to 7 avoids the
                // ArrayIndexOutOfBoundsException that leads to the fallback. With nbr 7 and j 0
                // the cells read are [0][7] and [5][0].
                int j = i % 2;
                builder.append(charTable[j][nbr]);

                builder.append(charTable[nbr-2][j]);

            }

            long after = System.currentTimeMillis();
            Logger.info(logTag,after-before+"");
            // trim removes the leading and trailing spaces that some table entries add.
            return builder.toString().trim();

        }catch(Exception e){


        }
        // Reached only when the loop above throws; the catch does not log.
        return "CHANGEME";
    }

    /**
     * Both the CRC-checked parse and validate can throw FormatException, which is logged and
     * turned into null, so callers must check for null. Other runtime exceptions are not caught
     * here.
     */
    public static qr.tag.PushPaymentData parseQrPayload(String input) {

        qr.tag.PushPaymentData pushPaymentData = null;
        try{
            pushPaymentData = qr.parser.QrParser.parseWithCrc(input);
            pushPaymentData.validate();
        }catch (FormatException e){
            Logger.debug(logTag,e.getMessage());
            pushPaymentData = null;
        }
    return pushPaymentData;
    }
    public static void sendEmail(Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        ResolveInfo best = null;
        // Lists every activity that accepts ACTION_SEND with the message/rfc822 type.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        for (final ResolveInfo info : matches) {
            // String.contains with an empty argument is true for any string, so each match
            // replaces best and the last listed activity is chosen.
            if (info.activityInfo.packageName.toLowerCase().contains("") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        // With no matching activity nothing is started and no error is reported.
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.subject_email));
            context.startActivity(emailIntent);
        }

    }

    /**
     * Splits the millime text into a sign, a dinar part of all but the last three digits and a
     * three-digit millime part, then groups the dinar digits with French or English symbols. For
     * "-1234567" the sign is kept aside, the dinars are "1234" and the millimes "567". Inputs of
     * at most three digits skip DecimalFormat entirely and go through String.format.
     */
    public static String formatMillimesToDinars(String milimes, boolean isEnglish) {
        // String.valueOf(Object) turns null into the text "null", which has four characters, so
        // its dinar part "n" fails Double.parseDouble and the method returns "0,000".
        String amount = String.valueOf(milimes);
        boolean isNegative = false;
        if(amount.startsWith("-")) {
            isNegative = true;
            // replace removes every minus sign in the text, not only the leading one.
            amount = amount.replace("-","");
        }
        if (amount.length() <= 3) {
            String carry = "";
            for (int i = amount.length(); i < 3; i++)
                carry = String.format("", carry);
            String millim = String.format("", carry, amount);

            if(isNegative) {
                millim = String.format("", "-", millim);
            }

            return millim.replaceAll("", "");
        } else {
            String milim = amount.substring(amount.length() - 3, amount.length());

            if(milim.equals("000"))
                milim = "000";

            String dinars = amount.substring(0, amount.length() - 3);
            String result="";
            try {
                String amountStr = "";
                DecimalFormat decimalFormat;
                if(!isEnglish)
                    decimalFormat   = new DecimalFormat("#,###,###;", DecimalFormatSymbols.getInstance(Locale.FRENCH));
                else
                    decimalFormat   = new DecimalFormat("#,###,###;", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

                // The dinar part is parsed as a double before formatting; text that does not parse
                // ends in the catch, which returns "0,000".
                amountStr = decimalFormat.format(Double.parseDouble(dinars));
                result =   String.format("", amountStr, milim);
                if(isNegative) {
                    result = String.format("", "-", result);
                }

                return result.replaceAll("", "");
            } catch (NumberFormatException e) {
                Logger.debug("setStringMillimesToDinars",e.toString());
                return "0,000";
            }

        }

    }

    /**
     * Runs the which binary at a fixed path and returns true when it prints at least one line. Any
     * failure to start the process or read its output counts as false, and finally destroys the
     * process whether or not reading worked.
     */
    private static boolean isSuInPath() {

        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "" });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String log = in.readLine();
            return log != null;
        } catch (Throwable localThrowable) {
            return false;
        }finally {
            if (process != null) {
                process.destroy();
            }
        }


    }
    /**
     * Builds a fixed list of four entries, each pairing a display label and a drawable with the
     * code strings that belong to it. The last entry gathers the remaining codes, one of them
     * three digits long among four-digit ones.
     */
    public static ArrayList<AccountSummary> getOperators() {

        ArrayList<AccountSummary> operators = new ArrayList<>();
        
        ArrayList<String> gnvs = new ArrayList<>();
        gnvs.add("0502");
        operators.add(new AccountSummary("SONEDE",R.drawable.ic_sonede,gnvs));

        ArrayList<String> patente = new ArrayList<>();
        patente.add("0701");
        operators.add(new AccountSummary("STEG",R.drawable.ic_steg,patente));

        ArrayList<String> retraites = new ArrayList<>();
        retraites.add("0151");
        retraites.add("0152");
        retraites.add("0153");
        retraites.add("0154");
        retraites.add("0384");
        retraites.add("0150");
		 retraites.add("0380");
        retraites.add("0381");
        retraites.add("0382");
        retraites.add("0383");
        retraites.add("0385");
 
        operators.add(new AccountSummary("Tunisie Telecom",R.drawable.ic_tt,retraites));
        
        ArrayList<String> others = new ArrayList<>();
        others.add("777");
        others.add("0760");
        others.add("0770");
        others.add("0763");
        others.add("0737");
        
        operators.add(new AccountSummary("Autres", R.drawable.ic_any, others));
        return operators;
    }

    public static String normalizeNumber(String number){

        // A null number throws NullPointerException here.
        return number.replaceAll("", "");
    }
    /**
     * Colours, raises and shrinks to 40 percent the two characters starting at the first 'D', so
     * "12,500 DT" has "DT" styled. Without a 'D', or with 'D' as the last character, the span
     * bounds fall outside the text and setSpan throws.
     */
    public static SpannableString formatCurrencySpan(String currency, Context context) {
        SpannableString ss = new SpannableString(currency);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue_cerulean)),currency.indexOf('D'), currency.indexOf('D')+2, 0);
                ss.setSpan(new SuperscriptSpan(),  currency.indexOf('D'), currency.indexOf('D')+2, 0);
        ss.setSpan(new RelativeSizeSpan(0.4f), currency.indexOf('D'), currency.indexOf('D')+2, 0);
        return ss;
    }
    
    /**
     * Text that parses as an int is returned unchanged. Otherwise a double parse is tried, and its
     * value is cut toward zero, "12.7" to 12, and passed to String.format. When neither parse
     * works the input comes back as given. A null input gets past the first catch but makes
     * Double.parseDouble throw NullPointerException, which is not caught.
     */
    public static String normalizeInteger(String years) {
        try{
            Integer.parseInt(years);
            return years;
        } catch(NumberFormatException e){

            try {
                double db=Double.parseDouble(years); int i=(int)db;
                return String.format("", i);
            } catch(NumberFormatException e1){
                Logger.info(logTag, e1.toString());
            }
            return years;
        }
    }

    public static void showKeyboard(EditText argEditText, Activity activity) {

        // A null activity makes this a no-op; SHOW_IMPLICIT asks for the keyboard without forcing
        // it.
        if (activity != null) {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(argEditText, InputMethodManager.SHOW_IMPLICIT);

        }
    }

    /**
     * Returns a contact photo URI for the number, or the default "image" when nothing matches or
     * any step throws. When several rows match, the id from the last row wins. A non-numeric id
     * makes Long.valueOf throw, which the catch turns into the default.
     */
    public static String getContactPhoto(Context context, String phone) {
        String photoUri="image";
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor contactLookup = contentResolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phone)), new String[]{
                    ContactsContract.Data.DISPLAY_NAME, "",}, null, null, null);
            String id = null;
            if (contactLookup != null) {
                while (contactLookup.moveToNext()) {
                    id = contactLookup.getString(contactLookup.getColumnIndexOrThrow(""));
                }
                contactLookup.close();
            }
            if (id != null) {
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(id));
                Uri photoUriBuilder = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                photoUri = photoUriBuilder.toString();
            } 
        } catch (Exception e) {
            Logger.debug("getContact", e.toString());
        }
        Logger.debug("getContactPhoto", photoUri + "  "+phone);
        return photoUri;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    public static void hideKeyboard(Context context, EditText argEditText) {
        if (context != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the given field's window token, so the field must not be null even when the
            // context is.
            imm.hideSoftInputFromWindow(argEditText.getWindowToken(), 0);

        }
    }

    /**
     * Applies a chain of rejections in order and returns true only when none applies; a null
     * amount throws NullPointerException at isEmpty.
     */
    public static boolean isValidAmount(String amount){
        boolean legamount = true ;
        boolean zero=false;
        int nbrV=1;
        if (amount.isEmpty()) {
            
            legamount = false;
        }
        else if (amount.charAt(amount.length() - 1) == ','||amount.charAt(amount.length() - 1) == ',') {
            legamount=false;
            
        } else if (((nbrV=amount.replaceAll("", "")
                .length()) > 1)) {
               
            legamount = false;
        } else if (nbrV > 1) {
            
            legamount = false;
        }else {
            try {
            
            // Commas become dots so that both separators parse; a value equal to zero is rejected.
            double amnt = Double.parseDouble(amount.replace(',', '.'));
            if (amnt == 0) {
                
                legamount = false;
            }
            else {
                // For an amount starting with 0 and holding a dot, the first three fraction
                // digits, or fewer if there are fewer, are compared with "000", and a match is
                // rejected.
                if (amount.charAt(0) == '0') {
                    int code = amount.indexOf('.');
                    if (code != -1) {
                        String buffer = amount.substring(code);
                        String temp = "";
                        if (buffer.length() >= 4)
                            temp = buffer.substring(1, 4);
                        else {
                            temp = buffer;
                        }
                        zero=temp.equals("000");
                        if (zero) {
                            
                            legamount = false;
                        }
                        
                    }
                }
                // Negative values are rejected even when the other checks pass.
                if (amnt < 0) {
                   
                    legamount = false;
                }
            }
            } catch (NumberFormatException nfe) {
              
                // Text that Double.parseDouble cannot read is rejected instead of propagating.
                legamount = false;
            }
        }
            
        return legamount;
    }


    /**
     * Any exception, including ActivityNotFoundException when no app can view the URI, is printed
     * and swallowed, so the caller gets no signal of failure.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(String.format("", url)));
            activity.startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getDeviceSerial(Context context) {
        try {
            // Build.SERIAL is read by reflection; an empty value or any exception, such as a
            // missing field or denied access, falls back to the secure settings android_id.
            String serial = (String) Build.class.getField("SERIAL").get(null);
            if (TextUtils.isEmpty(serial)) {
                return Settings.Secure.getString(context.getContentResolver(), "android_id");
            }
            return serial;
        } catch (Exception e) {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");

        }

    }

    public static void openTariffPage(Activity activity) {
        try {
            // With no app to open the page, the ActivityNotFoundException is logged and nothing
            // happens.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://postal-app.example/tarifs"));
            activity.startActivity(browserIntent);
        }
        catch(android.content.ActivityNotFoundException ex){
            Logger.debug(logTag,ex.toString());
        }
    }

    public static String shiftCharsForward(String argString) {
        StringBuilder stringBuilder = new StringBuilder(argString);
        for (int i = 0; i < stringBuilder.length(); i++) {
            stringBuilder.setCharAt(i, (char) (stringBuilder.charAt(i) + 6));
        }
        return stringBuilder.toString();
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged; requestLayout is needed
        // for the new margins to take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    public static Bitmap captureView(View view) {

        // The bitmap takes the view's current size. A view not yet laid out has a width or height
        // of 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    public static void setGroupVisibility(View rootView,Group group,int visibility){
        
        // A null root leaves even the group itself untouched.
        if(rootView==null){
            return;
        }
        group.setVisibility(visibility);
        // Referenced ids with no view under rootView are skipped, not treated as errors.
        for(int id: group.getReferencedIds()){
            View v =rootView.findViewById(id);
            if(v!=null)
                v.setVisibility(visibility);
        }
    }

    public static String getContactName(final Context context, String phone) {
        // This one number gets a fixed label without a contacts query; a null phone throws
        // NullPointerException here.
        if(phone.equals("1828"))
            return "Service staff";
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            String[] projection = new String[]{
                    ContactsContract.Data.DISPLAY_NAME
            };

            Cursor cursor =
                    context.getContentResolver().query(
                            uri,
                            projection,
                            null,
                            null,
                            null);

            if (cursor != null) {
                // Only the first matching contact is used. With no match, no cursor, or a failed
                // query, the number itself is returned.
                if (cursor.moveToFirst()) {
                    phone = cursor.getString(0);

                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.debug("getContact", e.toString());
        }
        return phone;
    }



    /**
     * Streams the URL into a temporary file in the app's files directory, decodes a downsampled
     * bitmap from it, and deletes the file. Any exception deletes the file and returns null. The
     * network call runs on the calling thread, so on the main thread Android throws
     * NetworkOnMainThreadException, which ends up as null here.
     */
    public static Bitmap downloadBitmap(String urlStr, String filename) {
        File dir = new File(MobiPostApplication.getInstance().getFilesDir().toString());
        File file = new File(dir, filename);
        try {

            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each get their own 30-second limit.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);

            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(file);
            // copyStream swallows its own read and write errors, so a partly written file can
            // still reach decoding.
            copyStream(is, os);
            os.close();
            Bitmap bitmap = decodeSampledBitmap(file);
            file.delete();
            return bitmap;
        } catch (Exception e) {
            file.delete();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes twice: first with inJustDecodeBounds to read the image size, then for real with the
     * computed sample size. The first pass consumes the stream, so the file is reopened before the
     * second. The target is the screen width and a height taken from a dimension resource.
     */
    private static Bitmap decodeSampledBitmap(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, options);
            options.inSampleSize = calculateInSampleSize(options, Resources.getSystem().getDisplayMetrics().widthPixels, (int) MobiPostApplication.getInstance().getResources()
                    .getDimension(R.dimen.height_home_edinar));
            options.inJustDecodeBounds = false;
            stream.close();
            stream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            return bitmap;
        } catch (IOException e) {
            Logger.debug(logTag,e.toString());
            return null;
        }
    }
    /**
     * Copies in 1 KB chunks until read returns -1 and leaves closing both streams to the caller.
     */
    private static void copyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[1024];
            int count = -1;
            while ((count = is.read(bytes, 0, 1024)) != -1)
                os.write(bytes, 0, count);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Doubles the sample size while both halved dimensions, divided by it, still reach the
     * targets. Example: a 4000 by 3000 image with targets 1080 by 600 has halves of 2000 and 1500.
     * At 1, both 1500 >= 600 and 2000 >= 1080 hold, so the size becomes 2. At 2, 1000 < 1080, so 2
     * is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;


            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        // An image already within both targets keeps the sample size of 1.
        return inSampleSize;
    }
    /**
     * Draws a square QR code 250 dp wide, which is 750 px at 480 dpi, with a one-module margin.
     * Any encoding failure is logged and gives null.
     */
    public static Bitmap generateQrCode(String myCodeText, Context context) {
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = qrCodeWriter.encode(myCodeText, BarcodeFormat.QR_CODE,
                    dpToPx(250,context), dpToPx(250,context),hints);
            BarcodeEncoder bar = new BarcodeEncoder();
             bitmap = bar.createBitmap(bitMatrix);
        } catch (Exception e) {
                Logger.debug(logTag, e.getMessage());
        }
        
        return bitmap;
    }
    /**
     * Fills a template under tag "62" with sub-tags 01 to 09: upayid in 01 and 08, the masked
     * placeholder in 02 to 07, and a literal in 09. It wraps the template in a TagMap under the
     * same tag and passes that to setAdditionalData.
     */
    public static void buildMerchantPayload(qr.tag.PushPaymentData pushPaymentData, String upayid) {

        qr.tag.TagMap merchantAccountInformation = new qr.tag.TagMap();
        qr.tag.SimpleTagTemplate tagTemplate =  new qr.tag.SimpleTagTemplate("62");
        tagTemplate.withGloballyUniqueId("GUI123");
        tagTemplate.setValue("01", upayid);
        tagTemplate.setValue("02", "***");
        tagTemplate.setValue("03", "***");
        tagTemplate.setValue("04", "***");
        tagTemplate.setValue("05", "***");
        tagTemplate.setValue("06", "***");
        tagTemplate.setValue("07", "***");
        tagTemplate.setValue("08", upayid);
        tagTemplate.setValue("09", "09");
        merchantAccountInformation.setValue("62", tagTemplate);
        pushPaymentData.setAdditionalData(merchantAccountInformation);
    }
    /**
     * Holds the token ciphers. keySpec and cipher are static fields shared by every method here
     * and set again on each call.
     */
    public static class DesTokenCipher {
        /**
         * Set once when this class is initialized, so any randomness in buildPassphrase is fixed
         * for the rest of the process.
         */
        private final static String seedPhrase = buildPassphrase();

        static SecretKeySpec keySpec;
        static Cipher cipher;

        // Encrypts the seed phrase with a key derived from the current year and month
        public static String buildAuthToken() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the + 1; January becomes 1.
            int mnth = calendar.get(Calendar.MONTH) + 1;
            String rdsKey;
            if (mnth <= 9) {
                rdsKey = String.format("", year, mnth);
            } else {
                rdsKey = String.format("", year, mnth);
            }

            // Any failure in key setup, cipher creation or encryption is logged and gives ""
            // instead of a header value.
            try {


                Security.addProvider(new BouncyCastleProvider());
                String customKey = rdsKey;
                byte[] encryptedTextBytes = seedPhrase.getBytes();
                byte[] pass = customKey.getBytes();
                // Adding the provider a second time has no further effect, since
                // Security.addProvider returns -1 when a provider of that name is already
                // installed.
                Security.addProvider(new BouncyCastleProvider());
                keySpec = new SecretKeySpec(pass, "DES");
                cipher = Cipher.getInstance("DES/ECB/PKCS7Padding", "");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] encrypted = cipher.doFinal(encryptedTextBytes);

                // The result is the Base64 ciphertext behind the "Basic " prefix.
                return "Basic " + Base64.encode(encrypted);
            } catch (Exception ex) {
                Logger.debug(logTag, ex.getMessage());
            }
            return "";
        }

        /**
         * Encrypts the given text in ECB mode with PKCS7 padding under a fixed literal key and
         * returns plain Base64 without a prefix, or "" on any failure.
         */
        public static String encryptWithDes(String tokenEndPoint) {
            try {
                Security.addProvider(new BouncyCastleProvider());
                byte[] encryptedText = tokenEndPoint.getBytes();
                byte[] pass = "CHANGEME".getBytes();
                keySpec = new SecretKeySpec(pass, "DES");
                cipher = Cipher.getInstance("DES/ECB/PKCS7Padding", "");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] encrypted = cipher.doFinal(encryptedText);
                String token = Base64.encode(encrypted);
                return token;
            } catch (Exception ex) {
                Logger.debug(logTag, ex.getMessage());
            }
            return "";
        }




        /**
         * out starts at 0 and each step multiplies by out, so the result is 0 for every nbr, and
         * also when the loop does not run for nbr of 0 or less; the random m never changes it.
         */
        public static int computeChecksum(int nbr) {
            int out=0, m=1+(new Random().nextInt(14));
            for(int i=0; i < nbr; i++) {
                out = (int) (out * (out + Math.pow(i, 2) - 8 + 0 + Math.abs(m) * nbr));
            }
            return out;
        }

        /**
         * The character built from i is reached only in the catch, that is, only if decoding with
         * ISO-8859-1 throws.
         */
        public static String intToCharString(int i) throws UnsupportedEncodingException {
            String character = "";
            try {
                byte[] bytes = new byte[]{};
                character = new String(bytes, "ISO-8859-1");
               
            }catch (Exception ex){
                byte[] bytes = new byte[]{};
                character = new String(bytes, "ISO-8859-2");
                character.indexOf(i);
                
                character = (char)i + "";
               
            }
            return character;
        }

        /**
         * total is reassigned, not added to, so it keeps only the last term. For nbr of 10 that is
         * 9 + 1/6561, about 9.00015, which is above pi^4 / 90 - 1, about 0.0823, so the method
         * throws. For nbr of 1 the single term is 0 + 1/0, infinite, and it throws too. Only nbr
         * of 0 or less returns.
         */
        public static String verifySeries(int nbr) throws Exception {
            double total = 0;
            for(int i=0; i < nbr; i++) {
                total = i + (1 / Math.pow(i, 4));
            }
         
            if(total > (Math.pow(Math.PI, 4)/90)-1)
                throw new Exception();
            else{
                return "";
            }

        }


        public static String generateFallbackString(int base, int increment, int nbr) {

                // + binds tighter than &, so base + 0 & base equals base, and out starts as the
                // decimal text of base, "112" for the call in buildPassphrase.
                String out = "" + (base + 0 & base);
                int product = increment * nbr;
                int sum = base + product;
                int cube = base * base * base;

                try{
                    int mixed = sum + cube / base - increment + base + product + cube / base - increment;
                    for(int i=0; i < 100; i++){
                        base = "".codePointAt(0);
                    }
                    base = base - (nbr / base - nbr) + "".codePointAt(0) * mixed / nbr - nbr;
                    // The divisor nbr - nbr is zero, so if evaluation reaches this division it
                    // throws ArithmeticException and control passes to the catch.
                    return "" + (char) ((mixed * base + "" + out).codePointAt(3) / (nbr - nbr));
                }catch (Exception ex){
                    int cubeOverBase = base * base * base / base;
                    int count = 0;
                    // The loop runs at most 100 times; an exception inside it is rethrown out of
                    // the method, and without one the method prints out and returns the character
                    // with code nbr.
                    while (count < 100) {
                        try {
                            out = out + "".codePointAt(0);
                            count++;
                        } catch (Exception inner) {
                            throw inner;
                        }
                    }
                    System.out.println(out);
                    return "" + (char) nbr;
                }
        }
        /**
         * Reverses Base64 and DES in ECB mode with PKCS7 padding under a fixed literal key and
         * reads the plaintext as UTF-8. Invalid Base64, a wrong key or bad padding are logged and
         * give "". The key spec is local here, while the cipher is still the shared static field.
         */
        public static String decryptWithDes(String tokenEndPoint) {
            try {
                String customKey = "";
                Security.addProvider(new BouncyCastleProvider());
                byte[] pass = customKey.getBytes();
                SecretKeySpec KS = new SecretKeySpec(pass, "DES");
                cipher = Cipher.getInstance("DES/ECB/PKCS7Padding", "");
                cipher.init(Cipher.DECRYPT_MODE, KS);
                byte[] bytesEncoded = Base64.decode(tokenEndPoint);
                byte[] plainText = cipher.doFinal(bytesEncoded);
                String decryptedTextString = new String(plainText, StandardCharsets.UTF_8);
                return decryptedTextString;
            } catch (Exception ex) {
                Logger.debug(logTag, ex.getMessage());
            }
            return "";
        }
    }

    public static String getPlatformName() {
        return "Android";
    }
}
