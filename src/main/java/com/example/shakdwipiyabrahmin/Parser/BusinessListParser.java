/*
 * Response wrapper with a code and message as strings, plus a list of BusinessListObject in data.
 */
package com.example.shakdwipiyabrahmin.Parser;

import com.example.shakdwipiyabrahmin.Objects.BusinessListObject;

import java.util.List;

public class BusinessListParser {
    public String responsecode;
    public List<BusinessListObject> data;
    public String responsemessage;
}
