package operand;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * A date operand: epoch milliseconds, or a yyyy-MM-dd'T'HH:mm:ss string read in the given zone
 * (the default zone when none). It resolves to epoch milliseconds as a Double, or null when the
 * string is not a date.
 */
public class DateOperand extends ComparisonValue {
    private final TimeZone timeZone;

    public DateOperand(Object value, String type, String operator, TimeZone timeZone) {
        super(value);
        this.timeZone = timeZone;
    }

    @Override
    public Object resolve() {
        Object value = getValue();
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        try {
            return (double) sdf.parse(value.toString()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
