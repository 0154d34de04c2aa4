/*
 * Plain holder of one app version's id, version name and dates, all kept as strings.
 */
package com.example.shakdwipiyabrahmin.Objects;

public class AppVersionObject {
    public String app_id;
    public String version_name;
    public String releasing_date;
    public String addedDate;
}
