/*
 * Static presence checks that return true when the argument holds something. Strings need a
 * non-whitespace character, lists, sets and maps must be non-empty, and Integer, Long and Boolean
 * only need to be non-null.
 */
package de.zalronix.licensing.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * shortcuts
 * 
 */
public final class Tool
{

    // //////////////////////////////////////// no-null checks //

    public static final boolean nn(final String x)
    {
        // Because of trim, a string such as "   " counts as empty.
        return !(null == x || 0 == x.trim().length());
    }

    public static final boolean nn(final String[] x)
    {
        // Only the first element is checked, so {"a", null} passes and {" ", "b"} fails.
        return !(null == x || x.length <= 0 || !nn(x[0]));
    }

    public static final boolean nn(final Integer x)
    {
        return !(null == x);
    }

    public static final boolean nn(final Long x)
    {
        return !(null == x);
    }

    public static final boolean nn(final byte[] x)
    {
        return !(null == x || 100 >= x.length);
    }

    public static final boolean nn(final Boolean x)
    {
        return !(null == x);
    }

    public static final boolean nn(final Map<?, ?> x)
    {
        return !(null == x || x.isEmpty());
    }

    public static final boolean nn(final List<?> x)
    {
        return !(null == x || x.isEmpty());
    }

    public static final boolean nn(final Set<?> x)
    {
        return !(null == x || x.isEmpty());
    }

}
