/*
 * Validates and formats text typed into Android EditText fields. The static checks return true
 * when there is an error, and they report it either as an inline error on the field or as a short
 * Toast; isValidEmail is the exception and returns true when the address is valid. The amount
 * watchers rebuild the whole field on every change, so each typed digit shifts the others left and
 * becomes the new last fraction digit, and commas group the integer part. The card-number watchers
 * keep their own separator-formatted copy of what was typed, and the field itself may show masked
 * digits. Every watcher removes itself before calling setText and adds itself back afterwards, so
 * its own rewrite does not fire onTextChanged again.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import core.reader.fttecnologias.com.ftreadermanager.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.EmailValidator;

/**
 * Groups stateless static checks with TextWatcher classes that hold per-field state. The email
 * pattern, the single-field noInputValidation and the EditText isValidEmail are instance members,
 * so they need a CustomValidator instance.
 */
public class CustomValidator {
    /**
     * Matches a local part of 1 to 256 allowed characters, an @, a first label that starts with a
     * letter or digit, then one or more dot-prefixed labels. The email checks below rely on the
     * commons EmailValidator, not on this pattern.
     */
    public final Pattern EMAIL_ADDRESS_PATTERN
            = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    /**
     * Returns false only for exactly two characters that parse to 1..12. For example "07" gives
     * false, "13" gives true with "Invalid month", "1" gives true with the size error, and "007"
     * passes both checks but returns true with no error set.
     */
    public static boolean monthValidation(Context context, EditText editText) {
        try {
            String editTextData = editText.getText().toString();
            // Parsing runs before basicValidation, so empty or non-numeric text throws here and
            // the catch returns true without showing the incomplete-data Toast.
            int monthData = Integer.valueOf(editTextData);
            boolean isError = basicValidation(context, editText, 2);
            if (!isError) {
                // month must be between 1 and 12
                if (monthData > 0 && monthData <= 12) {
                    if (editTextData.length() == 2) {
                        return false;
                    }
                    return true;
                }
                editText.setError("Invalid month");
                return true;
            }
            return true;
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Empty text shows a Toast and returns true. Text shorter than minLength sets an inline error
     * made from two string resources around the number (minLength 2 gives "<size_error_1> 2
     * <size_error_2>") and returns true. Length counts the raw text, spaces included.
     */
    public static boolean basicValidation(Context context, EditText editText, int minLength) {
        boolean isError = false;
        if (editText.getText().toString().length() == 0) {
            isError = true;
            showMessage(context, context.getString(R.string.user_incomplete_data_message));
        }
        if (editText.getText().toString().length() > 0) {
            if (editText.getText().toString().length() < minLength) {
                editText.setError(context.getString(R.string.user_size_error_1) + " " + minLength + " " + context.getString(R.string.user_size_error_2));
                return true;
            }

        }
        return isError;
    }

    /**
     * Returns true when CustomUtils.isBlank reports the data blank, or when it is shorter than
     * minLength. For example minLength 3 gives "ab" true and "abc" false.
     */
    public static boolean basicValidation(String data, int minLength) {
        boolean isError = false;
        if (CustomUtils.isBlank(data)) {
            isError = true;
        } else {
            if (data.length() > 0) {
                if (data.length() < minLength) {
                    return true;
                }
            }
        }
        return isError;
    }

    /**
     * Passes only when the length lies within minLength..maxLength inclusive. With 4 and 6, "abc"
     * and "abcdefg" are errors and "abcd" is not.
     */
    public static boolean basicValidation(String data, int minLength, int maxLength) {
        boolean isError = true;
        if (!CustomUtils.isBlank(data)) {
            if (data.length() > 0) {
                if (data.length() >= minLength && data.length() <= maxLength) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
        return isError;
    }

    /**
     * Unlike the list version, this reports an empty field only through a Toast and sets no inline
     * error on it.
     */
    public boolean noInputValidation(Context context, EditText editText) {
        if (editText.getText().toString().length() == 0) {
            showMessage(context, context.getString(R.string.user_incomplete_data_message));
            return true;
        }
        return false;
    }

    /**
     * Goes through every field rather than stopping at the first empty one, so all missing inputs
     * get marked at once. An empty list returns false.
     */
    public static boolean noInputValidation(Context context, List<EditText> allEditTexts) {
        boolean isError = false;
        Iterator editTextRecord = allEditTexts.iterator();
        while (editTextRecord.hasNext()) {
            EditText editTextData = (EditText) editTextRecord.next();
            if (editTextData.getText().toString().length() == 0) {
                editTextData.setError(context.getString(R.string.user_incomplete_single_data_message));
                isError = true;
            }
        }
        return isError;
    }

    /**
     * True means valid here, the reverse of the basicValidation convention. On failure the sample
     * address becomes the field's error text as a format hint.
     */
    public boolean isValidEmail(EditText editText) {
        String target = editText.getText().toString();
        boolean flag = isValidEmail(target);
        if (!flag) {
            editText.setError("example@mail.com");
        }
        return flag;
    }

    /**
     * Blank input and any exception from the validator both give false.
     */
    public static boolean isValidEmail(String data) {
        boolean emailFlag = false;

        try {
            if (!CustomUtils.isBlank(data)) {
                emailFlag = EmailValidator.getInstance().isValid(data);
            }
        } catch (Exception e) {

        }
        return emailFlag;
    }


    /**
     * Every amount watcher's constructor calls this. Despite the parameter name it works on any
     * EditText, and any exception while setting the callback is swallowed.
     */
    public static void DisablePaste(EditText edMonth) {
        try {
            // returning false keeps the copy/paste selection menu from showing
            edMonth.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the Toast but returns null rather than the Toast it made, so callers cannot keep a
     * handle to it.
     */
    public static Toast showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Every occurrence of separatorChar is stripped and the result trimmed before the length is
     * counted. With "/" and minLength 4, "12/34" counts as 4 and passes, while "12/3" counts as 3
     * and fails. An empty result sets the single-field error inline and shows no Toast.
     */
    public static boolean maskedEditTextValidation(Context context, EditText editText, int minLength, String hint, String separatorChar) {
        boolean isError = false;
        String editTextData = editText.getText().toString().replace(separatorChar, "").trim();

        if (editTextData.length() == 0) {
            isError = true;
            editText.setError(context.getString(R.string.user_incomplete_single_data_message));
        }

        if (editTextData.length() > 0) {
            if (editTextData.length() < minLength) {
                editText.setError(context.getString(R.string.user_size_error_1) + " " + minLength + " " + context.getString(R.string.user_size_error_2));
                return true;
            }
        }
        return isError;
    }

    /**
     * Treats the digits in the field as a count of hundredths and shows them with US symbols in
     * the pattern "#,###,###,##0.00". Typing 1, 2, 3 therefore shows 0.01, 0.12, then 1.23. The
     * fraction width comes from the pattern, so it is always two places whatever afterDecimal is.
     */
    public static class AmountEditTextValidatorNew implements TextWatcher {

        private DecimalFormat decimalFormat;
        private EditText edAmount;
        private int beforeDecimal;
        private int afterDecimal;
        /**
         * The last text this watcher wrote. It is restored when too many integer digits are typed,
         * and matching text is not reformatted.
         */
        private String current = "";

        public AmountEditTextValidatorNew(EditText edAmount, int beforeDecimal, int afterDecimal) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
            decimalFormat = new DecimalFormat("#,###,###,##0.00", symbols);

            this.edAmount = edAmount;
            this.beforeDecimal = beforeDecimal;
            this.afterDecimal = afterDecimal;
            edAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
            // The listener is attached before setText("0"), so that call runs onTextChanged: "0"
            // differs from the empty current, gets formatted to "0.00", and the field starts at
            // "0.00".
            this.edAmount.addTextChangedListener(this);
            DisablePaste(edAmount);
            edAmount.setText("0");
            edAmount.removeTextChangedListener(this);
            edAmount.setSelection(edAmount.getText().length());
            edAmount.addTextChangedListener(this);
            // The caret is hidden and every tap moves the selection to the end, so new digits
            // always go at the end of the reformatted text.
            edAmount.setCursorVisible(false);
            edAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edAmount.setSelection(edAmount.getText().length());
                }
            });
        }

        /**
         * Strips grouping commas and parses the rest, so "1,234.56" gives 1234.56. Text that
         * cannot be parsed gives 0.
         */
        public double getAmount() {
            double modifiedAmount = 0;
            try {
                modifiedAmount = Double.parseDouble(edAmount.getText().toString().replace(",", "").replace(",", "."));
                return modifiedAmount;
            } catch (Exception e) {

            }
            return modifiedAmount;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stripping "$", commas and dots leaves the digit count. Two of those digits are
            // fraction, so subtracting 2 gives the integer digits. With beforeDecimal 6,
            // "1,234,567.89" has 9 digits, 7 of them integer, so the previous text is put back.
            if (s.toString().replaceAll("[$,.]", "").length() - 2 > beforeDecimal) {
                edAmount.removeTextChangedListener(this);
                edAmount.setText(current);
                edAmount.setSelection(edAmount.getText().length());
                edAmount.addTextChangedListener(this);
                return;
            }
            if (!CustomUtils.isNullOrBlank(s.toString())) {
                if (!s.toString().equals(current)) {
                    edAmount.removeTextChangedListener(this);
                    // Removing the separators and dividing by 100 shifts every digit. "1.234"
                    // after a typed 4 becomes 1234, then 12.34, then "12.34".
                    double parsed = Double.parseDouble(s.toString().replaceAll("[$,.]", ""));
                    String formatted = decimalFormat.format((parsed / 100));
                    current = formatted;
                    edAmount.setText(formatted);
                    edAmount.setSelection(formatted.length());
                    edAmount.addTextChangedListener(this);
                    return;
                }
            }
            // Reached for blank text or text equal to current. The watcher is still attached, so
            // this "0" runs through a nested call and comes out as "0.00"; clearing the field
            // therefore shows "0.00".
            edAmount.setText("0");
        }

        @Override
        public void afterTextChanged(Editable s) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }

    /**
     * Shifts typed digits through a configurable number of fraction places, keeps at most
     * beforeDecimal + afterDecimal digits and groups the integer part with commas. Unlike
     * AmountEditTextValidatorNew it writes no starting value and leaves an emptied field empty.
     */
    public static class AmountEditTextValidatorUpdated implements TextWatcher {

        EditText edAmount;
        int beforeDecimal;
        int afterDecimal;

        public AmountEditTextValidatorUpdated(EditText edAmount, int beforeDecimal, int afterDecimal) {
            this.edAmount = edAmount;
            this.beforeDecimal = beforeDecimal;
            this.afterDecimal = afterDecimal;
            edAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
            this.edAmount.addTextChangedListener(this);
            DisablePaste(edAmount);
        }

        /**
         * Same parsing as the other getAmount methods: grouping commas are removed, and
         * unparseable text gives 0.
         */
        public double getAmount() {
            double modifiedAmount = 0;
            try {
                modifiedAmount = Double.valueOf(edAmount.getText().toString().replace(",", "").replace(",", ".")).doubleValue();
                return modifiedAmount;
            } catch (Exception e) {

            }
            return modifiedAmount;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountResult = "";
            try {
                if(edAmount == null) return;
                // An empty field is left as it is, so deleting everything shows nothing instead of
                // a zero.
                if(s.length() <= 0) return;
                String value = s.toString();
                value = value.replace(",", "").replace(".", "");
                // Formatting through "#" drops leading zeros, so "0012" becomes "12". Text with no
                // digits left, such as a lone ".", throws here and goes to the catch, which leaves
                // the field unchanged.
                value = new DecimalFormat("#").format(Double.valueOf(value));
                // Keeps the leftmost digits. With beforeDecimal 4 and afterDecimal 2, "1234567" is
                // cut to "123456", so a seventh digit is ignored.
                if(value.length() > beforeDecimal + afterDecimal) {
                    value = value.substring(0, beforeDecimal + afterDecimal);
                }
                // With afterDecimal 2, "123456" splits into "1234" and "56", and the result is
                // "1,234.56".
                if(value.length() > afterDecimal) {
                    String decimal = value.substring(value.length() - afterDecimal);
                    String normal = value.substring(0, value.length() - afterDecimal);
                    String amount = normal;
                    // Grouping runs only when the integer part has four or more digits.
                    if(amount.length() > 3) {
                        // insert a grouping comma every three digits from the right
                        String amountBuffer = "";
                        char[] chars = amount.toCharArray();
                        int times = 0;
                        // For "1234567" the count reaches 3 after 7, 6 and 5. At 4 a comma goes in
                        // front and the count resets to 1, and the next reset puts one before 1,
                        // giving "1,234,567".
                        for(int i = chars.length - 1; i >= 0; i--) {
                            if(times < 3) {
                                times++;
                            } else if(times == 3) {
                                amountBuffer = "," + amountBuffer;
                                times = 1;
                            }
                            amountBuffer = chars[i] + amountBuffer;

                        }
                        amount = amountBuffer;
                    }
                    // With no fraction places the grouped integer is shown without a decimal
                    // point.
                    if(afterDecimal == 0) {
                        amountResult = amount;
                    } else if(afterDecimal > 0) amountResult = amount + "." + decimal;
                } else {
                    // Values with at most afterDecimal digits are all fraction, so the integer
                    // part is shown as 0.
                    if(afterDecimal == 0) {
                        amountResult = "0";
                    } else if(afterDecimal > 0) amountResult = 0 + "." + CustomUtils.leftPad(value, afterDecimal, "0");
                }
            } catch (Exception e) {
                // Logs the exception message and returns early, so the field keeps the text the
                // user typed.
                CustomUtils.printLog('E', CustomUtils.isBlank("ContactlessReaderTAG")?"FT_TAG":"ContactlessReaderTAG", e.getMessage());
                return;
            }

            // The watcher must be detached during setText, or its own rewrite would come back into
            // onTextChanged and be processed a second time.
            edAmount.removeTextChangedListener(this);
            edAmount.setText(amountResult);
            edAmount.setSelection(edAmount.getText().length());
            edAmount.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }

    /**
     * Same shifting and grouping as AmountEditTextValidatorUpdated, except that the split always
     * takes two fraction digits. afterDecimal only affects the total digit limit.
     */
    public static class AmountEditTextValidator implements TextWatcher {

        EditText edAmount;
        int beforeDecimal;
        int afterDecimal;

        public AmountEditTextValidator(EditText edAmount, int beforeDecimal, int afterDecimal) {
            this.edAmount = edAmount;
            this.beforeDecimal = beforeDecimal;
            this.afterDecimal = afterDecimal;
            edAmount.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
            this.edAmount.addTextChangedListener(this);
            DisablePaste(edAmount);
        }

        public double getAmount() {
            double modifiedAmount = 0;
            try {
                modifiedAmount = Double.valueOf(edAmount.getText().toString().replace(",", "").replace(",", ".")).doubleValue();
                return modifiedAmount;
            } catch (Exception e) {

            }
            return modifiedAmount;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String amountResult = "";
            try {
                if(edAmount == null) return;
                if(s.length() <= 0) return;
                String value = s.toString();
                value = value.replace(",", "").replace(".", "");
                // Drops leading zeros. Input with no digits throws and is handled in the catch
                // below.
                value = new DecimalFormat("#").format(Double.valueOf(value));
                if(value.length() > beforeDecimal + afterDecimal) {
                    value = value.substring(0, beforeDecimal + afterDecimal);
                }
                // With three or more digits the last two are cents: "12345" splits into "123" and
                // "45" and shows as "123.45".
                if(value.length() > 2) {
                    String decimal = value.substring(value.length() - 2);
                    String normal = value.substring(0, value.length() - 2);
                    String amount = normal;
                    if(amount.length() > 3) {
                        // insert a grouping comma every three digits from the right
                        String amountBuffer = "";
                        char[] chars = amount.toCharArray();
                        int times = 0;
                        for(int i = chars.length - 1; i >= 0; i--) {
                            if(times < 3) {
                                times++;
                            } else if(times == 3) {
                                amountBuffer = "," + amountBuffer;
                                times = 1;
                            }
                            amountBuffer = chars[i] + amountBuffer;
                        }
                        amount = amountBuffer;
                    }
                    amountResult = amount + "." + decimal;
                } else {
                    // One or two digits are shown as a fraction behind "0.", with
                    // CustomUtils.leftPad filling the fraction to width 2.
                    amountResult = 0 + "." + CustomUtils.leftPad(value, 2, "0");
                }
            } catch (Exception e) {
                CustomUtils.printLog('E', CustomUtils.isBlank("ContactlessReaderTAG")?"FT_TAG":"ContactlessReaderTAG", e.getMessage());
                return;
            }

            // Detaching first stops the setText from triggering onTextChanged again. The caret is
            // then put at the end so the next digit is appended.
            edAmount.removeTextChangedListener(this);
            edAmount.setText(amountResult);
            edAmount.setSelection(edAmount.getText().length());
            edAmount.addTextChangedListener(this);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }


    public static class PanObfuscator implements TextWatcher {
        private String obsChar, separatorChar;
        private EditText edPAN;
        private boolean obfuscate;

        public PanObfuscator(EditText edPAN, boolean obfuscate, String obsChar, String separatorChar) {
            this.edPAN = edPAN;
            // 22 characters is room for 19 digits plus three separators.
            edPAN.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
            this.edPAN.addTextChangedListener(this);
            this.obsChar = obsChar;
            this.separatorChar = separatorChar;
            this.obfuscate = obfuscate;
        }

        /**
         * The formatted card number. Only onTextChanged changes it, and both getters read it.
         */
        private String panDataToSave = "";

        /**
         * Removes every separator, so "1234 5678" with a space separator gives "12345678".
         */
        public String getPanData() {
        
            return panDataToSave.replace(separatorChar, "");
        }

        /**
         * With space separators, "1234 5678 9012 3456" keeps "1234" and the tail from index 14, "
         * 3456", giving "1234 •••• •••• 3456".
         */
        public String getObfPanData() {
            
            // Throws StringIndexOutOfBoundsException when fewer than 14 characters are stored.
            return panDataToSave.substring(0, 4) + separatorChar + "••••" + separatorChar + "••••" + panDataToSave.substring(14);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                boolean forceManualChangeAtEnd = false;
                String characterRemoved = "";
                // A change starting at 0 with more than one non-space character, such as setText
                // or a paste, clears the stored copy. Each nested call then receives the prefix
                // ending at index as if that character had just been typed at the end, which
                // rebuilds panDataToSave, and those calls also rewrite the field and its caret.
                if (StringUtils.remove(s.toString(), " ").length() > 1 && start == 0) {
                    panDataToSave = "";

                    // handle reverse text change.....
                    for (int index = 0; index < s.toString().length(); index++) {
                        onTextChanged(s.toString().substring(0, index + 1), index, start, s.toString().substring(0, index + 1).length());
                    }
                } else if (count == 0) {
                    String textBeforePlaceAdded = "";
                    String textAfterPlaceAdded = "";

                    // called for backspace....
                    if (panDataToSave.length() == start + 1) {
                        // end remove....
                        characterRemoved = panDataToSave.substring(start, start + 1);

                        // Deleting a separator also drops the digit in front of it. Stored "1234 "
                        // with start 4 becomes "123".
                        if (characterRemoved.endsWith(separatorChar)) {
                            textAfterPlaceAdded = panDataToSave.substring(0, start - 1);
                        } else {
                            textAfterPlaceAdded = panDataToSave.substring(0, start);

                        }
                        panDataToSave = textAfterPlaceAdded;
                    } else {
                        // remove in between.....
                        characterRemoved = panDataToSave.substring(start, start + 1);
                        // As with end deletion, removing a separator in the middle also removes
                        // the character before it. The stored tail is then joined on as it stands.
                        if (characterRemoved.endsWith(separatorChar)) {
                            textBeforePlaceAdded = panDataToSave.substring(0, start - 1);

                        } else {
                            textBeforePlaceAdded = panDataToSave.substring(0, start);

                        }
                        textAfterPlaceAdded = panDataToSave.substring(start + 1, panDataToSave.length());
                        panDataToSave = textBeforePlaceAdded + textAfterPlaceAdded;

                    }
                } else {

                    //new entry....
                    String textBeforePlaceAdded = "";
                    String textAfterPlaceAdded = "";
                    // Counts the digits up to and including the new character. Typing the fourth
                    // digit gives 4, which triggers a separator after it.
                    int formatedPANLength = CustomUtils.remove(s.toString(), "").substring(0, start + 1).replace(separatorChar, "").length();
                    // Only the first inserted character is read, so multi-character insertions
                    // made past position 0 record just one character.
                    String textAdded = s.toString().substring(start, start + 1);
                    // A character that is neither a digit nor the separator makes the method
                    // return without updating panDataToSave or rewriting the field.
                    if (!textAdded.equals(separatorChar)) {
                        try {
                            // check for number only....
                            Integer.parseInt(textAdded);
                        } catch (Exception ex) {
                            return;
                        }
                    }
                    // check is cursor at last....
                    if (s.toString().length() > start + 1) {

                        // The cursor is before the end of the text, so the new character is
                        // spliced into the stored copy at start.
                        textBeforePlaceAdded = panDataToSave.substring(0, start);
                        textAfterPlaceAdded = panDataToSave.substring(start, panDataToSave.length());

                        if (formatedPANLength == 4 || formatedPANLength == 8 || formatedPANLength == 12) {
                            if (textAdded.equals(separatorChar)) {
                                panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;
                            } else {
                                if (count != 0) {
                                    panDataToSave = textBeforePlaceAdded + textAdded + separatorChar + textAfterPlaceAdded;
                                } else {
                                    panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;
                                }
                            }
                        } else {
                            panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;

                        }
                        if (textAdded.endsWith(separatorChar)) {
                            panDataToSave = panDataToSave.substring(0, panDataToSave.length() - 1);
                        }
                        // Marks a mid-text insertion. Masking is then skipped, and the caret
                        // position is chosen by looking at the stored text after the insert point.
                        forceManualChangeAtEnd = true;
                    } else {
                        // Typing at the end: stored "123" plus "4" gives a digit count of 4, so
                        // the copy becomes "1234" followed by the separator.
                        if (formatedPANLength == 4 || formatedPANLength == 8 || formatedPANLength == 12) {
                            if (textAdded.equals(separatorChar)) {
                                panDataToSave = panDataToSave + textAdded;

                            } else {
                                if (count != 0) {
                                    panDataToSave = panDataToSave + textAdded + separatorChar;
                                } else {
                                    panDataToSave = panDataToSave + textAdded;
                                }

                            }
                        } else {
                            panDataToSave = panDataToSave + textAdded;

                        }
                    }
                }

                if (obfuscate) {
                    if (count == 0) {
                        return;
                    }

                    edPAN.removeTextChangedListener(this);

                    if (!forceManualChangeAtEnd) {
                        // mask everything after the first four digits while at most 12 digits are entered
                        if (panDataToSave.length() > 4 && panDataToSave.replace(separatorChar, "").length() <= 12) {
                            String first = panDataToSave.substring(0, 4);

                            // Stored "1234 567" with "•" shows as "1234 •••". Once more than 12
                            // digits are stored the field is no longer rewritten, so later digits
                            // stay as typed.
                            String middle = panDataToSave.substring(4, panDataToSave.length()).replaceAll("[0-9]", obsChar);
                            edPAN.setText(first + middle);
                        }
                    }

                    edPAN.addTextChangedListener(this);

                    // After a separator has been appended, the caret moves two places past start
                    // so it lands behind the separator.
                    if (panDataToSave.endsWith(separatorChar) && !forceManualChangeAtEnd) {
                        edPAN.setSelection(start + 2);
                    } else {
                        if (forceManualChangeAtEnd) {
                            // The caret skips a separator that directly follows the inserted
                            // character. If the stored copy is shorter than start + 2, substring
                            // throws and the catch puts the caret at the end.
                            if (panDataToSave.substring(0, start + 2).endsWith(separatorChar)) {
                                edPAN.setSelection(start + 2);
                            } else {
                                edPAN.setSelection(start + 1);
                            }
                        } else {
                            edPAN.setSelection(start + 1);
                        }
                    }
                } else if (count != 0) {
                    // Without masking, the field shows the stored copy, separators included.
                    edPAN.removeTextChangedListener(this);
                    edPAN.setText(panDataToSave);
                    edPAN.addTextChangedListener(this);
                    if (panDataToSave.endsWith(separatorChar) && !forceManualChangeAtEnd) {
                        edPAN.setSelection(start + 2);
                    } else {
                        if (forceManualChangeAtEnd) {
                            if (panDataToSave.substring(0, start + 2).endsWith(separatorChar)) {
                                edPAN.setSelection(start + 2);
                            } else {
                                edPAN.setSelection(start + 1);
                            }
                        } else {
                            edPAN.setSelection(start + 1);
                        }
                    }

                } else if (characterRemoved.equals(separatorChar)) {
                    edPAN.removeTextChangedListener(this);
                    edPAN.setText(panDataToSave);
                    edPAN.setSelection(start - 1);
                    edPAN.addTextChangedListener(this);
                }
            } catch (Exception e) {
                // Any failure in the bookkeeping leaves the stored copy as it was and puts the
                // caret at the end of the field.
                edPAN.setSelection(edPAN.getText().length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    public static class PanObfuscatorMpos implements TextWatcher {
        private String obsChar, separatorChar;
        private EditText edPAN;
        private boolean obfuscate;

        public PanObfuscatorMpos(EditText edPAN, boolean obfuscate, String obsChar, String separatorChar) {
            this.edPAN = edPAN;
            edPAN.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
            this.edPAN.addTextChangedListener(this);
            this.obsChar = obsChar;
            this.separatorChar = separatorChar;
            this.obfuscate = obfuscate;
        }

        private String panDataToSave = "";

        public String getPanData() {
            return panDataToSave.replace(separatorChar, "");

        }

        public String getObfPanData() {
            return panDataToSave.substring(0, 4) + separatorChar + "••••" + separatorChar + "••••" + panDataToSave.substring(14);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                boolean forceManualChangeAtEnd = false;
                String characterRemoved = "";
                if (CustomUtils.remove(s.toString(), " ").length() > 1 && start == 0) {
                    panDataToSave = "";

                    // handle reverse text change.....
                    for (int index = 0; index < s.toString().length(); index++) {
                        onTextChanged(s.toString().substring(0, index + 1), index, start, s.toString().substring(0, index + 1).length());
                    }
                } else if (count != 0) {
                    //new entry....
                    String textBeforePlaceAdded = "";
                    String textAfterPlaceAdded = "";
                    // Counts the stored digits up to and including the new character. A count of
                    // 4, 8 or 12 adds a separator after it.
                    int formatedPANLength = CustomUtils.remove(s.toString(), "").substring(0, start + 1).replace(separatorChar, "").length();
                    String textAdded = s.toString().substring(start, start + 1);
                    if (!textAdded.equals(separatorChar)) {
                        try {
                            // check for number only....
                            Integer.parseInt(textAdded);
                        } catch (Exception ex) {
                            return;
                        }
                    }
                    // check is cursor at last....
                    if (s.toString().length() > start + 1) {

                        textBeforePlaceAdded = panDataToSave.substring(0, start);
                        textAfterPlaceAdded = panDataToSave.substring(start, panDataToSave.length());

                        if (formatedPANLength == 4 || formatedPANLength == 8 || formatedPANLength == 12) {
                            if (textAdded.equals(separatorChar)) {
                                panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;
                            } else {
                                if (count != 0) {
                                    panDataToSave = textBeforePlaceAdded + textAdded + separatorChar + textAfterPlaceAdded;
                                } else {
                                    panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;
                                }
                            }
                        } else {
                            panDataToSave = textBeforePlaceAdded + textAdded + textAfterPlaceAdded;

                        }
                        if (textAdded.endsWith(separatorChar)) {
                            panDataToSave = panDataToSave.substring(0, panDataToSave.length() - 1);
                        }
                        forceManualChangeAtEnd = true;
                    } else {
                        if (formatedPANLength == 4 || formatedPANLength == 8 || formatedPANLength == 12) {
                            if (textAdded.equals(separatorChar)) {
                                panDataToSave = panDataToSave + textAdded;

                            } else {
                                if (count != 0) {
                                    panDataToSave = panDataToSave + textAdded + separatorChar;
                                } else {
                                    panDataToSave = panDataToSave + textAdded;
                                }

                            }
                        } else {
                            panDataToSave = panDataToSave + textAdded;
                        }
                    }
                } else {
                    {
                        String textBeforePlaceAdded = "";
                        String textAfterPlaceAdded = "";
                        // called for backspace....
                        if (panDataToSave.length() == start + 1) {
                            // end remove....
                            characterRemoved = panDataToSave.substring(start, start + 1);

                            if (characterRemoved.endsWith(separatorChar)) {
                                textAfterPlaceAdded = panDataToSave.substring(0, start - 1);
                            } else {
                                textAfterPlaceAdded = panDataToSave.substring(0, start);

                            }
                            panDataToSave = textAfterPlaceAdded;
                        } else {
                            // remove in between.....
                            characterRemoved = panDataToSave.substring(start, start + 1);
                            if (characterRemoved.endsWith(separatorChar)) {
                                textBeforePlaceAdded = panDataToSave.substring(0, start - 1);

                            } else {
                                textBeforePlaceAdded = panDataToSave.substring(0, start);

                            }
                            textAfterPlaceAdded = panDataToSave.substring(start + 1, panDataToSave.length());
                            panDataToSave = textBeforePlaceAdded + textAfterPlaceAdded;

                        }
                    }

                }
                if (obfuscate) {
                    if (count == 0) {
                        return;
                    }

                    edPAN.removeTextChangedListener(this);

                    if (!forceManualChangeAtEnd) {
                        // mask everything after the first four digits while at most 12 digits are entered
                        if (panDataToSave.length() > 4 && panDataToSave.replace(separatorChar, "").length() <= 12) {
                            String first = panDataToSave.substring(0, 4);

                            // Digits after the first four are replaced with obsChar while at most
                            // 12 digits are stored. Digits typed after that are left as entered.
                            String middle = panDataToSave.substring(4, panDataToSave.length()).replaceAll("[0-9]", obsChar);
                            edPAN.setText(first + middle);
                        }
                    }

                    edPAN.addTextChangedListener(this);

                    if (panDataToSave.endsWith(separatorChar) && !forceManualChangeAtEnd) {
                        edPAN.setSelection(start + 2);
                    } else {
                        if (forceManualChangeAtEnd) {
                            if (panDataToSave.substring(0, start + 2).endsWith(separatorChar)) {
                                edPAN.setSelection(start + 2);
                            } else {
                                edPAN.setSelection(start + 1);
                            }
                        } else {
                            edPAN.setSelection(start + 1);
                        }
                    }
                } else if (count != 0) {
                    // Without masking, the field shows the stored copy, and the caret moves past
                    // any separator that was just added.
                    edPAN.removeTextChangedListener(this);
                    edPAN.setText(panDataToSave);
                    edPAN.addTextChangedListener(this);
                    if (panDataToSave.endsWith(separatorChar) && !forceManualChangeAtEnd) {
                        edPAN.setSelection(start + 2);
                    } else {
                        if (forceManualChangeAtEnd) {
                            if (panDataToSave.substring(0, start + 2).endsWith(separatorChar)) {
                                edPAN.setSelection(start + 2);
                            } else {
                                edPAN.setSelection(start + 1);
                            }
                        } else {
                            edPAN.setSelection(start + 1);
                        }
                    }

                } else if (characterRemoved.equals(separatorChar)) {
                    // Removing a separator also removed a digit from the stored copy, so the field
                    // is rewritten to match and the caret steps back one place.
                    edPAN.removeTextChangedListener(this);
                    edPAN.setText(panDataToSave);
                    edPAN.setSelection(start - 1);
                    edPAN.addTextChangedListener(this);
                }
            } catch (Exception e) {
                // The exception message is logged, and the caret goes to the end so typing
                // continues after the last character.
                CustomUtils.printLog('E', "ContactlessReaderTAG","PanObfuscator Exception: " + e.getMessage());
                edPAN.setSelection(edPAN.getText().length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
