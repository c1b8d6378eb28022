/*
 * Builds a plain vertical screen in code, with no layout resource: a cancel button, a scrolling
 * list over the application's currency list, and an OK button. The adapter gets the application's
 * current currency code along with the list. What cancel and OK actually do is left to their
 * listeners, which are each given this activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ShopifyCurrencyAdapter;

import app.ui.handlers.CurrencyBackClickListener;
import app.ui.handlers.CurrencySelectClickListener;

/** The shop's own currencies (where it sells in several): the one picked is handed back as "currencyCode". */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {
    public RecyclerView currencyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new CurrencyBackClickListener(this));
        currencyList = new RecyclerView(this);
        // Without a layout manager a RecyclerView lays out no rows, so this has to be set before
        // the list can show anything.
        currencyList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads BelritoApplication.instance.currencyList when the screen is created,
        // so the rows are whatever that field holds at that moment.
        currencyList.setAdapter(new ShopifyCurrencyAdapter(this, BelritoApplication.instance.currencyList, BelritoApplication.instance.getCurrencyCode()));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new CurrencySelectClickListener(this));
        screen.addView(back);
        screen.addView(currencyList);
        screen.addView(save);
        setContentView(screen);
    }
}
