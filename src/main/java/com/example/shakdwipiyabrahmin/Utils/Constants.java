/*
 * postRequest joins each call name straight onto BASE_URL, so BASE_URL ends in a slash and the
 * names carry none; for example, BASE_URL + login.
 */
package com.example.shakdwipiyabrahmin.Utils;

/**
 * The web API: its address (here the stand-in server in stubs/, on this machine), the token that
 * every call sends, and the name of each call.
 */
public class Constants {
    public static final String BASE_URL = "http://localhost:8080/api/";
    public static final String token = "shakdwipiya-app-token";

    public static final String appversion = "app_version";
    public static final String login = "login";
    public static final String register = "register";
    public static final String memberlist = "member_list";
    public static final String childmemberlist = "child_member_list";
    public static final String businesslist = "business_list";
}
