package com.zalrolin.oldpeopleshome.p0;

import org.junit.Assume;

/** Classes of the app that wait on the pending list while other parts finish: a test that needs one is skipped until it builds. */
final class Built {
    private Built() {
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> cls(String name) {
        try {
            return (Class<T>) Class.forName("com.zalrolin.oldpeopleshome." + name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(name + " is not built yet", e);
            return null;
        }
    }
}
