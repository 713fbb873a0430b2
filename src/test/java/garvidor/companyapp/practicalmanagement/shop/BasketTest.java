/*
 * Robolectric tests of the shop checkout, built on ShopTestBase helpers and the server's
 * BasketRoutes.Orders area, which holds each user's addresses and orders. The tests follow the
 * basket list, then delivery details with an address and a delivery way, then the invoice and the
 * bank. They also cover the orders list, adding and editing addresses, and logout when the session
 * ends. Server data is seeded while holding the lock on state, and each server round trip is
 * awaited with TestSupport.waitUntil before asserting.
 */
package garvidor.companyapp.practicalmanagement.shop;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.practicalmanagement.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.practicalmanagement.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.practicalmanagement.Base_Partion.Splash.Splash;
import garvidor.companyapp.practicalmanagement.Component.Number_Formater_Aln;
import garvidor.companyapp.practicalmanagement.R;
import garvidor.companyapp.practicalmanagement.TestSupport;
import stubserver.BasketRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Basket, delivery details, addresses, invoice and payment, orders. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest extends ShopTestBase {
    /**
     * Attribute JSON stored with the planner basket item; both attribute uuids must come back in
     * the packet list sent at checkout.
     */
    static final String PLANNER = "[{\"attribute_uuid\":\"attr-planner-black\",\"title\":\"رنگ\",\"description\":\"#000000\"},"
            + "{\"attribute_uuid\":\"attr-planner-a5\",\"title\":\"اندازه\",\"description\":\"A5\"}]";

    private BasketRoutes.Orders orders() {
        return state.area(BasketRoutes.Orders.class);
    }

    private List<BasketRoutes.Address> addresses() {
        // The addresses live in the shared state and are looked up by the logged-in user's uuid.
        return orders().addressesOf(state, user.uuid);
    }

    private BasketRoutes.Address address(String text, int city) {
        // A random uuid keeps each seeded address distinct; the city id is the server's, for
        // example 101 and 201 in the delivery test.
        BasketRoutes.Address a = new BasketRoutes.Address(java.util.UUID.randomUUID().toString());
        a.address = text;
        a.postalCode = "1234567890";
        a.cityId = city;
        // Held while the shared list changes, so it is not altered during the server's own access.
        synchronized (state) {
            addresses().add(a);
        }
        return a;
    }

    /** An order of two planners (76,000 each after its discount), sent by post (25,000), 9% tax. */
    private BasketRoutes.Order order(int status) {
        BasketRoutes.Order o = new BasketRoutes.Order();
        o.userUuid = user.uuid;
        // Creation time comes from the server's clock.
        o.createdMs = state.now();
        o.addressText = "تهران، خیابان آزادی";
        o.deliveryWayId = 1;
        o.shippingCost = 25000;
        // -2 is the status the tests treat as unpaid and 0 as paid.
        o.status = status;
        BasketRoutes.Item item = new BasketRoutes.Item();
        item.productUuid = "product-planner";
        item.title = "دفتر برنامه ریزی مدیران";
        item.count = 2;
        item.price = 95000;
        // 95,000 less 20% is 76,000 per unit.
        item.discountPercent = 20;
        item.attributes.add("attr-planner-black");
        item.attributes.add("attr-planner-a5");
        o.items.add(item);
        synchronized (state) {
            orders().add(o);
        }
        return o;
    }

    @Test
    public void basketListsDeletesOpensTheShopAndGoesOnWhenTheServerAcceptsIt() {
        // The price is the per-unit price after discount, as a string; the number before the
        // attributes is the count.
        putInBasket("product-planner", "دفتر برنامه ریزی مدیران", "76000", 2, PLANNER);
        putInBasket("product-cards", "کارت های پرسش مصاحبه", "70000", 1, "[]");
        putInBasket("product-book-hr", "کتاب مدیریت منابع انسانی", "166500", 1, "[]");
        Act_List_Buy_Packet screen = open(Act_List_Buy_Packet.class);
        assertEquals(3, count(screen.rvList));
        // The basket count kept in preferences follows the stored items.
        assertEquals(3, pref.getcount_paket());

        // Deletes the third row, the book, once the confirm dialog is accepted.
        click(row(screen.rvList, 2).findViewById(R.id.iv_delete));
        confirm();
        assertEquals(2, basket().size());
        assertEquals(2, count(screen.rvList));

        click(screen.findViewById(R.id.tv_add));
        started(screen, Act_List_All_Shop.class);

        click(screen.findViewById(R.id.tv_add_bascket));
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Going on first asks the server to check the items, so the test waits. The packet list
        // carries each remaining product uuid, its attribute uuids in stored order, and its count.
        String data = started(screen, Act_CompeleteInfo.class).getStringExtra("packetList_data");
        assertEquals("[{\"shopProduct_uuid\":\"product-planner\",\"attributes_uuid\":[\"attr-planner-black\",\"attr-planner-a5\"],\"count\":2},"
                + "{\"shopProduct_uuid\":\"product-cards\",\"attributes_uuid\":[],\"count\":1}]", data);
    }

    /** A basket of two whose second item the server refuses when the user first goes on to pay. */
    private Act_List_Buy_Packet secondItemRefusedAtTheFirstCheck() {
        putInBasket("product-planner", "دفتر برنامه ریزی مدیران", "76000", 1, PLANNER);
        putInBasket("product-book-sales", "کتاب هنر فروش", "150000", 1, "[]");
        Act_List_Buy_Packet screen = open(Act_List_Buy_Packet.class);
        click(screen.findViewById(R.id.tv_add_bascket));
        // The server refuses product-book-sales; status 0 on the item marks the refusal, which is
        // what the wait watches.
        TestSupport.waitUntil(() -> screen.listinfo.get(1).getStatus() == 0);
        return screen;
    }

    @Test
    public void anItemTheServerRefusesLeavesTheBasketAndStopsTheCheckout() {
        Act_List_Buy_Packet screen = secondItemRefusedAtTheFirstCheck();
        // The refused item is gone from the stored basket and from the count in preferences, and
        // no next screen opens.
        assertEquals(1, basket().size());
        assertEquals("product-planner", basket().get(0).getUuid());
        assertEquals(1, pref.getcount_paket());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void afterARefusedItemIsDroppedTheCheckoutGoesOnWithTheRest() {
        Act_List_Buy_Packet screen = secondItemRefusedAtTheFirstCheck();
        // The list still shows the refused row until the next press.
        assertEquals(2, count(screen.rvList));

        // Pressing again drops the refused row and goes on with the planner alone.
        click(screen.findViewById(R.id.tv_add_bascket));
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(1, count(screen.rvList));
        String data = started(screen, Act_CompeleteInfo.class).getStringExtra("packetList_data");
        assertEquals("[{\"shopProduct_uuid\":\"product-planner\",\"attributes_uuid\":[\"attr-planner-black\",\"attr-planner-a5\"],\"count\":1}]", data);
    }

    @Test
    public void deliveryNeedsAnAddressAndAWayDeletesAnAddressAndFinalisesIntoAnUnpaidOrder() {
        address("اصفهان، خیابان چهارباغ", 201);
        address("تهران، خیابان ولیعصر", 101);
        putInBasket("product-planner", "دفتر برنامه ریزی مدیران", "76000", 1, PLANNER);
        Act_CompeleteInfo screen = open(Act_CompeleteInfo.class, "packetList_data",
                "[{\"shopProduct_uuid\":\"product-planner\",\"attributes_uuid\":[\"attr-planner-black\",\"attr-planner-a5\"],\"count\":1}]");
        // Waits for two addresses and three delivery ways from the server.
        TestSupport.waitUntil(() -> count(screen.rv_address) == 2 && count(screen.rv_send_type) == 3);

        // Row 0 is the first address added; deleting it leaves the other one.
        click(row(screen.rv_address, 0).findViewById(R.id.iv_delete));
        confirm();
        TestSupport.waitUntil(() -> addresses().size() == 1 && count(screen.rv_address) == 1);

        // The address is checked before the way; each missing choice gives its own toast and sends
        // nothing.
        click(screen.tv_submit);
        assertEquals("لطفا آدرس تحویل را انتخاب نمایید", toast());
        click(row(screen.rv_address, 0).findViewById(R.id.tv_title));
        click(screen.tv_submit);
        assertEquals("لطفا شیوه ارسال را انتخاب نمایید", toast());
        // The third way has id 3, as the saved order shows.
        click(row(screen.rv_send_type, 2));
        click(screen.tv_submit);
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        BasketRoutes.Order order = orders().of(user.uuid).get(0);
        // Finalising creates the order as -2, opens the invoice and empties the local basket.
        assertEquals(-2, order.status);
        assertEquals(3, order.deliveryWayId);
        assertEquals("تهران، خیابان ولیعصر", order.addressText);
        started(screen, Act_CreateFactor.class);
        assertEquals(0, basket().size());
    }

    @Test
    public void anAddressAndAWayThatArriveSelectedAreSentAsTheyAre() {
        address("تهران، خیابان ولیعصر", 101);
        putInBasket("product-planner", "دفتر برنامه ریزی مدیران", "76000", 1, PLANNER);
        Act_CompeleteInfo screen = open(Act_CompeleteInfo.class, "packetList_data",
                "[{\"shopProduct_uuid\":\"product-planner\",\"attributes_uuid\":[\"attr-planner-black\",\"attr-planner-a5\"],\"count\":1}]");
        TestSupport.waitUntil(() -> count(screen.rv_address) == 1 && count(screen.rv_send_type) == 3);
        // Choices are set on the model lists, not by clicks, to check that submit reads the
        // models; delivery way index 1 has id 2.
        screen.addresses.get(0).setChecked(true);
        screen.deliveryWays.get(1).setChecked(true);
        screen.adapter_address.notifyDataSetChanged();
        screen.adapter_sendType.notifyDataSetChanged();
        // Laying out both lists binds the rows to the checked models before submit.
        row(screen.rv_address, 0);
        row(screen.rv_send_type, 1);

        click(screen.tv_submit);
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        BasketRoutes.Order order = orders().of(user.uuid).get(0);
        assertEquals(2, order.deliveryWayId);
        assertEquals("تهران، خیابان ولیعصر", order.addressText);
    }

    @Test
    public void aNewAddressNeedsEveryFieldAndIsSaved() {
        Act_add_new_address screen = open(Act_add_new_address.class);
        // Provinces load from the server; choosing index 2 loads its three cities, and city index
        // 2 is id 202.
        TestSupport.waitUntil(() -> screen.sp_province.getCount() == 4);
        screen.sp_province.setSelection(2);
        TestSupport.waitUntil(() -> screen.sp_city.getCount() == 3);
        screen.sp_city.setSelection(2);
        ((EditText) screen.findViewById(R.id.et_postal_code)).setText("8134567890");
        click(screen.tv_submit);
        // The address text is still empty, so nothing is saved.
        assertEquals("لطفا همه موارد را تکمیل نمایید", toast());
        assertEquals(0, addresses().size());

        ((EditText) screen.findViewById(R.id.et_address)).setText("کاشان، خیابان امیرکبیر");
        click(screen.tv_submit);
        TestSupport.waitUntil(screen::isFinishing);
        assertEquals(1, addresses().size());
        assertEquals(202, addresses().get(0).cityId);
        assertEquals("کاشان، خیابان امیرکبیر", addresses().get(0).address);
    }

    @Test
    public void anEditedAddressArrivesFilledInAndIsSavedInPlace() {
        BasketRoutes.Address a = address("شهریار، میدان اصلی", 102);
        // Edit mode arrives with city 102 in province 1. Once the cities load, the spinners must
        // sit at province position 1 and city position 2.
        Intent intent = new Intent(context, Act_add_new_address.class)
                .putExtra("type", "edit").putExtra("postal_code", a.postalCode).putExtra("address", a.address)
                .putExtra("city_id", 102).putExtra("provinceId", 1).putExtra("communication_uuid", a.uuid);
        Act_add_new_address screen = open(Act_add_new_address.class, intent);
        TestSupport.waitUntil(() -> screen.sp_city.getCount() == 4 && screen.sp_city.getSelectedItemPosition() == 2);
        assertEquals(1, screen.sp_province.getSelectedItemPosition());
        screen.et_address.setText("شهریار، خیابان دوم");
        click(screen.tv_submit);
        TestSupport.waitUntil(screen::isFinishing);
        // Saved in place: still one address, with the new text.
        assertEquals(1, addresses().size());
        assertEquals("شهریار، خیابان دوم", addresses().get(0).address);
    }

    @Test
    public void invoiceTakesADiscountCodeRefusesAWrongOneAndOpensTheBankWhichLeavesItUnpaid() {
        BasketRoutes.Order order = order(-2);
        // Opened as after checkout; the invoice loads the user's unpaid order.
        Act_CreateFactor screen = open(Act_CreateFactor.class, "lastpage_type", "basket");
        TestSupport.waitUntil(() -> screen.order != null);
        assertEquals(1, count(screen.rv_list_factor));
        // 2 × 76,000 = 152,000; adding 9% tax (13,680) gives 165,680; adding 25,000 for post gives
        // 190,680. Tax applies to the items only, not to shipping.
        assertEquals(money("190680"), text(screen.tv_payment_price));

        screen.et_code.setText("NOPE");
        click(screen.tv_apply_code);
        // A wrong code only shows a toast; the price stays the same.
        TestSupport.waitUntil(() -> "کد تخفیف معتبر نیست".equals(toast()));
        screen.et_code.setText("SHOP10");
        click(screen.tv_apply_code);
        // SHOP10 takes 10% off 152,000, which is 15,200. 136,800 × 1.09 = 149,112, plus 25,000
        // gives 174,112.
        TestSupport.waitUntil(() -> text(screen.tv_payment_price).equals(money("174112")));
        assertEquals(money("15200"), text(screen.tv_offprice));

        click(screen.tv_pay);
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent bank = shadowOf(screen).getNextStartedActivity();
        // Paying opens a view intent on the server's bank path; the order stays -2 because no
        // payment result has come back.
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString().startsWith(state.baseUrl() + "bank/"));
        assertEquals(-2, order.status);
    }

    @Test
    public void ordersListOpensTheInvoiceOfAnUnpaidOrderAndTheDetailsOfAnother() {
        BasketRoutes.Order paid = order(0);
        BasketRoutes.Order unpaid = order(-2);
        Act_OrderList screen = open(Act_OrderList.class);
        TestSupport.waitUntil(() -> count(screen.rvList) == 2);

        // The test expects the unpaid order, created second, at row 0; it opens the invoice rather
        // than the details.
        click(row(screen.rvList, 0).findViewById(R.id.cl_item));
        Intent invoice = started(screen, Act_CreateFactor.class);
        assertEquals(unpaid.uuid, invoice.getStringExtra("order_uuid"));
        assertEquals("order_list", invoice.getStringExtra("lastpage_type"));

        click(row(screen.rvList, 1).findViewById(R.id.cl_item));
        Act_Single_order single = open(Act_Single_order.class, started(screen, Act_Single_order.class));
        TestSupport.waitUntil(() -> single.listinfo.size() == 1);
        // The details screen shows the same total as the invoice, without the currency suffix.
        assertEquals(money("190680").replace(" تومان", ""), text(single.tv_payment_price));
        // its items at the unit price the order charged: 2 × 76,000
        assertEquals(money("152000").replace(" تومان", ""), text(single.tv_TotalPrice));
        // The factor number is shown with its digits converted by Number_Formater_Aln.
        assertEquals(new Number_Formater_Aln().replaceEngToArb(paid.factorNumber), text(single.tv_code));
    }

    @Test
    public void anEndedSessionLogsOut() {
        // With the user blocked, the server answers as if the session had ended; the app clears
        // the login and returns to Splash.
        state.blockUser(user.uuid, true);
        Act_OrderList screen = open(Act_OrderList.class);
        TestSupport.waitUntil(() -> !pref.isLoggedIn());
        started(screen, Splash.class);
        assertFalse(pref.isLoggedIn());
    }
}
