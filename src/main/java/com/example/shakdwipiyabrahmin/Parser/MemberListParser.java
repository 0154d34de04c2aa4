/*
 * Response wrapper whose data holds a list of MemberObject, alongside a message and code.
 */
package com.example.shakdwipiyabrahmin.Parser;

import com.example.shakdwipiyabrahmin.Objects.MemberObject;

import java.util.List;

public class MemberListParser {
    public List<MemberObject> data;
    public String responsemessage;
    public String responsecode;
}
