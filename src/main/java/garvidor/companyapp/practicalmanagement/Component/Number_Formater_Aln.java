package garvidor.companyapp.practicalmanagement.Component;

/**
 * Number text for prices: thousands separators, and Persian digits for display.
 */
public class Number_Formater_Aln {

    public static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    public Number_Formater_Aln() {
    }

    /**
     * Groups the integer part by thousands, e.g. "1250000" -> "1,250,000" and "-2500.5" ->
     * "-2,500.5". Text that is not a number is returned as it is, and null as "".
     */
    public String GetMoneyFormat(String number) {
        if (number == null)
            return "";
        String value = number.trim();
        if (!value.matches("[-+]?\\d+(\\.\\d+)?"))
            return number;
        String sign = "";
        if (value.startsWith("-") || value.startsWith("+")) {
            sign = value.startsWith("-") ? "-" : "";
            value = value.substring(1);
        }
        String fraction = "";
        int dot = value.indexOf('.');
        if (dot >= 0) {
            fraction = value.substring(dot);
            value = value.substring(0, dot);
        }
        StringBuilder grouped = new StringBuilder();
        int count = 0;
        for (int i = value.length() - 1; i >= 0; i--) {
            grouped.append(value.charAt(i));
            count++;
            if (count % 3 == 0 && i > 0) {
                grouped.append(',');
            }
        }
        return sign + grouped.reverse().toString() + fraction;
    }

    /**
     * Replaces the Latin (and Arabic-Indic) digits 0-9 with Persian ones; other characters stay.
     */
    public String replaceEngToArb(String text) {
        if (text == null)
            return "";
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                result.append(PERSIAN_DIGITS[c - '0']);
            } else if (c >= '\u0660' && c <= '\u0669') {
                result.append(PERSIAN_DIGITS[c - '\u0660']);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
