package publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

/**
 * Parses packed public suffix rules into a map from each suffix to its {@link PublicSuffixType}.
 */
public abstract class PublicSuffixRuleParser {

    /**
     * Empty separator, so any dots in a suffix must already be in the rule text; joining adds
     * nothing between labels.
     */
    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses one label starting at {@code start} and, recursively, the labels nested below it.
     * Returns the number of characters consumed.
     */
    public static int parseRule(
            ArrayDeque labels, String rules, int start, ImmutableMap.Builder builder) {

        int length = rules.length();
        int position = start;
        char c = '\0';

        // Read up to the next control character; everything before it belongs to the label.
        for (; position < length; position++) {
            c = rules.charAt(position);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
        }

        // Accumulate the reversed portion of rules we are currently reading into the given ArrayDeque.
        labels.push(new StringBuilder(rules.subSequence(start, position)).reverse());

        // '&' only opens a nesting level and adds no entry.
        if (c == '!' || c == '?' || c == ':' || c == ',') {

            // If the terminating code corresponds to non-null result then put the new entry into a map.
            String key = joiner.join(labels);

            // An empty key adds nothing, but nested labels are still parsed.
            if (!key.isEmpty()) {
                boolean found = false;
                for (PublicSuffixType suffixType : PublicSuffixType.values()) {
                    if (suffixType.e == c
                            || suffixType.i == c) {

                        builder.put(key, suffixType);
                        found = true;
                        break;
                    }
                }

                // An unknown terminator aborts the whole build rather than being skipped.
                if (!found) {
                    throw new IllegalArgumentException(
                            "No enum corresponding to given code: " + c);
                }
            }
        }

        // For rules with multiple levels parse the remainder until further line is terminated
        // by either a separator or end of entire line state.
        position++;

        // '?' and ',' close the entry with no children. The other terminators parse child rules
        // until one of those two ends the group.
        if (c != '?' && c != ',') {
            while (position < length) {
                position += parseRule(labels, rules, position, builder);

                // Once end of entry is reached break out of the loop.
                if (rules.charAt(position) == '?'
                        || rules.charAt(position) == ',') {
                    position++;
                    break;
                }
            }
        }

        // Removing suffix that was used in this method invocation.
        labels.pop();
        return position - start;
    }

    /**
     * Each top-level rule starts with a fresh deque. buildOrThrow rejects a suffix that appears
     * twice.
     */
    public static ImmutableMap buildSuffixMap(CharSequence... rules) {
        String rulePrep = joiner.join(rules);
        ImmutableMap.Builder builder = ImmutableMap.builder();
        int position = 0;

        while (position < rulePrep.length()) {
            position += parseRule(Queues.newArrayDeque(), rulePrep, position, builder);
        }

        return builder.buildOrThrow();
    }
}
