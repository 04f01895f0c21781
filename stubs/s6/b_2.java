// s6.b_2: the shrinker's toString outline; d(sb, value, close) = sb.append(value).append(close).toString().
package s6;

public final class b_2 {
    private b_2() {
    }

    public static String d(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }
}
