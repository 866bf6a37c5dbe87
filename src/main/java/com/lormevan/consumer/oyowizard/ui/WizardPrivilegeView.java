/*
 * Shows a title above a vertical list of privilege strings, each rendered by a
 * PlanPrivilegeItemView. initView runs from every constructor and sets up the layout manager plus
 * a transparent divider that spaces the rows apart. bindData sets the title and installs a new
 * PrivilegesAdapter over model.privileges, which hands each string to its row through
 * setPrivilege.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.DividerDecoration;
import unnamed.DrawableUtils;
import unnamed.PrivilegeListData;

public class WizardPrivilegeView extends OyoConstraintLayout {
    public OyoTextView titleView;

    public RecyclerView privilegeList;

    public WizardPrivilegeView(Context context) {
        this(context, null);
    }

    public WizardPrivilegeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WizardPrivilegeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .view_wizard_privileges, this, true);
        titleView = findViewById(R.id.tv_wpv_title);

        privilegeList = findViewById(R.id.rv_wpv_privileges);
        privilegeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent divider leaves empty space between rows instead of drawing a visible line.
        DividerDecoration decoration = new DividerDecoration(context, 1);
        decoration.setDivider(DrawableUtils.createDividerDrawable(context,
                12, R.color.transparent));
        privilegeList.addItemDecoration(decoration);
    }

    public void bindData(PrivilegeListData model) {
        titleView.setText(model.title);
        // A new adapter on every call replaces the earlier rows entirely.
        privilegeList.setAdapter(new PrivilegesAdapter(model.privileges));
    }

    public class PrivilegesAdapter extends RecyclerView.Adapter<PrivilegeViewHolder> {
        public final List<String> items;

        public PrivilegesAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public PrivilegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is one view type, so every row is the same kind of view.
            return new PrivilegeViewHolder(new PlanPrivilegeItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(PrivilegeViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null privileges list yields an empty list rather than an error.
            return items != null ? items.size() : 0;
        }
    }

    public class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        public PlanPrivilegeItemView itemView;

        public PrivilegeViewHolder(View itemView) {
            super(itemView);
            // A row created in code has no layout params, so it is given full width and height
            // that wraps its content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.itemView = (PlanPrivilegeItemView) itemView;
        }

        public void bind(String item) {
            itemView.setPrivilege(item);
        }
    }
}
