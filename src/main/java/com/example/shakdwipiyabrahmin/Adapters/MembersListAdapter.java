/*
 * Shows member records in a RecyclerView and wires each row to actions: opening that member's
 * child list, dialing, texting, emailing and opening a map of the address. Rows are bound from the
 * parser's data list, which the adapter reads on every count and bind call. That list is shared
 * state, and changes to it need a notify call. Display binding matches the child-list adapter, and
 * the five click listeners set up in onBindViewHolder are the difference. Each listener starts an
 * activity through the context passed to the constructor.
 */
package com.example.shakdwipiyabrahmin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Activities.MembersListChildActivity;
import com.example.shakdwipiyabrahmin.Parser.MemberListParser;
import com.example.shakdwipiyabrahmin.R;
import com.squareup.picasso.Picasso;

public class MembersListAdapter extends RecyclerView.Adapter<MembersListAdapter.ViewHolder> {

    private Context context;
    private MemberListParser memberListParser;

    public MembersListAdapter(Context context, MemberListParser memberListParser) {
        this.context = context;
        this.memberListParser = memberListParser;
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.members_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A gender other than exactly "male" falls to the female drawable, which is used as both
        // placeholder and error image. gender must be non-null.
        if (memberListParser.data.get(position).gender.equals("male")) {
            Picasso.with(context).load(memberListParser.data.get(position).photo).
                    placeholder(R.drawable.male).fit()
                    .error(R.drawable.male).into(holder.imgProfile);
        } else {
            Picasso.with(context).load(memberListParser.data.get(position).photo).
                    placeholder(R.drawable.female).fit()
                    .error(R.drawable.female).into(holder.imgProfile);
        }

        holder.txtName.setText(memberListParser.data.get(position).name);
        holder.txtJob.setText(memberListParser.data.get(position).profession_type);
        holder.txtAddress.setText(memberListParser.data.get(position).address);
        // Displays SWB plus member_id, so id 7 shows SWB7.
        holder.txtCode.setText("SWB" + memberListParser.data.get(position).member_id);
        holder.txtGotra.setText("Gotra : " + memberListParser.data.get(position).gotra);
        holder.txtDOB.setText(memberListParser.data.get(position).dob + ", "
                + memberListParser.data.get(position).blood_group + ", "
                + memberListParser.data.get(position).maritial_status);

        // Each listener captures the position passed to this bind call and reads the record at
        // that index when clicked. A rebind replaces the listeners with ones for the new position.
        holder.lytMainDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("parentId" + memberListParser.data.get(position).parent_id);
                Intent intent = new Intent(context, MembersListChildActivity.class);
                // Opens MembersListChildActivity with the member's id and parent id as extras.
                // "userId" and "parent_id" are the keys the receiving activity must look up.
                intent.putExtra("userId", memberListParser.data.get(position).member_id);
                intent.putExtra("parent_id", memberListParser.data.get(position).parent_id);
                context.startActivity(intent);
            }
        });

        holder.txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with mobile_no filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + memberListParser.data.get(position).mobile_no));
                context.startActivity(callIntent);
            }
        });

        holder.txtSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The smsto URI puts +91 before mobile_no as stored, so a number already stored
                // with that prefix would carry it twice. The empty sms_body starts the message
                // blank.
                Uri smsUri = Uri.parse("smsto:+91" + memberListParser.data.get(position).mobile_no);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                sendIntent.putExtra("sms_body", "");
                context.startActivity(sendIntent);
            }
        });

        holder.txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.fromParts builds a mailto URI with the email as its address, and the subject
                // and body extras prefill the literal texts. The chooser titled "Send email..."
                // lets the user pick a mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", memberListParser.data.get(position).email, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                intent.putExtra(Intent.EXTRA_TEXT, "Body");
                context.startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });

        holder.txtLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is percent-encoded so spaces and commas survive in the query, and
                // "12 Main St" becomes 12%20Main%20St. It is passed as the daddr destination of a
                // maps web URL, which ACTION_VIEW hands to any app able to open it.
                String uri = "http://maps.google.com/maps?daddr=" + Uri.encode(memberListParser.data.get(position).address);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return memberListParser.data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCall, txtSMS, txtEmail, txtLocate, txtName, txtCode
                , txtDOB, txtAddress, txtJob;
        private ImageView imgProfile;
        private LinearLayout lytMainDetail;
        private TextView txtGotra;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCall = itemView.findViewById(R.id.txtCall);
            txtSMS = itemView.findViewById(R.id.txtSMS);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtLocate = itemView.findViewById(R.id.txtLocate);
            txtName = itemView.findViewById(R.id.txtName);
            txtCode = itemView.findViewById(R.id.txtCode);
            txtDOB = itemView.findViewById(R.id.txtDOB);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txtJob = itemView.findViewById(R.id.txtJob);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            lytMainDetail = itemView.findViewById(R.id.lytMainDetail);
            txtGotra = itemView.findViewById(R.id.txtGotra);
        }
    }
}
