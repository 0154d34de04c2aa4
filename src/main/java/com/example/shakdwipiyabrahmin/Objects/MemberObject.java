/*
 * Plain holder of one member's record, with every field, including dob, dates and family income,
 * typed as a string. Nothing in this class checks, converts or requires any value, so any field
 * may be null.
 */
package com.example.shakdwipiyabrahmin.Objects;

public class MemberObject {
    public String member_id;
    public String parent_id;
    public String name;
    public String email;
    public String password;
    public String photo;
    public String dob;
    public String gender;
    public String location;
    public String blood_group;
    public String address;
    public String communication_address;
    public String mobile_no;
    public String mobile_whatsapp;
    public String profession_type;
    public String gotra;
    public String maritial_status;
    public String family_income;
    public String home_type;
    public String education;
    public String other_information;
    public String status;
    public String dateadded;
    public String dateupdates;
}
