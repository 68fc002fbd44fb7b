package com.alibaba.sdk.android.trade.page;

import java.util.Map;

/** Stand-in for the trade SDK's item detail page: the item to show. */
public class ItemDetailPage {
    public final String itemId;

    /** The params are not used by this stand-in. */
    public ItemDetailPage(String itemId, Map<String, String> params) {
        this.itemId = itemId;
    }
}
