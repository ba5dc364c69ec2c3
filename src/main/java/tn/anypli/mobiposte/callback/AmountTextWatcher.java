/*
 * Keeps an amount EditText formatted as digits followed by a "DT" marker, with up to three
 * decimals placed after the marker (e.g. "12DT.500"). beforeTextChanged records the prior text and
 * whether the edit removed characters. afterTextChanged then strips the marker and commas, trims
 * leading zeros, applies the digit limits and writes the rebuilt text back through
 * AppUtils.formatCurrencySpan, moving the cursor to the end. Every rewrite detaches the watcher
 * around setText so it does not re-enter afterTextChanged.
 */
package tn.anypli.mobiposte.callback;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import tn.anypli.mobiposte.util.AppUtils;

public class AmountTextWatcher implements TextWatcher {
    /**
     * Text before the current edit; read by the 8-digit guard and to count how many characters a
     * deletion removed.
     */
    private String previousText;
    private EditText editText;
    private Context context;
    /**
     * True when the edit replaced more characters than it inserted.
     */
    private boolean isDeleting;

    public AmountTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    /**
     * Removes the marker letters and commas, then leading zeros but keeps a lone final zero:
     * "0012DT" gives "12", "000" gives "0", "0.5" gives ".5", which is why callers prepend a zero
     * for decimals.
     */
    private String formatAmount(Editable editable) {
        return editable.toString().replaceAll("D", "").replaceAll("T", "").replaceAll(",", "").replaceFirst("^0+(?!$)", "");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString();
        CharSequence text = "";

        // Keep the previous text once the integer part already holds 8 digits
        if (previousText.replace("DT", "").replace(".", "").length() == 8 && !isDeleting && !input.endsWith(".") && !previousText.contains(".")) {
            // Example: with previous text "12345678DT", typing 9 restores it, while typing "."
            // passes the guard because the input then ends with ".".
            editText.removeTextChangedListener(this);
            if (previousText.contains("DT")) {
                editText.setText(AppUtils.formatCurrencySpan(previousText, context));
            } else {
                editText.setText(previousText);
            }
            editText.addTextChangedListener(this);
            editText.setSelection(editText.length());
            return;
        }

        int index = input.indexOf(".");
        boolean containsDecimal = index != -1;
        // True when the integer part is missing or zero, e.g. "DT.5" or "0DT.5"; such input gets a
        // zero prepended after formatting.
        boolean startsWithCurrency = input.startsWith("DT") || input.startsWith("0DT.") || input.startsWith("00DT.");

        String newText;

        if (containsDecimal) {

            boolean isPrependedDecimal = (index == 0 || startsWithCurrency);

            // Counts the characters after the decimal point and allows three: "12DT.1234" has
            // four, so it is trimmed.
            if (input.subSequence(index, input.length() - 1).length() > 3) {
                newText = formatAmount(editable);
                if (isPrependedDecimal) {
                    newText = "0" + newText;  // Shift digits right by prepending 0
                }
                // Drop the last typed decimal digit
                newText = newText.subSequence(0, index).toString() + newText.subSequence(index, newText.length() - 1).toString();
                int decimalIndex = newText.indexOf('.');
                // Moves the marker in front of the decimal point, e.g. "12.123" becomes "12DT.123"
                // and ".5" with its zero prefix becomes "0DT.5".
                SpannableString span = AppUtils.formatCurrencySpan(newText.substring(0, decimalIndex) + "DT" + newText.substring(decimalIndex), context);

                editText.removeTextChangedListener(this);
                editText.setText(span);
                editText.setSelection(editText.length());
                editText.addTextChangedListener(this);
            } else {
                newText = formatAmount(editable);
                if (isPrependedDecimal) {
                    newText = "0" + newText;  // Shift digits right by prepending 0
                }
                int decimalIndex = newText.indexOf('.');
                SpannableString span = AppUtils.formatCurrencySpan(newText.substring(0, decimalIndex) + "DT" + newText.substring(decimalIndex), context);

                editText.removeTextChangedListener(this);
                editText.setText(span);
                editText.setSelection(editText.length());
                editText.addTextChangedListener(this);
            }
        } else if (isDeleting) {
            newText = formatAmount(editable);

            // Deleting into the "DT" suffix also removes the same number of trailing digits
            if (!input.endsWith("DT") && !newText.isEmpty() && (input.contains("D") || input.contains("T"))) {
                // Calculate the number of characters deleted
                int deletedCount = previousText.length() - editable.length();
                // Example: backspacing "123DT" to "123D" removes one character, so "123" becomes
                // "12" and the field shows "12DT".
                newText = newText.substring(0, newText.length() - deletedCount);
            }

            if (startsWithCurrency) {
                // Without a decimal point this matches only input starting with "DT", e.g. after
                // deleting the digit of "5DT"; the field then shows "0DT".
                newText = "0" + newText;  // Shift digits right by prepending 0
            }

            // A leading zero clears the field
            if (input.startsWith("0")) {
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                newText = "";
            }

            // Append "DT" only if there's something to show
            if (!newText.isEmpty()) {
                text = AppUtils.formatCurrencySpan(newText + "DT", context);
            } else {
                // onTextChanged does not run while the watcher is detached, so alignment for the
                // empty result is set here.
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            editText.removeTextChangedListener(this);
            editText.setText(text);
            editText.setSelection(editText.length());
            editText.addTextChangedListener(this);
        } else {
            // Example: "12DT3" (a digit typed after the marker) formats to "123" and shows as
            // "123DT"; a "0" typed into an empty field is cleared, so an amount cannot start with
            // zero.
            newText = formatAmount(editable);
            if (startsWithCurrency) {
                newText = "0" + newText;  // Shift digits right by prepending 0
            }

            // A leading zero clears the field
            if (input.startsWith("0")) {
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                newText = "";
            }

            CharSequence formatted = !newText.isEmpty() ? AppUtils.formatCurrencySpan(newText + "DT", context) : text;

            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(editText.length());
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        previousText = charSequence.toString();
        // before is the replaced length and count the inserted length, so a single backspace (1
        // replaced, 0 inserted) counts as deleting.
        isDeleting = before > count; // Determine if user is deleting
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty field is aligned to the start, otherwise centered
        if (editText.getText().length() == 0) {
            editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            editText.setGravity(Gravity.CENTER);
        }
    }
}
