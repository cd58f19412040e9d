/*
 * Compares date operands in an optional time zone. isAfter and isBefore reuse the scalar compareTo
 * tests. isInTheLast, isInTheNext and isOn each build a DateOperand bound from a date formatted as
 * yyyy-MM-dd'T'HH:mm:ss and pass it to inRange.
 */
package rules.compare;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import operand.ComparisonValue;
import operand.DateOperand;

public class DateComparator extends ScalarComparator {

    /**
     * May be null, in which case formatDate keeps the formatter's default JVM time zone.
     */
    private TimeZone timeZone;

    public DateComparator(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    private Object formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        return sdf.format(date);
    }

    // Formats the moment one day after the given timestamp.
    private Object formatTimestamp(Comparable value) {
        // Requires the operand's raw value to be a Double of epoch milliseconds. For example, 0
        // plus 86,400,000 formats as 1970-01-02T00:00:00 in UTC.
        double timestamp = (Double) ((ComparisonValue) value).getValue();
        double milliseconds = timestamp + 24 * 60 * 60 * 1000;
        Date date = new Date((long) milliseconds);
        return formatDate(date);
    }

    public boolean isAfter(Comparable lhs, Comparable rhs) {
        return isGreaterThan(lhs, rhs);
    }

    public boolean isBefore(Comparable lhs, Comparable rhs) {
        return isLessThan(lhs, rhs);
    }

    public boolean isInTheLast(Comparable lhs, Comparable rhs) {
        // Uses the current time as the upper bound. The test passes when lhs equals rhs or lies
        // after rhs and before now.
        DateOperand upperBound = new DateOperand(formatDate(new Date()), "absolute", "inTheLast", timeZone);
        return inRange(lhs, rhs, upperBound);
    }

    public boolean isInTheNext(Comparable lhs, Comparable rhs) {
        // Uses the current time as the lower bound. The test passes when lhs equals now or lies
        // after now and before rhs.
        DateOperand lowerBound = new DateOperand(formatDate(new Date()), "absolute", "inTheNext", timeZone);
        return inRange(lhs, lowerBound, rhs);
    }

    public boolean isOn(Comparable lhs, Comparable rhs) {
        // Bounds lhs from rhs up to one day after it. The test passes when lhs equals rhs or lies
        // strictly between the two bounds.
        Object lowerBound = formatTimestamp(rhs);
        DateOperand upperBound = new DateOperand(lowerBound, "absolute", "on", timeZone);
        return inRange(lhs, rhs, upperBound);
    }
}
