/*
 * Login response wrapper with a code and message, plus the member record in data.
 */
package com.example.shakdwipiyabrahmin.Parser;

import com.example.shakdwipiyabrahmin.Objects.MemberObject;

public class LoginParser {
    public String responsecode;
    public MemberObject data;
    public String responsemessage;
}
