/*
 * Display names for the kind codes; nameOf indexes NAMES directly, so only 0 and 1 resolve.
 */
package records;

public final class Kind {

    public static final short KIND_UNKNOWN = 0;
    public static final short KIND_REGULAR = 1;

    public static final String[] NAMES = new String[]{
            "Unknown",
            "Regular",
    };

    public static String nameOf(final int e) {
        return NAMES[e];
    }

}
