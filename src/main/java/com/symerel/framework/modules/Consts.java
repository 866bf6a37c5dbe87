/*
 * Holds custom URL scheme prefixes and a data query suffix as string constants; the private
 * constructor prevents instances.
 */
package com.symerel.framework.modules;

public class Consts {

    public static final String SCHEME_TOP = "cnoyotop://";
    public static final String SCHEME_APOLLO = "cnoyoapollo://";
    public static final String SCHEME_CONSUMER = "cnoyoconsumer://";
    public static final String SCHEME_KRYPTON = "cnoyokrypton://";

    public static final String QUERY_DATA = "?data=";

    private Consts() {

    }

}
