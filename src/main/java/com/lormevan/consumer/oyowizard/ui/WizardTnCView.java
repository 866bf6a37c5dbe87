/*
 * Shows terms and conditions as a vertical RecyclerView inside a frame. initView creates one
 * TncAdapter for the view's lifetime, and setTerms passes each new list to that same adapter. Only
 * a Context constructor exists, so the view is made in code rather than inflated from XML.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoFrameLayout;

import java.util.List;

import unnamed.TncAdapter;

/**
 * T&C view for Wizard
 * <p>
 * List of terms and conditions
 */

public class WizardTnCView extends OyoFrameLayout {

    public RecyclerView termsList;
    public TncAdapter termsAdapter;

    public WizardTnCView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Relies on the adapter created in initView, which the constructor always runs first.
     */
    public void setTerms(List<String> terms) {
        termsAdapter.setItems(terms);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wizard_tnc_layout_container, this,
                true);
        termsList = (RecyclerView) findViewById(R.id.wizard_tnc_list);

        // Setup list adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        termsList.setLayoutManager(layoutManager);
        termsAdapter = new TncAdapter(context);
        termsList.setAdapter(termsAdapter);
    }
}
