// app.text.TextAppender: the shrinker's toString outline; sb.append(value).append(close).toString().
package app.text;

public final class TextAppender {
    private TextAppender() {
    }

    public static String appendAndClose(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }
}
