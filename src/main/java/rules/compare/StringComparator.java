/*
 * Applies single-string tests in which lhs is resolved while rhs supplies its raw getValue()
 * rather than a resolved value.
 */
package rules.compare;

import operand.ComparisonValue;

public class StringComparator extends ComparisonOperator {

    public boolean contains2(Comparable lhs, Comparable rhs) {
        // Throws NullPointerException if lhs resolves to null. The same holds for endsWith2 and
        // startsWith2.
        return ((String) ((ComparisonValue) lhs).resolve()).contains((String) ((ComparisonValue) rhs).getValue());
    }

    public boolean isEmpty2(Comparable arg) {
        String str = (String) ((ComparisonValue) arg).resolve();
        // Treats null, empty and whitespace-only strings as empty. For example, "  " trims to
        // nothing and counts as empty.
        return str == null || str.trim().isEmpty();
    }

    public boolean endsWith2(Comparable lhs, Comparable rhs) {
        return ((String) ((ComparisonValue) lhs).resolve()).endsWith((String) ((ComparisonValue) rhs).getValue());
    }

    public boolean startsWith2(Comparable lhs, Comparable rhs) {
        return ((String) ((ComparisonValue) lhs).resolve()).startsWith((String) ((ComparisonValue) rhs).getValue());
    }
}
