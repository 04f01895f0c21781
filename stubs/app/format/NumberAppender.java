// app.format.NumberAppender: the shrinker's toString outline; sb.append(value).append(close).toString().
package app.format;

public final class NumberAppender {
    private NumberAppender() {
    }

    public static String appendAndClose(StringBuilder builder, long value, String close) {
        return builder.append(value).append(close).toString();
    }
}
