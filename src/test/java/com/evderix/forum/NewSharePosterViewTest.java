/*
 * Drives the share poster dialog end to end under Robolectric. start() launches MainActivity with
 * a share link and either a post or a url, runs the main looper and fetches the dialog fragment
 * tagged "post". Each test then reads the three poster pages from the page adapter's view cache
 * and the dialog's binding. Together they cover page content for posts and web pages, paging, the
 * show-part crop, saving and sharing the poster image, dismissal, and emptying the poster folder
 * when the dialog opens.
 */
package com.evderix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evderix.forum.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import common.base.core.AppPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewSharePosterViewTest {
    private static final String URL = "https://forum.example/article/3";
    /**
     * Set by start() and read by dialogGone(); each start replaces it, so dialogGone always checks
     * the latest activity.
     */
    private MainActivity activity;

    /**
     * A post by Lin, signed "Hello", with topic cats and one attachment per given type.
     */
    private static PaiNewDetailEntity post(String content, int... attachTypes) {
        PaiNewDetailEntity detail = new PaiNewDetailEntity();
        detail.setAuthor(new PaiNewDetailEntity.AuthorEntity());
        detail.getAuthor().setUsername("Lin");
        detail.getAuthor().setSignature("Hello");
        detail.setContent(content);
        detail.setTopics(Arrays.asList("cats"));
        detail.setAttaches(new ArrayList<CommonAttachEntity>());
        for (int type : attachTypes) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setType(type);
            detail.getAttaches().add(attach);
        }
        return detail;
    }

    private NewSharePosterView start(PaiNewDetailEntity detail, String url) {
        // BASE_DIR is fixed for the process, as on a device; Robolectric moves external storage
        // per test, so it is pointed back at the folder that BASE_DIR was made from.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppPaths.BASE_DIR).getParentFile().toPath());
        ShareEntity share = new ShareEntity();
        share.setLink("https://forum.example/post/7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("share", share).putExtra("detail", detail).putExtra("url", url);
        // setup() runs create through resume, so onCreate shows the poster; idle() then runs the
        // posted work so that the fragment is attached before the lookup.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return (NewSharePosterView) activity.getSupportFragmentManager().findFragmentByTag("post");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T page(NewSharePosterView poster, int i, int id) {
        // viewCache holds each page's view by position, so all three pages can be read without
        // swiping.
        return poster.pageAdapter.viewCache.get(i).findViewById(id);
    }

    private static String text(NewSharePosterView poster, int i, int id) {
        return ((TextView) page(poster, i, id)).getText().toString();
    }

    private static void clickShareItem(NewSharePosterView poster, int index) {
        // In the share list, index 0 saves and index 1 shares, as the save and share tests use
        // them.
        poster.binding.rvShare.getChildAt(index).performClick();
        idle();
    }

    private static int count(String dir) {
        String[] names = new File(dir).list();
        // list() gives null for a missing folder, which counts as 0.
        return names == null ? 0 : names.length;
    }

    /**
     * Where poster images are written, and the folder that opening the dialog empties.
     */
    private static final String POSTERS = AppPaths.BASE_DIR + "poster";

    private boolean dialogGone() {
        return activity.getSupportFragmentManager().findFragmentByTag("post") == null;
    }

    @Test
    public void startWithoutShareFinishes() {
        // Without a "share" extra, onCreate finishes before building any poster.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void postPosterShowsThreeStylesOfTheAuthorContentImagesAndQrCodes() {
        NewSharePosterView poster = start(post("I love #cats#", 0, 1), null);
        // One page per style, three in all.
        assertEquals(3, poster.pageAdapter.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Lin", text(poster, i, R.id.tv_name));
            assertEquals("Hello", text(poster, i, R.id.tv_signature));
            Spanned content = (Spanned) ((TextView) page(poster, i, R.id.tv_content)).getText();
            Object topic = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
            assertEquals(7, content.getSpanStart(topic));
            assertEquals(13, content.getSpanEnd(topic));
            ViewGroup grid = page(poster, i, R.id.autosudoku_ll);
            assertEquals(View.VISIBLE, grid.getVisibility());
            // The two attachments give two grid cells; with an image first, the second one shows
            // even though its type is 1.
            assertEquals(2, grid.getChildCount());
            assertTrue(((ImageView) page(poster, i, R.id.iv_poster_bottom_qr)).getDrawable() instanceof BitmapDrawable);
        }
        // Parts specific to each style: the top QR code on page 0, the top title on page 1 and the
        // bottom title on page 2.
        assertTrue(((ImageView) page(poster, 0, R.id.iv_poster_top_qr)).getDrawable() instanceof BitmapDrawable);
        assertEquals("来自EvderixAPP", text(poster, 1, R.id.tv_top_title));
        assertEquals("EvderixAPP", text(poster, 2, R.id.tv_bottom_title));
    }

    @Test
    public void emptyContentAndNonImageAttachmentsStayHidden() {
        // Empty content hides the text view. With type 1 first, the grid stays hidden even though
        // the second attachment is an image.
        NewSharePosterView poster = start(post("", 1, 0), null);
        assertEquals(View.GONE, page(poster, 0, R.id.tv_content).getVisibility());
        assertEquals(View.GONE, page(poster, 0, R.id.autosudoku_ll).getVisibility());
    }

    @Test
    public void webPosterLoadsTheUrlInEveryPageWithoutJavaScript() {
        NewSharePosterView poster = start(null, URL);
        for (int i = 0; i < 3; i++) {
            WebView webView = page(poster, i, R.id.webview);
            assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
            // Each page loads the url itself, with JavaScript off and text zoom at 100 percent,
            // while the post part stays hidden.
            assertFalse(webView.getSettings().getJavaScriptEnabled());
            assertEquals(100, webView.getSettings().getTextZoom());
            assertEquals(View.GONE, page(poster, i, R.id.pai_root).getVisibility());
        }
    }

    @Test
    public void pagingMovesOnePageAClickAndHidesTheButtonsAtTheEnds() {
        NewSharePosterView poster = start(post("x"), null);
        assertEquals(View.GONE, poster.binding.previous.getVisibility());
        poster.binding.next.performClick();
        poster.binding.next.performClick();
        idle();
        // Two clicks in a row moved the pager only to page 1, so the second click was ignored;
        // previous shows once the pager leaves page 0.
        assertEquals(1, poster.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, poster.binding.previous.getVisibility());
        // Letting a second pass makes the next click count again, and it reaches the last page,
        // which hides next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        poster.binding.next.performClick();
        idle();
        assertEquals(View.GONE, poster.binding.next.getVisibility());
    }

    @Test
    public void showPartCropsEveryPageOnceAllThreeReportedAndUncheckingShowsAll() {
        NewSharePosterView poster = start(null, URL);
        WebView last = page(poster, 2, R.id.webview);
        // Only the last page's web view is given a height, 400.
        last.getLayoutParams().height = 400;
        last.requestLayout();
        for (int i = 0; i < 3; i++) {
            idle();
            // Before all three pages report, no page shows the tip.
            assertEquals(View.GONE, page(poster, 0, R.id.rl_show_total_content_tip).getVisibility());
            WebView webView = page(poster, i, R.id.webview);
            // Fires the page-finished callback by hand, because the Robolectric web view loads
            // nothing.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        }
        idle();
        for (int i = 0; i < 3; i++) {
            // Once all three have reported, every page is cut to 200 and shows the tip.
            assertEquals(200, page(poster, i, R.id.ll_content_container).getLayoutParams().height);
            assertEquals(View.VISIBLE, page(poster, i, R.id.rl_show_total_content_tip).getVisibility());
        }
        // cbShowPart starts checked, so this click unchecks it; that hides the seek bar and
        // restores the full height of 400.
        poster.binding.cbShowPart.performClick();
        assertEquals(View.GONE, poster.binding.seekBar.getVisibility());
        assertEquals(400, page(poster, 1, R.id.ll_content_container).getLayoutParams().height);
        assertEquals(View.GONE, page(poster, 1, R.id.rl_show_total_content_tip).getVisibility());
    }

    @Test
    public void saveWritesThePosterAndACopyInPicturesAndKeepsTheDialog() {
        // Saving writes a PNG into POSTERS, copies it under the same name into Pictures, shows a
        // success toast and leaves the dialog open.
        NewSharePosterView poster = start(post("x", 0), null);
        clickShareItem(poster, 0);
        String[] saved = new File(POSTERS).list();
        assertTrue(saved[0].endsWith(".png"));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved[0]).exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.getDialog().isShowing());
    }

    @Test
    public void shareSendsThePosterImageSavingOnlyWhenAskedAndDismisses() {
        String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // Without the save-album box checked, sharing dismisses the dialog and leaves Pictures
        // empty.
        clickShareItem(start(post("x"), null), 1);
        assertEquals(0, count(pictures));
        assertTrue(dialogGone());

        NewSharePosterView poster = start(post("x"), null);
        poster.binding.cbSaveAlbum.performClick();
        clickShareItem(poster, 1);
        // The started activity is a chooser, and its EXTRA_INTENT holds the send intent carrying
        // the PNG.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".png"));
        assertEquals(1, count(pictures));
        assertTrue(dialogGone());
    }

    @Test
    public void closeAndTapsOutsideThePosterDismissButTapsOnItDoNot() {
        NewSharePosterView poster = start(post("x"), null);
        // Taps on the post content and on the dialog's content panel keep the dialog; only
        // ll_out_click and close dismiss it.
        page(poster, 0, R.id.ll_post_content).performClick();
        poster.binding.contentPanel.performClick();
        idle();
        assertFalse(dialogGone());
        page(poster, 0, R.id.ll_out_click).performClick();
        idle();
        assertTrue(dialogGone());

        start(post("x"), null).binding.close.performClick();
        idle();
        assertTrue(dialogGone());
    }

    @Test
    public void openingTheDialogEmptiesThePosterFolder() throws Exception {
        new File(POSTERS).mkdirs();
        assertTrue(new File(POSTERS, "old.png").createNewFile());
        start(post("x"), null);
        // The folder is emptied after start returns, so the test polls for up to 5 seconds, 50
        // times 100 ms.
        for (int i = 0; i < 50 && count(POSTERS) > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, count(POSTERS));
    }
}
