/*
 * Shows the signed-in member's profile and acts as a menu to the member list, family registration,
 * business and about screens, plus logout. onCreate binds the views first, then reads the member's
 * name, email, mobile and photo from the inherited prefManager between connectDB and closeDB,
 * fills the header through setData, and then attaches one click listener per row. Logout writes
 * IsLogin as false, which is the flag SplashActivity reads to decide whether the next launch skips
 * the login flow.
 */
package com.example.shakdwipiyabrahmin.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.shakdwipiyabrahmin.R;
import com.example.shakdwipiyabrahmin.Utils.CommonMethod;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileActivity extends BaseActivity {

    private TextView txtName,txtEmail,txtMobile;
    private RelativeLayout rlMembers,llAddFamilyMembers,rlBusiness,rlAddBusiness,rlNotification,rlAboutUs,rlContactUs,llFeedback,rlRateUs,rlLogout;
    /**
     * These values are read once in onCreate, and setData is called only from there, so later
     * changes to the stored profile appear only when this activity is created again.
     */
    private String userId,name,email,mobile,photo;
    private CircleImageView imgProfile;
    private ImageView ivBack;

    private static final CropImageView.ScaleType SCALE_TYPE = CropImageView.ScaleType.CENTER_CROP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        getSupportActionBar().hide();
        // Every later step dereferences the view fields, so getIds must run before setData and
        // before any listener is attached, or those calls would hit null fields.
        getIds();

        // All preference reads in this code sit between connectDB and closeDB, and these five
        // reads follow the same pattern.
        prefManager.connectDB();
        userId=prefManager.getString("member_id");
        name=prefManager.getString("name");
        email=prefManager.getString("email");
        mobile=prefManager.getString("mobile_no");
        photo=prefManager.getString("photo");
        prefManager.closeDB();

        setData();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyProfileActivity.this,MembersListActivity.class);
                startActivity(intent);
            }
        });
        // The same RegisterActivity is reused in add-family mode through the isAddFamily extra.
        llAddFamilyMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyProfileActivity.this,RegisterActivity.class);
                intent.putExtra("isAddFamily",true);
                startActivity(intent);
                // Unlike the other menu rows, this one closes the profile, so Back from
                // registration does not return here.
                finish();
            }
        });
        rlBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyProfileActivity.this,BusinessActivity.class);
                startActivity(intent);
            }
        });
        rlAddBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethod.showAlert("Coming Soon",MyProfileActivity.this);
            }
        });
        rlNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethod.showAlert("Coming Soon",MyProfileActivity.this);
            }
        });
        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyProfileActivity.this,AboutUsActivity.class);
                startActivity(intent);
            }
        });
        rlContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethod.showAlert("Coming Soon",MyProfileActivity.this);
            }
        });
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethod.showAlert("Coming Soon",MyProfileActivity.this);
            }
        });
        rlRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonMethod.showAlert("Coming Soon",MyProfileActivity.this);
            }
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's No button has a null listener, so it only dismisses the dialog and
                // leaves the login state unchanged.
                new AlertDialog.Builder(MyProfileActivity.this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Shakdwipiya Brahmin")
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        prefManager.connectDB();
                                        // With IsLogin false, SplashActivity routes the next
                                        // launch to MainActivity instead of DashboardActivity.
                                        prefManager.setBoolean("IsLogin",false);
                                        prefManager.closeDB();
                                        Intent intent=new Intent(MyProfileActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // setFlags replaces rather than adds, so only NEW_TASK and
                                        // CLEAR_TASK take effect, and the CLEAR_TOP set on the
                                        // line above is discarded. CLEAR_TASK empties the task
                                        // before MainActivity starts, so Back cannot reach the
                                        // profile or dashboard.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();

                                    }
                                }).setNegativeButton("No", null).show();
            }
        });
    }

    /**
     * Copies the cached strings into the header and loads the photo asynchronously.
     */
    private void setData() {
        txtName.setText(name);
        txtEmail.setText(email);
        txtMobile.setText(mobile);
        // The male drawable is shown both while the image loads and when loading fails, including
        // when the stored photo value is empty. fit() waits until imgProfile has been measured and
        // then resizes the image to its bounds.
        Picasso.with(this).load(photo)
                .placeholder(R.drawable.male)
                .fit()
                .error(R.drawable.male)
                .into(imgProfile);
    }

    /**
     * Binds every field to its view in activity_my_profile, and it must run after setContentView.
     */
    private void getIds() {

        txtName=findViewById(R.id.txtName);
        txtEmail=findViewById(R.id.txtEmail);
        txtMobile=findViewById(R.id.txtMobile);

        rlMembers=findViewById(R.id.rlMembers);
        llAddFamilyMembers=findViewById(R.id.llAddFamilyMembers);
        rlBusiness=findViewById(R.id.rlBusiness);
        rlAddBusiness=findViewById(R.id.rlAddBusiness);
        rlNotification=findViewById(R.id.rlNotification);
        rlAboutUs=findViewById(R.id.rlAboutUs);
        rlContactUs=findViewById(R.id.rlContactUs);
        llFeedback=findViewById(R.id.llFeedback);
        rlRateUs=findViewById(R.id.rlRateUs);
        rlLogout=findViewById(R.id.rlLogout);
        imgProfile=findViewById(R.id.imgProfile);
        ivBack=findViewById(R.id.ivBack);
    }
}
