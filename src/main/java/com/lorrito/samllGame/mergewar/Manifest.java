/*
 * Holds a single custom permission name as a public string constant nested inside a static
 * permission class.
 */
package com.lorrito.samllGame.mergewar;

//CHECKSTYLE:OFF
public final class Manifest {
    public static final class permission {
        /**
         * 穿山甲SDK相关权限
         */
        public static final String TT_PANGOLIN = "com.lorrito.samllGame.mergewar.openadsdk.permission.TT_PANGOLIN";
    }
}
