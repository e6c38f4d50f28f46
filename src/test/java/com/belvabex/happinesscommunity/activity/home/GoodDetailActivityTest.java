/*
 * Checks one product's detail screen and its add-to-cart dialog against the shop data, with a
 * resident logged in before each test. Both screens are built directly with an intent that carries
 * product id 1, and after each action the test reads the server's collects, footprints and cart
 * lists to see what the screens sent.
 */
package com.belvabex.happinesscommunity.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.Backend;
import com.belvabex.happinesscommunity.R;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** A product's page, as the home page's grids open it, and the dialog that puts it in the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    private StandIn server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start("shop.json");
        Backend.logIn("13800000001", "123456");
    }

    /**
     * Builds the intent a screen reads for product id 1.
     */
    private static Intent withId(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "1");
    }

    @Test
    public void showsTheProductItsPageAndReviewsAndSavesItToFavourites() throws Exception {
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, withId(GoodDetailActivity.class)).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.tx_shop_name);
        Backend.until(() -> "实木餐桌".equals(name.getText().toString()));
        assertEquals("1200", ((TextView) detail.findViewById(R.id.tx_price_limit)).getText().toString());
        // The rating is shown as a percentage text.
        assertEquals("好评率100%", ((TextView) detail.findViewById(R.id.tx_comment_grade)).getText().toString());
        WebView page = (WebView) detail.findViewById(R.id.web_view);
        String token = server.list("users").get(0).getAsJsonObject().get("token").getAsString();
        // The web view must load the detail page with the user's token, id 1 and detail=1, so the
        // URL is rebuilt from the server address and the stored token.
        assertEquals(server.url() + "/mall/product_detail?token=" + token + "&id=1&detail=1", page.getUrl());
        Backend.tap(detail.findViewById(R.id.img_shoucang));
        // Saving to favourites adds a second collect, and the visit itself has added footprint
        // index 1 for this product.
        Backend.until(() -> server.list("collects").size() == 2);
        assertEquals("1", server.list("footprints").get(1).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void theDialogPutsTheChosenOptionsAndCountInTheCart() throws Exception {
        BuyCarDialogActivity dialog = Robolectric.buildActivity(BuyCarDialogActivity.class, withId(BuyCarDialogActivity.class)).setup().get();
        ListView groups = (ListView) dialog.findViewById(R.id.list_set);
        Backend.until(() -> groups.getAdapter().getCount() == 2);
        // Each option group row holds its own grid: row 0 is colour and row 1 is size.
        GridView colours = (GridView) groups.getChildAt(0).findViewById(R.id.grid_color);
        // Choosing the colour at position 1, which has no stock, is refused with a toast, so a
        // stocked colour is picked next.
        colours.performItemClick(null, 1, 1);
        assertEquals("原木色库存为0，不能加入购物车", ShadowToast.getTextOfLatestToast());
        colours.performItemClick(null, 0, 0);
        GridView sizes = (GridView) groups.getChildAt(1).findViewById(R.id.grid_color);
        sizes.performItemClick(null, 1, 1);
        // Picking the second size sets the price to 1500.0, which the cart later stores as 1500.
        assertEquals("1500.0", ((TextView) dialog.findViewById(R.id.tx_price)).getText().toString());
        // The plus button raises the count from 1 to 2.
        Backend.tap(dialog.findViewById(R.id.btn_parking_plus));
        Backend.tap(dialog.findViewById(R.id.tx_in_buy_car));
        Backend.until(dialog::isFinishing);
        // The new line sits at index 2, after the two lines already in the cart.
        JsonObject line = server.list("cart").get(2).getAsJsonObject();
        assertEquals("2", line.get("num").getAsString());
        assertEquals("1500", line.get("price").getAsString());
        // Option is stored as a JSON array with one object per group, each mapping the group name
        // to the chosen name.
        assertEquals("[{\"颜色\":{\"name\":\"胡桃色\"}},{\"尺寸\":{\"name\":\"1.5米\"}}]", line.get("option").toString());
    }
}
