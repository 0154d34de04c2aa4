/*
 * Plain holder of one business category: id, name, description, photo, status and added and
 * updated dates, all strings.
 */
package com.example.shakdwipiyabrahmin.Objects;

public class BusinessListObject {
    public String category_id;
    public String category_name;
    public String category_desc;
    public String category_photo;
    public String status;
    public String dateadded;
    public String dateupdated;
}
