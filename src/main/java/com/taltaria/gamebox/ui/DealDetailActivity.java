package com.taltaria.gamebox.ui;

/**
 * The listing detail under the name the pay screen opens it by (its picture): the same screen as
 * MyDealDetailActivity, for the listing in the "id" extra.
 */
public class DealDetailActivity extends MyDealDetailActivity {
}
