/*
 * Shows a list of business categories in a RecyclerView, one business_list row per entry in the
 * parser's data list. The adapter keeps the parser and reads its data list on every count and bind
 * call. That list must be filled before the adapter is attached, and any later change needs a
 * notify call before the screen updates. Each row shows a photo loaded by Picasso, a description
 * and a name.
 */
package com.example.shakdwipiyabrahmin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shakdwipiyabrahmin.Parser.BusinessListParser;
import com.example.shakdwipiyabrahmin.R;
import com.squareup.picasso.Picasso;

public class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.ViewHolder> {

    private Context context;
    private BusinessListParser businessListParser;

    public BusinessListAdapter(Context context, BusinessListParser businessListParser) {
        this.context = context;
        this.businessListParser = businessListParser;
        // The inflater is built once here from the context, and onCreateViewHolder relies on it
        // being set.
        inflater = LayoutInflater.from(context);
    }

    public LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.business_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The photo URL loads asynchronously, and ic_work shows while it loads and again if the
        // load fails. fit() scales the image to the ImageView's bounds.
        Picasso.with(context).load(businessListParser.data.get(position).category_photo).
                placeholder(R.drawable.ic_work).fit()
                .error(R.drawable.ic_work).into(holder.imgCategory);
        holder.txtDescription.setText(businessListParser.data.get(position).category_desc);
        holder.txtCategoryName.setText(businessListParser.data.get(position).category_name);
    }

    @Override
    public int getItemCount() {
        return businessListParser.data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDescription, txtCategoryName;
        private ImageView imgCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
            imgCategory = itemView.findViewById(R.id.imgCategory);
        }
    }

}
