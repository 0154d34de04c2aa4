/*
 * Shows member records in a RecyclerView using the members_list row layout and reads each row
 * straight from the parser's data list. Row count and content therefore follow that list, and a
 * change to it needs a notify call before the screen updates. Binding fills only display fields:
 * photo, name, profession, address, code, gotra, and one line joining birth date, blood group and
 * marital status. The ViewHolder also looks up the call, SMS, email, locate and detail views from
 * the shared layout, but this adapter attaches no click handlers to them.
 */
package com.example.shakdwipiyabrahmin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Parser.MemberListParser;
import com.example.shakdwipiyabrahmin.R;
import com.squareup.picasso.Picasso;

public class MembersChildListAdapter extends RecyclerView.Adapter<MembersChildListAdapter.ViewHolder> {

    private Context context;
    private MemberListParser memberListParser;

    public MembersChildListAdapter(Context context, MemberListParser memberListParser) {
        this.context = context;
        this.memberListParser = memberListParser;
        // Built once from the context, and onCreateViewHolder inflates every row with it.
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
        // Any gender value other than exactly "male", including "Male", takes the female branch,
        // and gender must be non-null or equals throws. The chosen drawable is both the
        // placeholder and the error image, so a missing or failed photo still shows a gendered
        // default.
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
        // The member code is the literal SWB followed by member_id, so id 42 displays as SWB42.
        holder.txtCode.setText("SWB" + memberListParser.data.get(position).member_id);
        holder.txtGotra.setText("Gotra : " + memberListParser.data.get(position).gotra);
        // Joins three fields with ", " in the order dob, blood group, marital status, and a null
        // field prints as null.
        holder.txtDOB.setText(memberListParser.data.get(position).dob + ", "
                + memberListParser.data.get(position).blood_group + ", "
                + memberListParser.data.get(position).maritial_status);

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
