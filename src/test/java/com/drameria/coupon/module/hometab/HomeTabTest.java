/*
 * Robolectric tests for the home and product-list screens, each run against a local JSON API
 * server started per test, with HttpHelper's base URL property pointed at it. The helpers poll the
 * main looper while worker threads answer, drive the adapter's load-more footer, and read intents
 * and toasts that Robolectric records. Ad fill comes from the ad helper's static served ad, which
 * is reset after each test, and some tests read view fields and private fragment state directly.
 */
package com.drameria.coupon.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.helper.AdHelperNativePro;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drameria.coupon.R;
import com.drameria.coupon.module.productlist.ProductListActivity;
import com.drameria.coupon.network.HttpHelper;
import com.google.gson.JsonObject;
import com.mia.commons.utils.UIUtils;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.sun.net.httpserver.HttpServer;

import couponapi.CouponApiServer;

import xyz.ad365.shipu.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    HttpServer server;
    FragmentActivity activity;
    /**
     * Can be null when the launched screen has no header view, and launch's wait allows for that.
     */
    HomeHeaderView header;
    RecyclerView list;

    /**
     * Overridable so that subclasses can serve other data to the same tests.
     */
    protected String dataFile() {
        return "src/test/resources/api.json";
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = CouponApiServer.start(0, Paths.get(dataFile()));
        // HttpHelper reads this property on every request, so it must be set before any screen
        // starts.
        System.setProperty(HttpHelper.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The served ad is static, so it is cleared here to keep one test's ad from leaking into
        // the next.
        AdHelperNativePro.setServedAd(null);
    }

    /** Runs the main looper until the condition holds, five seconds at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Sleeping gives worker threads time to post, and idle then runs what they posted. The
        // loop never fails on its own, so callers assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen, waits for the first page and the home banners. */
    void launch(Class<? extends FragmentActivity> screen, String topicId) throws Exception {
        // setup drives the activity through create, start and resume. The extra is set for every
        // screen, but only the product-list screen reads it.
        activity = Robolectric.buildActivity(screen, new Intent().putExtra(ProductListActivity.EXTRA_TOPIC_ID, topicId)).setup().get();
        header = activity.findViewById(R.id.home_header_view);
        // The adapter lives on the pull-to-refresh wrapper's inner RecyclerView.
        list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.product_recycler_view)).getRefreshableView();
        waitUntil(() -> activity.findViewById(R.id.product_page_loading_view).getVisibility() == View.GONE
                && (header == null || header.mBannerView.getChildCount() > 1));
    }

    List<?> products() {
        // Reads the adapter's backing list, which does not include the footer.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Keeps the list's end in view until its load-more footer says the text. */
    void scrollToFooter(String text) throws Exception {
        BooleanSupplier shown = () -> {
            // Position size() is the footer slot, one past the last product; scrolling there on
            // each poll binds the footer, which can itself trigger a page load.
            list.scrollToPosition(products().size());
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(products().size());
            return footer != null && text.contentEquals(((TextView) footer.itemView).getText());
        };
        waitUntil(shown);
        // Rechecks after the wait, because waitUntil never fails; the expected text doubles as the
        // failure message.
        assertTrue(text, shown.getAsBoolean());
    }

    private Intent click(View view) {
        view.performClick();
        // Robolectric records started intents instead of starting them; null means the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int bannerHeight() {
        // Measures at an exact 1000px width with an unspecified height, so with an aspect ratio
        // set the height is 1000 divided by that ratio, rounded.
        header.mBannerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        return header.mBannerView.getMeasuredHeight();
    }

    @Test
    public void startShowsHeaderAboveListAndBannersWithoutAd() throws Exception {
        launch(HomeActivity.class, null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_list_container) instanceof CategoryProductListFragment);
        assertEquals(Arrays.asList("http://img.example/1", "http://img.example/2", "http://img.example/3"), header.getImageUrl());
        assertEquals(View.GONE, header.mBannerView.getChildAt(0).findViewById(R.id.banner_ad_tag_view).getVisibility());
        assertEquals(395, bannerHeight());
        header.refreshHeaderData();
        assertEquals(400, bannerHeight());
    }

    @Test
    public void adGoesInTheMiddleAndOnlyBannersOpenTheirTopic() throws Exception {
        // Set before launch because the header asks the ad helper while the screen starts.
        AdHelperNativePro.setServedAd(new AxNativeResponse("http://img.example/ad"));
        launch(HomeActivity.class, null);
        // With three banners, the ad image is expected second, between them.
        assertEquals("http://img.example/ad", header.getImageUrl().get(1));
        assertEquals(View.VISIBLE, header.mBannerView.getChildAt(1).findViewById(R.id.banner_ad_tag_view).getVisibility());
        // Tapping the ad page must start nothing, while a plain banner opens the product list with
        // its topic id.
        assertNull(click(header.mBannerView.getChildAt(1)));
        Intent intent = click(header.mBannerView.getChildAt(0));
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra(ProductListActivity.EXTRA_TOPIC_ID));
    }

    @Test
    public void adWithoutImageIsLeftOut() throws Exception {
        // An empty image URL is expected to count as no ad, leaving three banners.
        AdHelperNativePro.setServedAd(new AxNativeResponse(""));
        launch(HomeActivity.class, null);
        assertEquals(3, header.getImageUrl().size());
    }

    @Test
    public void promoteColumnAndShortcuts() throws Exception {
        launch(HomeActivity.class, null);
        // The promotion grid, the new-user shortcut and the two icons are each checked by the
        // intent or toast they produce.
        assertEquals(5, header.mPromoteView.getChildCount());
        assertTrue(click(header.mPromoteView.getChildAt(0)).getDataString().endsWith("r=activity/seckill"));
        header.mNewUserView.performClick();
        // Robolectric keeps the latest toast text, so the shortcut's message can be read without a
        // window.
        assertEquals("此功能暂未开放，敬请期待...", ShadowToast.getTextOfLatestToast());
        assertTrue(click(header.mNineView).getDataString().contains("ninePackageMail"));
        assertTrue(click(header.mErView).getDataString().contains("priceLimit"));
    }

    @Test
    public void unbindClearsFieldsOnce() throws Exception {
        launch(HomeActivity.class, null);
        // Binds the launched header again by hand, then checks that unbind nulls its fields and
        // refuses a second call.
        HomeHeaderView_ViewBinding binding = new HomeHeaderView_ViewBinding(header);
        binding.unbind();
        assertNull(header.mBannerView);
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void pagesAppendUntilCode10006NotWithin300msOfAPage() throws Exception {
        // Topic 1's data is expected to give five products on page 1, one more on the next page,
        // and then the end of the list.
        launch(ProductListActivity.class, "1");
        assertEquals(5, products().size());
        // Reads the fragment's private request time by reflection, to check that the next page was
        // asked for more than 300 ms after page 1.
        Field requestTime = CategoryProductListFragment.class.getDeclaredField("mRequestTime");
        requestTime.setAccessible(true);
        Object fragment = activity.getSupportFragmentManager().getFragments().get(0);
        long firstPage = requestTime.getLong(fragment);
        scrollToFooter("没有更多了");
        assertEquals(6, products().size());
        assertTrue(requestTime.getLong(fragment) - firstPage > 300);
    }

    @Test
    public void nullLaterPageEndsTheList() throws Exception {
        launch(ProductListActivity.class, "1");
        // Swaps in a products handler that answers an empty JSON object, so the next page parses
        // with no data and the list must still reach its end footer.
        server.removeContext("/products");
        server.createContext("/products", exchange -> CouponApiServer.send(exchange, 200, new JsonObject()));
        scrollToFooter("没有更多了");
    }

    @Test
    public void emptyPageShowsEmptyList() throws Exception {
        // Topic 9 gives an empty first page; the adapter adds no footer to an empty list, so the
        // item count is zero.
        launch(ProductListActivity.class, "9");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void networkFailureFailsLoadMore() throws Exception {
        launch(ProductListActivity.class, "1");
        // With the server gone, the next page request cannot connect, so the footer must show the
        // failure text.
        server.stop(0);
        scrollToFooter("加载失败，点击重试");
    }

    @Test
    public void refreshAndErrorRefreshClickRestartAtPage1() throws Exception {
        launch(ProductListActivity.class, "1");
        CategoryProductListFragment fragment = (CategoryProductListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // From the top of the list, so that no load-more follows page 1 at once.
        scrollToFooter("没有更多了");
        list.scrollToPosition(0);
        // A tap on the page loading view acts as an error refresh and must reload page 1, leaving
        // five products.
        fragment.mPageLoadingView.performClick();
        waitUntil(() -> products().size() == 5);
        assertEquals(5, products().size());
        // A refresh overtakes page 2's answer, posted as its unnamed thread ends.
        Thread.sleep(301);
        scrollToFooter("正在加载...");
        // Waits until no thread with the default Thread- name is left, so page 2's request thread
        // has posted its answer before the refresh starts.
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Thread-")); i++) {
            Thread.sleep(10);
        }
        list.scrollToPosition(0);
        Object first = products().get(0);
        // The refresh must win: afterwards the first product is a new object and the list holds
        // page 1's five again, not page 1 plus page 2.
        fragment.onRefresh(fragment.mRecyclerView);
        waitUntil(() -> products().get(0) != first);
        assertEquals(5, products().size());
    }

    @Test
    public void scrollBarThumbTakesTheVisibleShareAndStaysOnTheTrack() {
        // A bar 90px wide and 4px high with 2px corners, with its track and thumb colours given as
        // attributes.
        GrouponHorizontalScrollBar bar = new GrouponHorizontalScrollBar(activity = Robolectric.setupActivity(FragmentActivity.class),
                Robolectric.buildAttributeSet().addAttribute(R.attr.hsb_width, "90px").addAttribute(R.attr.hsb_height, "4px")
                        .addAttribute(R.attr.hsb_round_radius, "2px").addAttribute(R.attr.hsb_track_color, "#ffe0e0e0")
                        .addAttribute(R.attr.hsb_thumb_color, "#ffff0000").build());
        List<String> drawn = new ArrayList<>();
        // A Canvas that records each rounded rect, corner radius and colour instead of drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(rect.toShortString() + rx + Integer.toHexString(paint.getColor()));
            }
        };
        // fillData(3, 9) is expected to give the thumb a third of the track, 30 of 90px.
        bar.fillData(3, 9);
        // A negative scroll must keep the thumb at the left, and a scroll of three screen widths
        // must stop it at the right end, from 60 to 90.
        bar.setScrollX(-50);
        bar.onDraw(canvas);
        bar.setScrollX(UIUtils.getScreenWidth() * 3);
        bar.onDraw(canvas);
        assertEquals(Arrays.asList("[0.0,0.0][90.0,4.0]2.0ffe0e0e0", "[0.0,0.0][30.0,4.0]2.0ffff0000",
                "[0.0,0.0][90.0,4.0]2.0ffe0e0e0", "[60.0,0.0][90.0,4.0]2.0ffff0000"), drawn);
    }

    @Test
    public void flutterScreenConfiguresItsEngineAndRefusesNull() {
        // Builds the Flutter screen through its full lifecycle; its engine must exist and a null
        // engine must be rejected.
        MainActivity flutter = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(flutter.getFlutterEngine());
        assertThrows(NullPointerException.class, () -> flutter.configureFlutterEngine(null));
    }
}
