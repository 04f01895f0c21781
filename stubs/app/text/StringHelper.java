// app.text.StringHelper: the shrinker's toString outlines; sb.append(value).append(close).toString().
package app.text;

public final class StringHelper {
    private StringHelper() {
    }

    public static String appendStringAndClose(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String close) {
        return builder.append(value).append(close).toString();
    }
}
