/*
 * Registration response wrapper with a message and code. Unlike LoginParser, it keeps the member
 * record in member_data.
 */
package com.example.shakdwipiyabrahmin.Parser;

import com.example.shakdwipiyabrahmin.Objects.MemberObject;

public class RegisterParser {
    public String responsemessage;
    public MemberObject member_data;
    public String responsecode;
}
