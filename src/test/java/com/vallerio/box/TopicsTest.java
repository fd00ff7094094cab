/*
 * Drives the topic, past-topic, complaint, video-feed, news and question screens through
 * Robolectric. Each test builds activities or fragments, clicks their views, and checks the latest
 * toast, the intents started, and the data held in server().store. Results are awaited with
 * Screens.waitFor polling a condition, because the screens load over the network. The helpers
 * list, pick and pickerShown lay out lists and operate option-picker dialogs. State shared across
 * a test lives in the server store, the login made by logIn, and the default EventBus, whose
 * sticky events the last test clears.
 */
package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallerio.box.databinding.ActivityComplainBinding;
import com.vallerio.box.domain.DealsellXiaohao;
import com.vallerio.box.domain.UserGameResult;
import com.vallerio.box.fragment.EventFragment;
import com.vallerio.box.fragment.EventRebateFragment;
import com.vallerio.box.fragment.UserFragment;
import com.vallerio.box.fragment.VideoFragment;
import com.vallerio.box.fragment.VideoSumFragment;
import com.vallerio.box.ui.AnswerActivity;
import com.vallerio.box.ui.AnswerDetailActivity;
import com.vallerio.box.ui.ComplainActivity;
import com.vallerio.box.ui.ComplainListActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.InformaitonDetailsActivity;
import com.vallerio.box.ui.InformationActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.PastTopicActivity;
import com.vallerio.box.ui.TopicActivity;
import com.vallerio.box.ui.VideoActivity;
import com.vallerio.box.ui.WriteCommentsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics, Q&A, video, news and complaints. */
public class TopicsTest extends BoxTest {

    /**
     * A RecyclerView only creates row views once it has been measured and laid out, so the
     * children are counted after an exact 480×1600 layout. Callers run this again on every poll so
     * that rows loaded later are laid out too.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    @Test
    public void theTopicFromTheQuickMenuShowsItsCommentsAndTakesLikesAndComments() {
        // MainActivity is built without an intent here; only the topic button's intent is kept and
        // reused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_topic).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), open.getComponent().getClassName());

        // The login happens before TopicActivity is built, so the like and the comment below are
        // made as player1.
        logIn("player1", "secret1");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> list(topic, R.id.rv).getChildCount() >= 2));
        assertTrue(Screens.texts(topic).contains("新手入坑推荐"));
        assertTrue(Screens.texts(topic).contains("萌兽图鉴，收集控必玩。"));

        // The row at index 1 is the one liked; once the like is accepted, its count text shows
        // "1".
        View row = list(topic, R.id.rv).getChildAt(1);
        row.findViewById(R.id.iv_like).performClick();
        assertTrue(Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.texts(row).contains("1"));

        // A comment goes through WriteCommentsActivity (no gid: a topic comment) with its checks.
        topic.findViewById(R.id.btn_comment).performClick();
        // The intent carries no gid, so the writer posts a topic comment. The checks run in order:
        // an empty text, then "好玩" at 2 characters (under 5), then a 10-character text that is
        // sent.
        Intent write = shadowOf(topic).getNextStartedActivity();
        WriteCommentsActivity writer = Robolectric.buildActivity(WriteCommentsActivity.class, write).setup().get();
        EditText text = writer.findViewById(R.id.writecomments_content);
        writer.findViewById(R.id.writecomments_send).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("好玩");
        writer.findViewById(R.id.writecomments_send).performClick();
        assertEquals("评论字数不少于5个字", ShadowToast.getTextOfLatestToast());
        text.setText("星际远征画面很棒推荐");
        writer.findViewById(R.id.writecomments_send).performClick();
        assertTrue(Screens.waitFor(writer::isFinishing));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A second TopicActivity, built from the same intent, loads again from the server, so the
        // new comment shows as a third row.
        TopicActivity again = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> list(again, R.id.rv).getChildCount() >= 3
                && Screens.texts(again).contains("星际远征画面很棒推荐")));
    }

    @Test
    public void aPastTopicIsPickedAndShown() {
        // PastTopicActivity lists two past topics. Tapping the one at index 1 sets result code 777
        // with topicId "11".
        PastTopicActivity past = Robolectric.buildActivity(PastTopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> list(past, R.id.rv_past_topic).getChildCount() == 2));
        list(past, R.id.rv_past_topic).getChildAt(1).performClick();
        assertEquals(777, shadowOf(past).getResultCode());
        assertEquals("11", shadowOf(past).getResultIntent().getStringExtra("topicId"));

        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(topic).contains("新手入坑推荐")));
        topic.findViewById(R.id.tv_past).performClick();
        // receiveResult hands TopicActivity the same result PastTopicActivity returned above, as
        // if the user had come back from it.
        shadowOf(topic).receiveResult(shadowOf(topic).getNextStartedActivity(), 777,
                new Intent().putExtra("topicId", "11"));
        assertTrue(Screens.waitFor(() -> Screens.texts(topic).contains("你最喜欢的仙侠游戏")));
        assertTrue(Screens.waitFor(() -> list(topic, R.id.rv).getChildCount() >= 1
                && Screens.texts(topic).contains("仙侠传的剧情非常好，值得一玩。")));
        // A topic the server does not know leaves the shown one as the one commented on.
        topic.findViewById(R.id.tv_past).performClick();
        // For topicId "99" the server has no topic. The wait for quietFor(200) lets that load
        // finish before the current topic id is checked.
        shadowOf(topic).receiveResult(shadowOf(topic).getNextStartedActivity(), 777,
                new Intent().putExtra("topicId", "99"));
        Screens.waitFor(() -> server().quietFor(200));
        // After login, the comment button starts the writer with the topic id; it is still "11",
        // not "99".
        logIn("player1", "secret1");
        topic.findViewById(R.id.btn_comment).performClick();
        assertEquals("11", shadowOf(topic).getNextStartedActivity().getStringExtra("topicId"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks submit and expects exactly the given toast, so each call checks the first failing
     * rule for the form's current state.
     */
    private static void submitShows(Activity activity, String toast) {
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns false when no dialog has been shown yet or the latest one is closed; otherwise it
     * matches on the dialog's visible texts.
     */
    private static boolean pickerShown(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(title);
    }

    /** Waits for the options picker titled title, then picks the option shown as text. */
    private static void pick(String title, String text) {
        // Expects the picker's content child to hold a header at index 0 and the ListView at index
        // 1. Every option equal to text is checked, and then the header's child at index 2 is
        // clicked to confirm. If nothing matches, the picker is still confirmed with nothing
        // checked.
        assertTrue(title, Screens.waitFor(() -> pickerShown(title)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ListView options = (ListView) root.getChildAt(1);
        for (int i = 0; i < options.getCount(); i++) {
            if (text.equals(options.getItemAtPosition(i))) {
                options.setItemChecked(i, true);
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    // Job 73: a complaint from the user centre, with its checks in form order, the SMS code, a
    // photo and the pickers; it lands in the complaint list.
    @Test
    public void aComplaintIsCheckedSentAndListed() throws Exception {
        logIn("player1", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 is the one holding UserFragment; the loop below clicks the complaint entry
        // in each UserFragment among the fragments.
        main.selectPosition(4);
        Screens.waitFor(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                fragment.getView().findViewById(R.id.tv_complaint).performClick();
            }
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), open.getComponent().getClassName());
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, open).setup().get();
        // Four question types are loaded. Submit is then tried after each field is filled, in form
        // order, and each try must show that field's toast.
        assertTrue(Screens.waitFor(() -> list(complain, R.id.rv_type).getChildCount() == 4));

        submitShows(complain, "还未选择问题种类");
        list(complain, R.id.rv_type).getChildAt(0).performClick();
        submitShows(complain, "问题内容不能为空");
        type(complain, R.id.et_content, "充值后元宝没有到账");
        submitShows(complain, "手机号码格式不正确");
        // The phone check of the code button only warns: the code is sent anyway.
        type(complain, R.id.et_phone, "1380000");
        // "1380000" has 7 digits, so the code button warns about the phone format; the wait after
        // it shows the code is still sent.
        complain.findViewById(R.id.cv_code).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(complain, R.id.et_phone, "13800001111");
        submitShows(complain, "验证码不能为空");
        type(complain, R.id.et_verify_code, "000000");
        type(complain, R.id.et_qq, "1234");
        submitShows(complain, "QQ号格式不正确");
        type(complain, R.id.et_qq, "12345678");

        // A photo from the image picker is uploaded at once. One deleted before its upload is
        // answered (the server is held) leaves no URL behind.
        ActivityComplainBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) complain.findViewById(android.R.id.content)).getChildAt(0));
        // Only a 3-byte GIF header is written, which is enough for a file the picker can return.
        File dropped = new File(complain.getCacheDir(), "dropped.gif");
        try (FileOutputStream out = new FileOutputStream(dropped)) {
            out.write(new byte[]{'G', 'I', 'F'});
        }
        // While this thread holds the store's lock, the photo is picked and then deleted. The
        // delete therefore happens before the upload can be answered; the row count goes from 1 to
        // 2 when the photo is added.
        synchronized (server().store) {
            list(complain, R.id.rv_pic).getChildAt(0).findViewById(R.id.image_photo).performClick();
            shadowOf(complain).receiveResult(shadowOf(complain).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                            new ArrayList<>(Arrays.asList(dropped.getPath()))));
            assertTrue(Screens.waitFor(() -> list(complain, R.id.rv_pic).getChildCount() == 2));
            list(complain, R.id.rv_pic).getChildAt(0).findViewById(R.id.image_delete).performClick();
        }
        // After the lock is released, the wait for the server to fall quiet lets the held upload
        // be answered. The list must be back to one child and the form's image list empty, showing
        // that the late answer added nothing.
        assertTrue(Screens.waitFor(() -> server().quietFor(300) && list(complain, R.id.rv_pic).getChildCount() == 1));
        assertTrue(form.getData().getImgs().isEmpty());
        list(complain, R.id.rv_pic).getChildAt(0).findViewById(R.id.image_photo).performClick();
        File shot = new File(complain.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // These four bytes are compared with the file the server later serves for the sent
            // complaint.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(complain).receiveResult(shadowOf(complain).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                        new ArrayList<>(Arrays.asList(shot.getPath()))));
        assertTrue(Screens.waitFor(() -> form.getData().getImgs().size() == 1));

        // Game, sub-account, server and role pickers. The sub-account list
        // (transaction/xiaohaolists) is the deals area's path: where it is not served, the game
        // and sub-account go into the form as that picker would put them.
        complain.findViewById(R.id.ll_role).performClick();
        pick("选择游戏", "仙侠传（满V版）");
        // The sub-account picker appears only if the server answers transaction/xiaohaolists.
        // Otherwise the failure toast appears, and the game and sub-account are set directly in
        // the form data before the role row is opened again for the server picker.
        assertTrue(Screens.waitFor(() -> "获取小号失败".equals(ShadowToast.getTextOfLatestToast()) || pickerShown("选择小号")));
        if (pickerShown("选择小号")) {
            pick("选择小号", "剑仙小号");
        } else {
            Gson gson = new Gson();
            // Gson's default reader is lenient, so the unquoted names and single-quoted values in
            // these literals parse.
            form.getData().setGame(gson.fromJson("{gameid:'101',gamename:'仙侠传（满V版）'}", UserGameResult.CBean.class));
            form.getData().setXiaohao(gson.fromJson("{xiaohao_id:'x101',nickname:'剑仙小号'}", DealsellXiaohao.ListsBean.class));
            complain.findViewById(R.id.ll_role).performClick();
        }
        pick("选择区服", "双线1服");
        pick("选择角色", "月影");
        assertTrue(Screens.waitFor(() -> Screens.texts(complain).contains("月影")));

        // A wrong code is refused by the server; the one sent is taken.
        complain.findViewById(R.id.tv_submit).performClick();
        // The first submit still holds "000000", which the server refuses, so the screen stays
        // open.
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(complain.isFinishing());
        // The code the server sent is read back from its complain_codes object under "1" and typed
        // in.
        type(complain, R.id.et_verify_code, server().store.object("complain_codes").get("1").getAsString());
        complain.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(complain::isFinishing));
        assertEquals("提交成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server().store.find("complaints", "description", "充值后元宝没有到账");
        // The picked server and role arrive as s1 and r2, the sub-account as x101, then the phone
        // number and the QQ number, joined here so that one assertion checks all five.
        assertEquals("s1/r2/x101/13800001111/12345678", sent.get("server").getAsString() + "/" + sent.get("role").getAsString()
                + "/" + sent.get("xh").getAsString() + "/" + sent.get("contact").getAsString() + "/" + sent.get("qq").getAsString());
        // Picking the type at index 0 sends the question list as ["1"].
        assertEquals("[\"1\"]", sent.get("questionlists").toString());
        assertEquals(1, sent.getAsJsonArray("imagelists").size());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, served(sent.getAsJsonArray("imagelists").get(0).getAsString()));

        // The new complaint shows beside an earlier one, including that earlier complaint's reply
        // text.
        ComplainListActivity mine = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> list(mine, R.id.rv_complain).getChildCount() >= 2
                && Screens.texts(mine).containsAll(Arrays.asList("充值后元宝没有到账", "首充礼包没有发放", "回复：已补发，请查收邮件"))));
    }

    /** VideoSumFragment has no host in the app; a bare activity holds it as a host would. */
    private static VideoSumFragment videoFeed() {
        // commitNow adds the fragment synchronously, but its like view is awaited before the feed
        // is returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoSumFragment feed = new VideoSumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        assertTrue(Screens.waitFor(() -> feed.getView().findViewById(R.id.dianzan) != null));
        return feed;
    }

    /**
     * Cancels the timer of each VideoFragment page so that no timer thread keeps running after the
     * test.
     */
    private static void stopTimers(VideoSumFragment feed) {
        for (Fragment page : feed.getChildFragmentManager().getFragments()) {
            if (page instanceof VideoFragment) {
                ((VideoFragment) page).timer.cancel();
            }
        }
    }

    // Job 71: the feed takes a like once and refuses an empty danmaku; a watched video opens in
    // VideoActivity with its game and the way to its details.
    @Test
    public void theVideoFeedTakesALikeAndAWatchedVideoOpensWithItsGame() {
        logIn("player1", "secret1");
        VideoSumFragment feed = videoFeed();
        View view = feed.getView();
        TextView like = view.findViewById(R.id.dianzan);
        // The like count starts at "1". The first tap raises it to "2"; the second tap leaves both
        // the text and the server's two-entry likes list unchanged.
        assertTrue(Screens.waitFor(() -> "1".equals(like.getText().toString())));
        like.performClick();
        assertTrue(Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", like.getText().toString());
        like.performClick();
        assertEquals("[\"2\",\"1\"]", server().store.find("videos", "id", "701").get("likes").toString());
        assertEquals("2", like.getText().toString());

        // Sending with an empty danmaku field only shows a toast.
        view.findViewById(R.id.comment_sumbit).performClick();
        assertEquals("弹幕内容不能为空", ShadowToast.getTextOfLatestToast());

        // The comment panel shows the game's two comments, which end the paging. Reopened after
        // twelve more are posted, it pages again: the second page comes at the list's end.
        view.findViewById(R.id.comment).performClick();
        RecyclerView comments = view.findViewById(R.id.comment_list);
        // The adapter's data list is kept by reference, so later polls see rows as they load.
        List<?> shown = ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData();
        assertTrue(Screens.waitFor(() -> shown.size() == 2));
        view.findViewById(R.id.close).performClick();
        JsonObject first = server().store.find("game_comments", "gid", "101");
        // Twelve copies of the game's first comment, with ids "960" to "9611", are added to the
        // store. Reopening the panel then yields 2 + 12 = 14 rows.
        for (int i = 0; i < 12; i++) {
            JsonObject more = first.deepCopy();
            more.addProperty("id", "96" + i);
            server().store.list("game_comments").add(more);
        }
        view.findViewById(R.id.comment).performClick();
        // Scrolling to the last row on each poll lets the list ask for its next page until all 14
        // rows are in.
        assertTrue(Screens.waitFor(() -> {
            comments.scrollToPosition(shown.size());
            return shown.size() == 14;
        }));

        // The 足迹 tab reloads the watched videos when it is shown.
        RecyclerView watched = view.findViewById(R.id.hister_list);
        // The watched list already holds two rows. Tapping the tab must reload it and lay out at
        // least two rows before the first can be tapped.
        List<?> rows = ((BaseQuickAdapter<?, ?>) watched.getAdapter()).getData();
        assertTrue(Screens.waitFor(() -> rows.size() == 2));
        view.findViewById(R.id.text2).performClick();
        assertTrue(Screens.waitFor(() -> rows.size() == 2 && watched.getChildCount() >= 2));
        watched.getChildAt(0).performClick();
        // The first watched video opens VideoActivity, which shows its game's name, genre, a count
        // and a promotion line. The game row opens the details screen with gid "103".
        Intent open = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        assertTrue(Screens.texts(video).containsAll(Arrays.asList("星际远征", "射击", "4000", "上线送SSR")));
        video.findViewById(R.id.game_re).performClick();
        Intent details = shadowOf(video).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("103", details.getStringExtra("gid"));
        // The video screen's timer and the feed pages' timers are cancelled so that none outlives
        // the test.
        video.timer.cancel();
        stopTimers(feed);
    }

    @Test
    public void theVideoFeedAsksForLoginToLikeOrSeeWatchedVideos() {
        // Without a login, both the like and the watched-videos tab start LoginActivity instead.
        VideoSumFragment feed = videoFeed();
        TextView like = feed.getView().findViewById(R.id.dianzan);
        assertTrue(Screens.waitFor(() -> "1".equals(like.getText().toString())));
        like.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feed.getActivity()).getNextStartedActivity().getComponent().getClassName());
        feed.getView().findViewById(R.id.text2).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feed.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // The danmaku timer goes with the view: a view made again leaves one timer running.
        List<Timer> timers = new ArrayList<>();
        for (Fragment page : feed.getChildFragmentManager().getFragments()) {
            if (page instanceof VideoFragment) {
                timers.add(((VideoFragment) page).timer);
            }
        }
        // Detaching and attaching recreates the feed's view. Timer.schedule throws
        // IllegalStateException on a cancelled Timer, so the exception shows the old page timer
        // was cancelled along with its view.
        feed.getFragmentManager().beginTransaction().detach(feed).commitNow();
        feed.getFragmentManager().beginTransaction().attach(feed).commitNow();
        assertThrows(IllegalStateException.class, () -> timers.get(0).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        stopTimers(feed);
    }

    // Job 72: the news list, newest first; a tap opens the item's page. EventRebateFragment has
    // no host in the app; it is shown in a bare activity as EventActivity would hold it.
    @Test
    public void theNewsListOpensAnItemsPage() {
        // The first row must hold exactly the newest item's title and summary, in that order.
        InformationActivity news = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> list(news, R.id.list).getChildCount() >= 3));
        assertEquals(Arrays.asList("极速赛车冬季赛报名", "冬季联赛报名通道现已开放。"),
                Screens.texts(list(news, R.id.list).getChildAt(0)));
        list(news, R.id.list).getChildAt(1).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(InformaitonDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The URL passed on is the server's page for item 802, and the WebView in the details
        // screen loads that same URL.
        assertEquals(server().url("news/802.html"), open.getStringExtra("url"));
        InformaitonDetailsActivity page = Robolectric.buildActivity(InformaitonDetailsActivity.class, open).setup().get();
        assertEquals(server().url("news/802.html"), shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The rebate variant is created through getInstance and must have a view that is shown
        // once added.
        EventRebateFragment rebate = EventRebateFragment.getInstance(EventFragment.REBATE_EVENT);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rebate).commitNow();
        assertTrue(rebate.getView().isShown());
    }

    @Test
    public void aGamesQuestionsAreAskedAndAnsweredByItsPlayers() {
        // Without a login, the ask button opens LoginActivity and the answer bar only shows a
        // toast.
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        assertTrue(Screens.waitFor(() -> list(answers, R.id.rv).getChildCount() >= 1
                && Screens.texts(answers).contains("仙侠传满V版怎么领VIP？")));
        answers.findViewById(R.id.btn_ask).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(answers).getNextStartedActivity().getComponent().getClassName());

        list(answers, R.id.rv).getChildAt(0).performClick();
        Intent open = shadowOf(answers).getNextStartedActivity();
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> list(detail, R.id.rv_answer).getChildCount() >= 1
                && Screens.texts(detail).contains("登录就送，进游戏看邮件。")));
        detail.findViewById(R.id.ll_bottom).performClick();
        assertEquals("登录之后才能回答", ShadowToast.getTextOfLatestToast());

        // A player of the game answers (5 to 99 characters) and asks.
        logIn("player1", "secret1");
        // The detail screen is built again after login from the same intent, so it now checks the
        // player's right to answer.
        AnswerDetailActivity player = Robolectric.buildActivity(AnswerDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(player).contains("登录就送，进游戏看邮件。")));
        player.findViewById(R.id.ll_bottom).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText text = ask.findViewById(R.id.et_question);
        // "邮件" has 2 characters, under the minimum of 5, so the toast appears. The longer answer
        // is accepted and stored in qa_posts.
        text.setText("邮件");
        ask.findViewById(R.id.btn_ask).performClick();
        assertEquals("字数太少了哦", ShadowToast.getTextOfLatestToast());
        text.setText("每天登录还有额外元宝可领");
        ask.findViewById(R.id.btn_ask).performClick();
        assertTrue(Screens.waitFor(() -> "回答成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server().store.list("qa_posts").toString().contains("每天登录还有额外元宝可领"));

        AnswerActivity mine = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        mine.findViewById(R.id.btn_ask).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.et_question)).setText("新区什么时候开放？");
        question.findViewById(R.id.btn_ask).performClick();
        assertTrue(Screens.waitFor(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast())));

        // Someone who has not played the game may not answer.
        AnswerActivity other = Robolectric.buildActivity(AnswerActivity.class,
                new Intent().putExtra("gid", "102")).setup().get();
        assertTrue(Screens.waitFor(() -> list(other, R.id.rv).getChildCount() >= 1
                && Screens.texts(other).contains("烽火名将哪个武将最强？")));
        list(other, R.id.rv).getChildAt(0).performClick();
        AnswerDetailActivity notPlayed = Robolectric.buildActivity(AnswerDetailActivity.class,
                shadowOf(other).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitFor(() -> list(notPlayed, R.id.rv_answer).getChildCount() >= 1));
        notPlayed.findViewById(R.id.ll_bottom).performClick();
        assertEquals("这个游戏你还没玩过，暂时无法回答", ShadowToast.getTextOfLatestToast());
        // The default EventBus is a process-wide singleton, so sticky events posted by these
        // screens are removed to keep them from reaching later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
