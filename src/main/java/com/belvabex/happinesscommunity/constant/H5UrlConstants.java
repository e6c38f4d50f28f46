/*
 * Builds hybrid H5 page addresses by appending a route name to one hash-routed base, plus one
 * separate agreement page address.
 */
package com.belvabex.happinesscommunity.constant;

public class H5UrlConstants {
    /**
     * The base ends in "#/", so each appended name becomes a client-side route, for example RENT
     * ends with "#/rent".
     */
    public static final String H5Base = "http://app.community.example/portal//webApp/hybridH5/#/";

    /**
     * This page does not use H5Base and points to a standalone HTML file.
     */
    public static final String H5_Agreement = "http://app.community.example/portal//webApp/H5/test.html";

    public static final String base = H5Base + "base";

    public static final String JobDetail = H5Base + "position";

    public static final String Add_Resume = H5Base + "resume";

    public static final String RENT = H5Base + "rent";

    public static final String AROUND = H5Base + "around";

    public static final String map = H5Base + "map";

    public static final String contact = H5Base + "contact";

    public static final String company = H5Base + "company";

    public static final String location = H5Base + "location";
}
