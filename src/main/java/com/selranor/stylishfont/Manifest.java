/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.selranor.stylishfont;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selranor.stylishfont.permission.C2D_MESSAGE";
    }
}
