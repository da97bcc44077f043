package com.yy.cim._internals.logging;

/* package */ class CallerResolver {

    /**
     * Stack index of this class's first frame, counted once at class load and reused for every
     * lookup.
     */
    private static final int callerDepth;
    static {
        int depth = 0;
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // The loop counts frames up to and including the first one of this class, so depth points
        // just past it.
        for (StackTraceElement s : stacks) {
            depth += 1;
            //
            // Skip the depth till above this .class.
            //
            if (s.getClassName().equals(CallerResolver.class.getName())) {
                break;
            }
        }
        //
        // [NOTES]
        //  Cache the depth of this class in the stack.
        //
        callerDepth = depth;
    }

    private static String callerMethodName(int more) {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        // The offset assumes the caller sits a fixed number of frames above this class; adding or
        // removing a wrapper method shifts the reported name.
        StackTraceElement s = stacks[callerDepth + more];
        return s.getMethodName();
    }

    public static String callerName() {
        // 2 skips callerName itself and the LogBuilder factory that called it, so the name is the
        // method that asked for the log.
        return callerNameAt(2);
    }

    private static String callerNameAt(int level) {
        //
        // +1: Extra bounce to by pass the callerXyz() methods.
        //
        return callerMethodName(level + 1);
    }
}
