/*
 * Response wrapper with a code and message as strings, plus a single AppVersionObject in data.
 */
package com.example.shakdwipiyabrahmin.Parser;

import com.example.shakdwipiyabrahmin.Objects.AppVersionObject;

public class AppVersionParser {
    public String responsecode;
    public AppVersionObject data;
    public String responsemessage;
}
