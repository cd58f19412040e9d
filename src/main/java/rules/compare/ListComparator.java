/*
 * Evaluates numeric tests where lhs resolves to a list of Doubles, with a modifier that picks
 * all_of or any_of behaviour. Each method walks the list and returns early. Under all_of, a
 * failing element gives false. Under any_of, or when valueType is true, the first passing element
 * gives true. When valueType is true, even all_of returns true at the first passing element. A
 * loop that finishes returns true only for all_of. Any other modifier with valueType false
 * therefore yields false.
 */
package rules.compare;

import java.util.ArrayList;

import operand.ComparisonValue;

public class ListComparator extends ComparisonOperator {

    /**
     * Tests each value against the half-open range from lowerBound up to upperBound. Example with
     * values [1, 5] and bounds 0 and 3, valueType false: under all_of, 1 passes and 5 fails, so
     * the result is false; under any_of, 1 returns true at once.
     */
    public boolean inRange(Comparable lhs, Comparable rhs, Comparable arg2, String modifier, boolean valueType) {
        ArrayList<Double> values = (ArrayList<Double>) ((ComparisonValue) lhs).resolve();
        Object lowerBound = ((ComparisonValue) rhs).resolve();
        Object upperBound = ((ComparisonValue) arg2).resolve();
        for (double value : values) {
            if (value >= (Double) lowerBound && value < (Double) upperBound || !modifier.equals("all_of")) {
                if (value >= (Double) lowerBound && value < (Double) upperBound && (modifier.equals("any_of") || valueType)) {
                    return true;
                }
            } else {
                return false;
            }
        }
        // An empty list reaches this line directly, so it gives true for all_of and false
        // otherwise.
        return modifier.equals("all_of");
    }

    public boolean matchesEqual(Comparable lhs, Comparable rhs, String modifier, boolean valueType) {
        ArrayList<Double> values = (ArrayList<Double>) ((ComparisonValue) lhs).resolve();
        Object comparisonValue = ((ComparisonValue) rhs).resolve();
        // Uses Double.equals, so a rhs that resolves to a non-Double such as an Integer never
        // matches.
        for (Double value : values) {
            if (!value.equals(comparisonValue) && modifier.equals("all_of")) {
                return false;
            }
            if (value.equals(comparisonValue) && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }

    /**
     * Example with values [4, 2], rhs 3, all_of and valueType false: 4 passes, then 2 <= 3 returns
     * false. Elements and rhs are unboxed, so a null among them throws NullPointerException.
     */
    public boolean greaterThan(Comparable lhs, Comparable rhs, String modifier, boolean valueType) {
        ArrayList<Double> values = (ArrayList<Double>) ((ComparisonValue) lhs).resolve();
        Object comparisonValue = ((ComparisonValue) rhs).resolve();
        for (double value : values) {
            if (value <= (Double) comparisonValue && modifier.equals("all_of")) {
                return false;
            }
            if (value > (Double) comparisonValue && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }

    /**
     * Under all_of, this asks whether every lhs element appears in the rhs list, so an empty lhs
     * gives true. Otherwise it returns true at the first element the two lists share.
     */
    public boolean containsAny(Comparable lhs, Comparable rhs, String modifier, boolean valueType) {
        ArrayList<Double> values = (ArrayList<Double>) ((ComparisonValue) lhs).resolve();
        ArrayList<Double> arrayList = (ArrayList<Double>) ((ComparisonValue) rhs).resolve();
        if (modifier.equals("all_of")) {
            return arrayList.containsAll(values);
        }
        else if (modifier.equals("any_of") || valueType) {
            for (Double value : values) {
                if (arrayList.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirrors greaterThan with a strict less-than. Example with values [1, 2] and rhs 2: under
     * any_of, 1 returns true; under all_of, 1 passes, then 2 >= 2 returns false.
     */
    public boolean lessThan(Comparable lhs, Comparable rhs, String modifier, boolean valueType) {
        ArrayList<Double> values = (ArrayList<Double>) ((ComparisonValue) lhs).resolve();
        Object comparisonValue = ((ComparisonValue) rhs).resolve();
        for (double value : values) {
            if (value >= (Double) comparisonValue && modifier.equals("all_of")) {
                return false;
            }
            if (value < (Double) comparisonValue && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }
}
