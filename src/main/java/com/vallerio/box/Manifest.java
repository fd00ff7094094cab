/*
 * Exposes one permission name as a compile-time string constant inside a nested static holder
 * class.
 */
package com.vallerio.box;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.vallerio.box.permission.JPUSH_MESSAGE";
    }
}
