/*
 * Response holding only a code and a message. It is Serializable, so it can be put in a Bundle or
 * Intent.
 */
package com.example.shakdwipiyabrahmin.Parser;

import java.io.Serializable;

public class FeedBackParser implements Serializable {
    public String responsemessage;
    public String responsecode;
}
