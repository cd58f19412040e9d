/*
 * Runs string tests over a list of strings resolved from lhs, with early returns. Under all_of,
 * the first failing element returns false. Under any_of, or with valueType true, the first passing
 * element returns true. A loop that finishes returns true only for all_of. contains, endsWith and
 * startsWith compare against rhs.resolve().toString(). matchesEqual uses equals, and containsAny
 * expects rhs to resolve to a list.
 */
package rules.compare;

import java.util.ArrayList;

import operand.ComparisonValue;

public class StringListComparator extends ComparisonOperator {

    /**
     * Substring test per element. Example with values ["abc", "xbz"], rhs "b", all_of and
     * valueType false: both values contain "b", the loop ends and the result is true.
     */
    public boolean contains(ComparisonValue lhs, ComparisonValue rhs, String modifier, boolean valueType) {
        ArrayList<String> values = (ArrayList<String>) lhs.resolve();
        Object comparisonValue = rhs.resolve();
        for (String value : values) {
            if (!value.contains(comparisonValue.toString()) && modifier.equals("all_of")) {
                return false;
            }
            if (value.contains(comparisonValue.toString()) && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }

    public boolean endsWith(ComparisonValue lhs, ComparisonValue rhs, String modifier, boolean valueType) {
        ArrayList<String> values = (ArrayList<String>) lhs.resolve();
        Object comparisonValue = rhs.resolve();
        for (String value : values) {
            // rhs must resolve to a non-null value, because toString() is called on it for each
            // element.
            if (!value.endsWith(comparisonValue.toString()) && modifier.equals("all_of")) {
                return false;
            }
            if (value.endsWith(comparisonValue.toString()) && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }

    /**
     * Compares the resolved object with equals and without toString(), so a non-String rhs such as
     * a number never equals any element.
     */
    public boolean matchesEqual(ComparisonValue lhs, ComparisonValue rhs, String modifier, boolean valueType) {
        ArrayList<String> values = (ArrayList<String>) lhs.resolve();
        Object comparisonValue = rhs.resolve();
        for (String value : values) {
            if (!value.equals(comparisonValue) && modifier.equals("all_of")) {
                return false;
            }
            if (value.equals(comparisonValue) && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }

    public boolean containsAny(ComparisonValue lhs, ComparisonValue rhs, String modifier, boolean valueType) {
        ArrayList<String> values = (ArrayList<String>) lhs.resolve();
        ArrayList<String> arrayList = (ArrayList<String>) rhs.resolve();
        // Under all_of, this checks that every lhs string appears in the rhs list. An empty lhs
        // therefore gives true.
        if (modifier.equals("all_of")) {
            return arrayList.containsAll(values);
        }
        else if (modifier.equals("any_of") || valueType) {
            for (String value : values) {
                if (arrayList.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example with values ["ab", "cd"], rhs "a" and any_of: "ab" starts with "a" and returns true
     * before "cd" is checked.
     */
    public boolean startsWith(ComparisonValue lhs, ComparisonValue rhs, String modifier, boolean valueType) {
        ArrayList<String> values = (ArrayList<String>) lhs.resolve();
        Object comparisonValue = rhs.resolve();
        for (String value : values) {
            if (!value.startsWith(comparisonValue.toString()) && modifier.equals("all_of")) {
                return false;
            }
            if (value.startsWith(comparisonValue.toString()) && (modifier.equals("any_of") || valueType)) {
                return true;
            }
        }
        return modifier.equals("all_of");
    }
}
